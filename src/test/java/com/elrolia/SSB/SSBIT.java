/*
 * Runs the built SSB jar beside the Saam jar in a Server rooted in a fresh temporary folder. The
 * tests drive it with join, tick, quit and stop, and read each player's sidebar back as its title
 * followed by "score entry" lines, highest score first. A handler on the root logger puts every
 * logged message into the log list, so the tests can check what SSB reports through Saam. The
 * expected boards are built from the scoreboard.yml saved on enable, unless sidebarWith writes its
 * own file first.
 */
package com.elrolia.SSB;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elrolia.Saam;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the packaged plug-in on the stand-in server, with the Saam stand-in beside it in plugins/.
 */
class SSBIT {
    /**
     * JUnit gives each test a new directory, so no plugins/SSB files carry over between tests.
     */
    @TempDir
    Path folder;
    Server server;
    final List<String> log = new ArrayList<>();
    final Handler logged = new Handler() {
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        public void flush() {
        }

        public void close() {
        }
    };

    @BeforeEach
    void copyPlugins() throws Exception {
        Path plugins = Files.createDirectories(folder.resolve("plugins"));
        // The ssb.jar system property must name the packaged plug-in; if it is unset, Paths.get
        // throws a NullPointerException and setup fails.
        Files.copy(Paths.get(System.getProperty("ssb.jar")), plugins.resolve("SSB.jar"));
        Files.copy(Paths.get(Saam.class.getProtectionDomain().getCodeSource().getLocation().toURI()), plugins.resolve("Saam.jar"));
        Logger.getLogger("").addHandler(logged);
        server = new Server(folder.toFile());
    }

    @AfterEach
    void removeHandler() {
        // The root logger outlives the test, so without this each earlier test's handler would
        // keep collecting messages.
        Logger.getLogger("").removeHandler(logged);
    }

    @Test
    void enableSavesTheFilesListsThemThroughSaamAndGivesOnlinePlayersTheSidebar() {
        // Alice joins before start, when no listener is registered yet, so her sidebar has to come
        // from enable itself.
        server.join("Alice", 42);
        server.start();
        server.tick(1);

        assertTrue(Files.exists(folder.resolve("plugins/SSB/scoreboard.yml")));
        assertTrue(Files.exists(folder.resolve("plugins/SSB/rename.yml")));
        assertTrue(log.contains("Super Scoreboard (SScoreBoard) v1.0.0 enabled"), log::toString);
        // Saam prints each listed file as "Config file " + name + ".yml: " + state, so SSB listed
        // scoreboard and rename as DEFAULT.
        assertTrue(log.containsAll(List.of("Config file scoreboard.yml: DEFAULT", "Config file rename.yml: DEFAULT")), log::toString);
        assertEquals(16, server.sidebar("Alice").size());
    }

    @Test
    void eachJoiningPlayerGetsASidebarOfTheirOwn() {
        server.start();
        server.join("Alice", 10);
        server.join("Bob", 20);
        server.tick(1);

        List<String> alice = server.sidebar("Alice"), bob = server.sidebar("Bob");
        assertEquals("§6§lSuper Scoreboard", alice.get(0));
        // Index 0 is the title and index 1 the row scored 15, so subList(2, 4) holds rows 14 and
        // 13.
        assertEquals(List.of("14 §fPlayer: §aAlice", "13 §fPing: §a10 ms"), alice.subList(2, 4));
        assertEquals(List.of("14 §fPlayer: §aBob", "13 §fPing: §a20 ms"), bob.subList(2, 4));
        assertEquals(16, alice.size());
        assertEquals(16, bob.size());
    }

    @Test
    void titleAndRowsCycleTheirFramesTopToBottom() {
        server.start();
        server.join("Alice", 42);
        server.tick(1);
        List<String> first = server.sidebar("Alice");
        // The clock stands at tick 21 here and at tick 41 after the next call, so a frame that
        // changes every 20 ticks goes one, two, one.
        server.tick(20);
        List<String> second = server.sidebar("Alice");
        server.tick(20);

        assertEquals("§e§lSuper Scoreboard", second.get(0));
        assertEquals("§6§lSuper Scoreboard", server.sidebar("Alice").get(0));
        assertEquals("15 §7§m-----------------", first.get(1));
        assertEquals("11             ", first.get(5));
        assertEquals("2 §eplay.example.net", first.get(14));
        assertEquals("2 §6play.example.net", second.get(14));
        assertEquals("1 §9§m-----------------", first.get(15));
        assertEquals(16, second.size());
    }

    @Test
    void rowsFillInNamePingAndTheServerNameFromRenameYmlElseItsOwnName() throws Exception {
        assertEquals(List.of("14 §fPlayer: §aAlice", "13 §fPing: §a42 ms", "12 §fServer: §aHub $1 \\ A"),
                sidebarWith("rename.yml", "CraftBukkit: 'Hub $1 \\ A'").subList(2, 5));
        // A second server over the same folder lets sidebarWith overwrite rename.yml; with no
        // CraftBukkit key, the row falls back to getName's value.
        server = new Server(folder.toFile());
        assertEquals("12 §fServer: §aCraftBukkit", sidebarWith("rename.yml", "Other: Hub").get(4));
    }

    List<String> sidebarWith(String file, String yml) throws Exception {
        Files.createDirectories(folder.resolve("plugins/SSB"));
        // It is written before start, so CustomConfig.setup finds the file and does not save the
        // jar's default over it.
        Files.writeString(folder.resolve("plugins/SSB").resolve(file), yml);
        server.start();
        server.join("Alice", 42);
        server.tick(1);
        return server.sidebar("Alice");
    }

    @Test
    void aBoardWithFewerOrEmptySectionsShowsItsRowsAndBlankAndTextFramesReplaceEachOther() throws Exception {
        List<String> blank = sidebarWith("scoreboard.yml",
                "default:\n  title: {content: [Title], update: 20}\n  row1: {update: 20}\n  row2: {content: ['', Text], update: 20}\n");
        server.tick(20);
        List<String> text = server.sidebar("Alice");
        server.tick(20);

        // row1 has no content and yields no line, while row2's empty frame shows as 15 spaces at
        // score 14.
        assertEquals(List.of("Title", "14 " + " ".repeat(15)), blank);
        assertEquals(List.of("Title", "14 Text"), text);
        assertEquals(blank, server.sidebar("Alice"));
        // PluginManager and the scheduler both log "failed" when enable or a task throws, so this
        // checks that neither did.
        assertTrue(log.stream().noneMatch(message -> message.contains("failed")), log::toString);
    }

    @Test
    void aRowShowsOnlyTheLivePingOnceItChanges() {
        server.start();
        server.join("Alice", 42);
        server.tick(1);
        ((CraftPlayer) server.getPlayer("Alice")).getHandle().ping = 99;
        server.tick(20);

        List<String> sidebar = server.sidebar("Alice");
        assertEquals("13 §fPing: §a99 ms", sidebar.get(3));
        // A leftover line with the old 42 ms would make 17 lines.
        assertEquals(16, sidebar.size());
    }

    @Test
    void quitClearsOnlyTheQuittingPlayersSidebar() {
        server.start();
        server.join("Alice", 10);
        server.join("Bob", 20);
        server.tick(1);
        // This reference is kept because quit removes Alice from the server, and after that
        // sidebar("Alice") can no longer reach her scoreboard.
        Player alice = server.getPlayer("Alice");
        List<String> bob = server.sidebar("Bob");
        server.quit("Alice");
        assertEquals(bob, server.sidebar("Bob"));
        server.tick(20);

        assertNull(alice.getScoreboard().getObjective(DisplaySlot.SIDEBAR));
        assertTrue(log.contains("Scoreboard Removed!"));
    }

    @Test
    void disableSaysSoThroughSaam() {
        server.start();
        server.stop();

        assertTrue(log.contains("Super Scoreboard v1.0.0 disabled"), log::toString);
    }
}
