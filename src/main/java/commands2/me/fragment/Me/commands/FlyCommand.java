/*
 * Toggles flight for the player running the command. Who has it enabled is tracked in a list kept
 * by the single executor instance, not read from the player's current flight setting.
 */
package commands2.me.fragment.Me.commands;

import commands2.me.fragment.Me.fragment;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlyCommand implements CommandExecutor {
    private ArrayList<Player> Flying_List = new ArrayList<Player>();
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender instanceof Player) {
            Player p = (Player) sender;
            // List membership alone decides the direction, so a player allowed to fly by other
            // means but absent from the list is switched on, with the enabling message.
            if(Flying_List.contains(p)) {
                Flying_List.remove(p);
                p.setAllowFlight(false);
                for(String i : fragment.getPlugin(fragment.class).getConfig().getStringList("disabling_fly.message")){
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', i));

                }

            }else
                if (!Flying_List.contains(p)) {
                    Flying_List.add(p);
                    p.setAllowFlight(true);
                    for(String ia : fragment.getPlugin(fragment.class).getConfig().getStringList("enabling_fly.message")){
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', ia));

                    }

            }

        } else {
            // Console senders get a line on standard output instead of a chat message.
            System.out.println("You can't execute this command in the console!");
        }
        return true;
    }
}
