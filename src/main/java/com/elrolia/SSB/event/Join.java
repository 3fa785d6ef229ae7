package com.elrolia.SSB.event;

import com.elrolia.SSB.SSB;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class Join implements Listener {
    private SSB plugin;

    public Join(SSB plugin) {
        this.plugin = plugin;
    }


    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        // The joining player is online by now, so Create gives them the sidebar too.
        plugin.BoardOption.Create();
    }
}
