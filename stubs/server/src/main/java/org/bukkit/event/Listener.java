// Stand-in for the Bukkit API of a Minecraft 1.15 server: a class whose @EventHandler methods take events.
package org.bukkit.event;

public interface Listener {
}
