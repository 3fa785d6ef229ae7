// Stand-in for the Bukkit plug-in loading of a Minecraft 1.15 server: one class loader per plug-in jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Loads a plug-in's classes from its own jar first, then from the plug-ins it depends on, then from
 * the server.
 */
public class PluginClassLoader extends URLClassLoader {
    public final String name, main;
    public final List<String> depend = new ArrayList<>();
    public final List<ClassLoader> dependencies = new ArrayList<>();
    final File dataFolder;

    public PluginClassLoader(File jar, File pluginsFolder) throws Exception {
        super(new URL[] {jar.toURI().toURL()}, PluginClassLoader.class.getClassLoader());
        YamlConfiguration description = new YamlConfiguration();
        try (InputStream in = findResource("plugin.yml").openStream()) {
            description.load(in);
        }
        name = description.getString("name");
        main = description.getString("main");
        if (description.getList("depend") != null) {
            description.getList("depend").forEach(plugin -> depend.add(String.valueOf(plugin)));
        }
        dataFolder = new File(pluginsFolder, name);
    }

    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(className)) {
            Class<?> loaded = findLoadedClass(className);
            if (loaded != null) {
                return loaded;
            }
            try {
                return findClass(className);
            } catch (ClassNotFoundException notOwn) {
                for (ClassLoader dependency : dependencies) {
                    try {
                        return dependency.loadClass(className);
                    } catch (ClassNotFoundException notThere) {
                        // the next one may have it
                    }
                }
                return super.loadClass(className, resolve);
            }
        }
    }
}
