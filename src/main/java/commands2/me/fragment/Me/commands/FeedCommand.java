/*
 * Gives a food level of 20 to the player who runs the command or, with one name argument, to
 * another online player, and sends lines from the plugin's config to those involved. Each message
 * key holds a list of lines. Each line is sent on its own after '&' colour codes are translated,
 * so a missing key sends nothing.
 */
package commands2.me.fragment.Me.commands;

import commands2.me.fragment.Me.fragment;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FeedCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players are handled. Any other sender gets no reply, and the method still returns
        // true, so no usage text is shown.
        if(sender instanceof Player){
            Player p = (Player)sender;
            if (args.length==0){
                p.setFoodLevel(20);
                for(String i : fragment.getPlugin(fragment.class).getConfig().getStringList("feed.message")){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', i));
                }
                return true;

            } else if(args.length==1){
                Player target = Bukkit.getPlayerExact(args[0]);
                if (target != null){
                    target.setFoodLevel(20);
                    for(String ia : fragment.getPlugin(fragment.class).getConfig().getStringList("feed_By_Other_Player.message")){
                        // The target's lines name the sender: when A feeds B, %player% becomes A
                        // here and B in the lines sent back to A.
                        target.sendMessage(ChatColor.translateAlternateColorCodes('&', ia.replace("%player%",p.getName())));
                    }
                    for(String ib : fragment.getPlugin(fragment.class).getConfig().getStringList("feed_another_Player.message")){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ib.replace("%player%", target.getName())));
                    }
                } else {
                    for(String ic : fragment.getPlugin(fragment.class).getConfig().getStringList("Invalid_Player.message")){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ic));
                    }
                }
            }else {
                for(String id : fragment.getPlugin(fragment.class).getConfig().getStringList("Invalid_argument.message")){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', id));
                }
                return true;
            }
        }
        return true;
    }
}
