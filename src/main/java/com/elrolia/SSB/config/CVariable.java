/*
 * Reads values from the plugin's main config; RefreshData copies the "scoreboard" string into
 * SelBoard, and CVersion is not assigned here.
 */
package com.elrolia.SSB.config;

import com.elrolia.SSB.SSB;

import org.bukkit.event.Listener;

public class CVariable implements Listener {
    public String SelBoard;
    public Integer CVersion;
    private SSB plugin;

    public CVariable(SSB plugin) {
        this.plugin = plugin;
    }

    public void RefreshData() {
        SelBoard = plugin.getConfig().getString("scoreboard");
    }
}
