// Stand-in for the Bukkit API of a Minecraft 1.15 server: the base class of a plug-in loaded from its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
    private final PluginClassLoader loader = (PluginClassLoader) getClass().getClassLoader();
    private YamlConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public String getName() {
        return loader.name;
    }

    public File getDataFolder() {
        return loader.dataFolder;
    }

    public Logger getLogger() {
        return Logger.getLogger(loader.name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    /** config.yml of the data folder, else the one in the plug-in's jar, else an empty one. */
    public YamlConfiguration getConfig() {
        if (config == null) {
            config = new YamlConfiguration();
            File file = new File(getDataFolder(), "config.yml");
            URL own = loader.findResource("config.yml");
            try (InputStream in = file.exists() ? file.toURI().toURL().openStream() : own == null ? null : own.openStream()) {
                if (in != null) {
                    config.load(in);
                }
            } catch (IOException e) {
                getLogger().log(Level.SEVERE, "Could not read config.yml", e);
            }
        }
        return config;
    }

    /** Copies a resource of the plug-in's own jar into its data folder. */
    public void saveResource(String path, boolean replace) {
        File out = new File(getDataFolder(), path);
        URL resource = loader.findResource(path);
        if (resource == null) {
            throw new IllegalArgumentException("The embedded resource '" + path + "' cannot be found");
        }
        if (out.exists() && !replace) {
            return;
        }
        out.getParentFile().mkdirs();
        try (InputStream in = resource.openStream()) {
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save " + path, e);
        }
    }
}
