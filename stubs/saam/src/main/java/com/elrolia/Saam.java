// Stand-in for Saam, another plug-in of this maker that cannot be had here: it keeps the list of a
// plug-in's configuration files and prints its messages and that list through its logger.
package com.elrolia;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class Saam extends JavaPlugin {
    private final Map<String, String> files = new LinkedHashMap<>();
    public CfgList CfgList = new CfgList();
    public Messages Messages = new Messages();

    /** Empties the list of configuration files. */
    public void ListRem() {
        files.clear();
    }

    public class CfgList {
        /** Lists a configuration file by name with its state; the flag is not used here. */
        public void FileAdd(String name, String state, boolean flag) {
            files.put(name, state);
        }
    }

    public class Messages {
        /** The flag and the resource id are not used here. */
        public void EnableMessage(String shortName, String name, String version, boolean flag, String resourceId) {
            getLogger().info(name + " (" + shortName + ") v" + version + " enabled");
        }

        /** Prints the listed configuration files. */
        public void Raw() {
            files.forEach((name, state) -> getLogger().info("Config file " + name + ".yml: " + state));
        }

        public void DisableMessage(String name, String version) {
            getLogger().info(name + " v" + version + " disabled");
        }
    }
}
