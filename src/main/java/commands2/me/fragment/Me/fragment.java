/*
 * Prepares config.yml on enable and binds the god, feed, heal and fly commands to their executors.
 * The uer and userevents commands have no executor of their own, so they fall through to this
 * class's onCommand, which reloads the config or prints a help list. Every executor reads its
 * messages through the plugin instance, so a reload here changes what they send next.
 */
package commands2.me.fragment.Me;

import commands2.me.fragment.Me.commands.FeedCommand;
import commands2.me.fragment.Me.commands.FlyCommand;
import commands2.me.fragment.Me.commands.GodCommand;
import commands2.me.fragment.Me.commands.HealCommand;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class fragment extends JavaPlugin {
    FileConfiguration config;
    File cFile;
    @Override
    public void onEnable() {
        this.config = getConfig();
        // Copying defaults and then saving writes any keys from the bundled config.yml that the
        // file on disk lacks. saveDefaultConfig afterwards writes the bundled file only when none
        // exists.
        this.config.options().copyDefaults(true);
        saveConfig();
        // cFile points at the same data-folder file that both reload branches parse.
        cFile = new File(getDataFolder(), "config.yml");
        saveDefaultConfig();
        getCommand("god").setExecutor(new GodCommand());
        getCommand("feed").setExecutor(new FeedCommand());
        getCommand("heal").setExecutor(new HealCommand());
        getCommand("fly").setExecutor(new FlyCommand());
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        //Reload command
        if (command.getName().equalsIgnoreCase("uer")) {
            // The reload lines are read from getConfig before reloadConfig runs, so they come from
            // the configuration loaded before this reload.
            config = YamlConfiguration.loadConfiguration(cFile);
            for (String i : getConfig().getStringList("reload.message")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', i));
            }
            reloadConfig();
            //Main command
        } else if (command.getName().equalsIgnoreCase("userevents")) {
            if (sender instanceof Player) {
                Player p = (Player) sender;
                // Arguments other than reload are accepted with no reply. With no arguments, a
                // player gets the help list in chat.
                if (args.length > 0) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        config = YamlConfiguration.loadConfiguration(cFile);
                        for (String i : getConfig().getStringList("reload.message")) {
                            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', i));
                        }
                        reloadConfig();
                    }
                } else {
                    p.sendMessage(ChatColor.GOLD + "|---------------" + ChatColor.LIGHT_PURPLE + "[UserEvents]" + ChatColor.GOLD + "---------------|");
                    p.sendMessage(ChatColor.GOLD + "|----------" + ChatColor.AQUA + "UserEvents Command help" + ChatColor.GOLD + "---------|");
                    p.sendMessage("/god " + ChatColor.RED + "You can't hurt your self");
                    p.sendMessage("/heal " + ChatColor.RED + "It heals you");
                    p.sendMessage("/feed " + ChatColor.RED + "you are fed");
                    p.sendMessage("/uer " + ChatColor.RED + "For reloading config.yml");
                }
            }else {
                // Non-player senders get the help on standard output, with the colour codes
                // embedded in the text.
                System.out.println(ChatColor.GOLD + "|---------------" + ChatColor.LIGHT_PURPLE + "[UserEvents]" + ChatColor.GOLD + "---------------|");
                System.out.println(ChatColor.GOLD + "|----------" + ChatColor.AQUA + "UserEvents Command help" + ChatColor.GOLD + "---------|");
                System.out.println("/god " + ChatColor.RED + "You can't hurt your self");
                System.out.println("/heal " + ChatColor.RED + "It heals you");
                System.out.println("/feed " + ChatColor.RED + "you are fed");
                System.out.println("/uer " + ChatColor.RED + "For reloading config.yml");
            }
            return true;
        }
        return true;
    }
}
