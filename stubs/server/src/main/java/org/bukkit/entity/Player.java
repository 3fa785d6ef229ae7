// Stand-in for the Bukkit API of a Minecraft 1.15 server: an online player.
package org.bukkit.entity;

import org.bukkit.scoreboard.Scoreboard;

public interface Player {
    String getName();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);
}
