// Stand-in for the Bukkit API: the chat colours the plug-in names.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), LIGHT_PURPLE('d'), AQUA('b'), RED('c');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }

    /** Turns alt followed by a colour or format code into '§' and that code. */
    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
