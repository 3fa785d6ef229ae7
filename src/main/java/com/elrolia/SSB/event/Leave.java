package com.elrolia.SSB.event;

import com.elrolia.SSB.SSB;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.DisplaySlot;

public class Leave implements Listener {
    private SSB plugin;

    public Leave(SSB plugin) {
        this.plugin = plugin;
    }


    @EventHandler
    public void onPlayerLeave(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // Lines.obj must be set before any player quits, since it is dereferenced here. This call
        // clears the sidebar slot of the scoreboard that owns obj.
        plugin.Lines.obj.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
        plugin.getLogger().info("Scoreboard Removed!");
    }
}
