/*
 * Bukkit plugin entry point that wires the scoreboard plugin to the Saam plugin. On enable it
 * builds its helper objects and sets up two YAML configs, registering both with Saam and printing
 * an enable message. It then loads the selected board name, builds a scoreboard for each player
 * online at that moment, and registers the join and quit listeners. On disable it only sends a
 * disable message through Saam.
 */
package com.elrolia.SSB;

import com.elrolia.SSB.config.CVariable;
import com.elrolia.SSB.event.Join;
import com.elrolia.SSB.event.Leave;
import com.elrolia.SSB.scoreboard.BoardOption;
import com.elrolia.SSB.scoreboard.Lines;
import com.elrolia.Saam;
import com.elrolia.utility.CustomConfig;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class SSB extends JavaPlugin implements Listener {
    /**
     * Looked up once, when the plugin object is constructed; onEnable and onDisable use it without
     * a null check, so Saam must already be loaded.
     */
    public Saam SaamAPI = (Saam) Bukkit.getServer().getPluginManager().getPlugin("Saam");
    public String Ver = "1.0.0";
    public BoardOption BoardOption;
    public Lines Lines;
    public CustomConfig<SSB> SConfig;  // Scoreboard Config
    public CustomConfig<SSB> RConfig; // Rename Config
    public CVariable cvar;

    public void onEnable() {
        cvar = new CVariable(this);
        BoardOption = new BoardOption(this);
        Lines = new Lines(this);
        SConfig = new CustomConfig<SSB>(this, "scoreboard.yml");
        RConfig = new CustomConfig<SSB>(this, "rename.yml");
        SConfig.setup(this, "scoreboard.yml");
        RConfig.setup(this, "rename.yml");
        SaamAPI.ListRem();
        SaamAPI.CfgList.FileAdd("scoreboard", "DEFAULT", false);
        SaamAPI.CfgList.FileAdd("rename", "DEFAULT", false);
        SaamAPI.Messages.EnableMessage("SScoreBoard", "Super Scoreboard", Ver, false, "73992");
        SaamAPI.Messages.Raw();
        cvar.RefreshData();
        // Create only covers players online right now, such as after a reload.
        BoardOption.Create();
        getServer().getPluginManager().registerEvents(new Join(this), this);
        getServer().getPluginManager().registerEvents(new Leave(this), this);
    }

    public void onDisable() {
        SaamAPI.Messages.DisableMessage("Super Scoreboard", Ver);
    }
}
