package com.elrolia.utility;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file of the plugin's data folder, beside its main config.
 */
public class CustomConfig<T extends JavaPlugin> extends YamlConfiguration {
    private final File file;

    public CustomConfig(T plugin, String name) {
        file = new File(plugin.getDataFolder(), name);
    }

    /**
     * This saves the default file from the plugin jar when the data folder has none yet, then
     * reads the file.
     */
    public void setup(T plugin, String name) {
        if (!file.exists()) {
            plugin.saveResource(name, false);
        }
        try {
            load(file);
        } catch (IOException e) {
            plugin.getLogger().severe("Could not read " + name + ": " + e.getMessage());
        }
    }
}
