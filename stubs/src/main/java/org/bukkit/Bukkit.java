// Stand-in for the Bukkit API: the static entry point, answered by the stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;

import standin.Server;

public final class Bukkit {
    private static Server server;

    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    /** The online player with exactly this name, else null. */
    public static Player getPlayerExact(String name) {
        return server.getPlayerExact(name);
    }
}
