/*
 * Sets health and food to 20 for the player running the command or, with one name argument, for
 * another online player, then sends config lines to those involved. It follows the same branch
 * layout and message handling as the feed command, with its own message keys.
 */
package commands2.me.fragment.Me.commands;

import commands2.me.fragment.Me.fragment;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HealCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            if (args.length == 0) {
                // 20 is the default maximum health, and food is filled too, so one command
                // restores both bars.
                player.setHealth(20);
                player.setFoodLevel(20);
                for (String i : fragment.getPlugin(fragment.class).getConfig().getStringList("heal.message")) {
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', i));
                }
                return true;
            }
            else if(args.length==1){
                // Looks up an online player by exact name. A null result, such as for an offline
                // or misspelled name, sends the Invalid_Player lines instead.
                Player target = Bukkit.getPlayerExact(args[0]);
                if (target != null){
                    target.setHealth(20);
                    target.setFoodLevel(20);
                    for(String ia : fragment.getPlugin(fragment.class).getConfig().getStringList("Healed_By_Other_Player.message")){
                        // %player% becomes the healer's name in the target's lines and the
                        // target's name in the healer's lines.
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', ia.replace("%player%",player.getName())));
                    }
                    for(String ib : fragment.getPlugin(fragment.class).getConfig().getStringList("Heal_another_Player.message")){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ib.replace("%player%", target.getName())));
                    }
                } else {
                    for(String ic : fragment.getPlugin(fragment.class).getConfig().getStringList("Invalid_Player.message")){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ic));
                    }
                }
            }else {
                // Two or more arguments end up here and only get the Invalid_argument lines.
                for(String id : fragment.getPlugin(fragment.class).getConfig().getStringList("Invalid_argument.message")){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', id));
                }
                return true;
            }
        }
        return true;
    }
}
