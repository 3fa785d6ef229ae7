// Stand-in for the Bukkit API of a Minecraft 1.15 server: where an objective is shown.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
