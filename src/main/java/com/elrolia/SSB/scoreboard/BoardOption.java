package com.elrolia.SSB.scoreboard;

import com.elrolia.SSB.SSB;

import io.netty.buffer.ByteBuf;
import io.netty.handler.codec.http2.Http2Connection;
import io.netty.handler.codec.http2.Http2Stream;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Builds each online player a scoreboard of their own; board holds the one being built and
 * PlayerLines the Lines of each player, by name.
 */
public class BoardOption implements Http2Connection.Listener {
    private SSB plugin;
    public Scoreboard board;
    public Map<String, Lines> PlayerLines = new HashMap<String, Lines>();


    public BoardOption(SSB plugin) {
        this.plugin = plugin;
    }

    public void Create() {
        ScoreboardManager manager = Bukkit.getScoreboardManager();

        for (Player player : Bukkit.getOnlinePlayers()) {
            // A new board and Lines per player, so their tasks draw on their own objective.
            board = manager.getNewScoreboard();
            Remove(player);
            Lines lines = new Lines(plugin);
            PlayerLines.put(player.getName(), lines);
            lines.AddLine(player);
            player.setScoreboard(board);
        }
    }

    /**
     * Cancels the tasks of the Lines built for this player earlier, if any.
     */
    public void Remove(Player player) {
        Lines lines = PlayerLines.remove(player.getName());
        if (lines != null) {
            for (int task : lines.Tasks) {
                Bukkit.getServer().getScheduler().cancelTask(task);
            }
        }
    }

    // Http2Connection.Listener callbacks, intentionally left empty
    public void onGoAwayReceived(int lastStreamId, long errorCode, ByteBuf debugData) {}

    public void onGoAwaySent(int lastStreamId, long errorCode, ByteBuf debugData) {}

    public void onStreamActive(Http2Stream stream) {}

    public void onStreamAdded(Http2Stream stream) {}

    public void onStreamClosed(Http2Stream stream) {}

    public void onStreamHalfClosed(Http2Stream stream) {}

    public void onStreamRemoved(Http2Stream stream) {}
}
