// Stand-in for a Minecraft 1.15 server: its plug-ins, online players, scheduler and scoreboards.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Bukkit's Server is an interface; this class adds join, quit, tick and sidebar so that tests can
 * drive it.
 */
public class Server {
    private final File folder;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<>();

    /** A server working in folder, which holds plugins/. */
    public Server(File folder) {
        this.folder = folder;
        // Each new server replaces the previous one here, whereas Bukkit's setServer throws once a
        // server is set.
        Bukkit.setServer(this);
    }

    /** Loads the jars in plugins/, dependencies first, then enables them in that order. */
    public void start() {
        pluginManager.loadPlugins(new File(folder, "plugins"));
        pluginManager.enablePlugins();
    }

    public void stop() {
        pluginManager.disablePlugins();
    }

    public String getName() {
        return "CraftBukkit";
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayer(String name) {
        return players.get(name);
    }

    public void join(String name, int ping) {
        CraftPlayer player = new CraftPlayer(name, ping, scoreboardManager.getMainScoreboard());
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    public void quit(String name) {
        Player player = players.get(name);
        if (player != null) {
            pluginManager.callEvent(new PlayerQuitEvent(player));
            players.remove(name);
        }
    }

    public void tick(int ticks) {
        scheduler.tick(ticks);
    }

    /** The title of the player's sidebar, then its entries with their scores, highest first. */
    public List<String> sidebar(String name) {
        Player player = players.get(name);
        Objective objective = player == null ? null : player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        List<String> lines = new ArrayList<>();
        if (objective == null) {
            lines.add(name + " has no sidebar");
            return lines;
        }
        lines.add(objective.getDisplayName());
        objective.getScores().stream().sorted(Comparator.comparingInt(Score::getScore).reversed())
                .forEach(score -> lines.add(score.getScore() + " " + score.getEntry()));
        return lines;
    }
}
