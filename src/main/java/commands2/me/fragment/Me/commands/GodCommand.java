/*
 * Toggles damage immunity for the player running the command. It uses the player's own
 * invulnerable flag as the state and sends the matching enabling or disabling lines from the
 * config.
 */
package commands2.me.fragment.Me.commands;

import commands2.me.fragment.Me.fragment;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GodCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            // No state is kept here, so a flag set by other code also decides which way this
            // toggles.
            if (p.isInvulnerable()) {
                p.setInvulnerable(false);
                for(String ia : fragment.getPlugin(fragment.class).getConfig().getStringList("disabling_god.message")){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ia));
                }
            } else {
                p.setInvulnerable(true);
                for(String i : fragment.getPlugin(fragment.class).getConfig().getStringList("enabling_god.message")){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', i));
                }
            }
            return true;
        }
        // Returning false for a non-player sender lets Bukkit show the command's usage text.
        return false;
    }
}
