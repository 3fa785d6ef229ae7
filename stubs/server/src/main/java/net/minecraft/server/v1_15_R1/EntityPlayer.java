// Stand-in for the server's internal player of a Minecraft 1.15 server: its connection's ping.
package net.minecraft.server.v1_15_R1;

public class EntityPlayer {
    public int ping;
}
