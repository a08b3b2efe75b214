// Stand-in for a Bukkit server, the host (not part of the Bukkit API): loads each jar in plugins/
// as a server does, then runs console lines from standard input until they end.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final CommandSender console = message -> System.out.println(message);

    public Server() {
        Bukkit.setServer(this);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        File plugins = new File("plugins");
        File[] jars = plugins.listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()), plugins);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                server.run(line);
            }
        }
    }

    /** Loads the plug-in whose plugin.yml the loader holds, its data folder in folder, and enables it. */
    public void load(ClassLoader loader, File folder) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader).getDeclaredConstructor().newInstance();
        Map<String, PluginCommand> own = new HashMap<>();
        for (Map.Entry<String, Map<String, Object>> entry : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
            String name = entry.getKey();
            own.put(name, new PluginCommand(name, (String) entry.getValue().getOrDefault("usage", "/" + name), plugin));
        }
        // A later plug-in's command replaces an earlier one of the same name; Bukkit keeps the
        // first and reaches the later one only through its plug-in-name prefix.
        commands.putAll(own);
        plugin.init(new File(folder, (String) description.get("name")), own);
        plugin.onEnable();
        System.out.println("Enabled " + description.get("name") + " " + description.get("version"));
    }

    public Player getPlayerExact(String name) {
        // Matches case exactly, unlike Bukkit's getPlayerExact, which ignores case.
        return players.get(name);
    }

    /** Runs one console line: join NAME [HEALTH FOOD], list, /command args…, or NAME /command args…. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length > 1) {
            boolean given = words.length > 3;
            players.put(words[1], new Player(words[1], given ? Double.parseDouble(words[2]) : 20, given ? Integer.parseInt(words[3]) : 20));
        } else if (words[0].equals("list")) {
            players.values().forEach(System.out::println);
        } else {
            CommandSender sender = words[0].startsWith("/") ? console : players.get(words[0]);
            String[] typed = sender == console ? words : Arrays.copyOfRange(words, 1, words.length);
            if (sender == null || typed.length == 0 || !typed[0].startsWith("/")) {
                System.out.println("Unknown line: " + line);
                return;
            }
            String label = typed[0].substring(1);
            PluginCommand command = commands.get(label.toLowerCase());
            if (command == null) {
                sender.sendMessage("Unknown command: /" + label);
            } else {
                command.execute(sender, label, Arrays.copyOfRange(typed, 1, typed.length));
            }
        }
    }
}
