// Stand-in for the server's own player class of a Minecraft 1.15 server.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityPlayer;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {
    private final String name;
    private final EntityPlayer handle = new EntityPlayer();
    private Scoreboard scoreboard;

    public CraftPlayer(String name, int ping, Scoreboard scoreboard) {
        this.name = name;
        this.scoreboard = scoreboard;
        handle.ping = ping;
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    public String getName() {
        return name;
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    /**
     * A null scoreboard is kept here, while Bukkit's CraftPlayer rejects null with an exception.
     */
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
