// Stand-in for the start of a Minecraft server: its plug-ins run, players come and go from the console.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;

public class Main {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] [%3$s] %5$s%6$s%n");
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Server server = new Server(new File("."));
        server.start();
        // Reads commands until stop or end of input; unlike a server console, it knows only join,
        // quit, tick and sidebar.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            String[] word = line.trim().split("\\s+");
            try {
                switch (word[0]) {
                    case "join": server.join(word[1], Integer.parseInt(word[2])); break;
                    case "quit": server.quit(word[1]); break;
                    case "tick": server.tick(Integer.parseInt(word[1])); break;
                    case "sidebar": server.sidebar(word[1]).forEach(out::println); break;
                    default: throw new IllegalArgumentException();
                }
            } catch (RuntimeException e) {
                out.println("Commands: join NAME PING, quit NAME, tick N, sidebar NAME, stop");
            }
        }
        server.stop();
    }
}
