package com.elrolia.utility;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file of the plugin's data folder, beside its main config.
 */
public class CustomConfig<T extends JavaPlugin> extends YamlConfiguration {
    private File file;

    public CustomConfig(T plugin, String file) {
        this.file = new File(plugin.getDataFolder(), file);
    }

    /**
     * This saves the default file from the plugin jar when the data folder has none yet, then
     * reads the file.
     */
    public void setup(T plugin, String file) {
        if (!this.file.exists()) {
            plugin.saveResource(file, false);
        }
        try {
            load(this.file);
        } catch (IOException e) {
            plugin.getLogger().severe("Could not read " + file + ": " + e.getMessage());
        }
    }
}
