/*
 * On each player quit, it cancels that player's line tasks and clears the sidebar of the
 * scoreboard the player holds.
 */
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
        // This drops the player's entry, keyed by name, so a later Create starts them fresh.
        plugin.BoardOption.Remove(player);
        // Clears the sidebar slot of the quitting player's own scoreboard.
        player.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
        plugin.getLogger().info("Scoreboard Removed!");
    }
}
