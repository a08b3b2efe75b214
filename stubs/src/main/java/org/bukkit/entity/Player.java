// Stand-in for the Bukkit API: an online player; what is sent to it is printed as [NAME] text.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private double health;
    private int foodLevel;
    private boolean allowFlight;
    private boolean invulnerable;

    public Player(String name, double health, int foodLevel) {
        this.name = name;
        this.health = health;
        this.foodLevel = foodLevel;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts any value, unlike Bukkit, which throws IllegalArgumentException for health below 0
     * or above the maximum.
     */
    public void setHealth(double health) {
        this.health = health;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    @Override
    public String toString() {
        return name + " health=" + health + " food=" + foodLevel + " allow-flight=" + allowFlight + " invulnerable=" + invulnerable;
    }
}
