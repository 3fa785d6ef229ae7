// Stand-in for the Bukkit API of a Minecraft 1.15 server: loads, enables and disables plug-ins and passes them events.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class PluginManager {
    private static final Logger LOG = Logger.getLogger("Server");
    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Object[]> handlers = new ArrayList<>();

    public JavaPlugin getPlugin(String name) {
        return plugins.get(name);
    }

    /** Reads each jar's plugin.yml, then constructs each plug-in once those it depends on are. */
    public void loadPlugins(File folder) {
        Map<String, PluginClassLoader> pending = new LinkedHashMap<>();
        File[] jars = Objects.requireNonNullElse(folder.listFiles((dir, name) -> name.endsWith(".jar")), new File[0]);
        Arrays.sort(jars);
        for (File jar : jars) {
            try {
                PluginClassLoader loader = new PluginClassLoader(jar, folder);
                pending.put(loader.name, loader);
            } catch (Exception e) {
                LOG.log(Level.SEVERE, "Could not read " + jar.getName(), e);
            }
        }
        for (boolean loaded = true; loaded; ) {
            loaded = false;
            for (Iterator<PluginClassLoader> it = pending.values().iterator(); it.hasNext(); ) {
                PluginClassLoader loader = it.next();
                if (!plugins.keySet().containsAll(loader.depend)) {
                    continue;
                }
                it.remove();
                loaded = true;
                try {
                    for (String name : loader.depend) {
                        loader.dependencies.add(plugins.get(name).getClass().getClassLoader());
                    }
                    plugins.put(loader.name, (JavaPlugin) loader.loadClass(loader.main).getDeclaredConstructor().newInstance());
                } catch (Exception | LinkageError e) {
                    LOG.log(Level.SEVERE, "Could not load " + loader.name, e);
                }
            }
        }
        pending.keySet().forEach(name -> LOG.severe("Could not load " + name + ": a plug-in it depends on is missing"));
    }

    public void enablePlugins() {
        run(new ArrayList<>(plugins.values()), "Enabling", JavaPlugin::onEnable);
    }

    /**
     * Handlers and tasks stay in place after disabling here, whereas Bukkit also unregisters a
     * disabled plug-in's listeners and cancels its tasks.
     */
    public void disablePlugins() {
        List<JavaPlugin> last = new ArrayList<>(plugins.values());
        Collections.reverse(last);
        run(last, "Disabling", JavaPlugin::onDisable);
    }

    private void run(List<JavaPlugin> order, String doing, Consumer<JavaPlugin> step) {
        for (JavaPlugin plugin : order) {
            plugin.getLogger().info(doing + " " + plugin.getName());
            try {
                step.accept(plugin);
            } catch (RuntimeException | LinkageError e) {
                plugin.getLogger().log(Level.SEVERE, doing + " " + plugin.getName() + " failed", e);
            }
        }
    }

    /**
     * There is no check here that the plug-in is enabled; Bukkit throws
     * IllegalPluginAccessException for one that is not.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] {listener, method, plugin});
            }
        }
    }

    /** Passes the event to every handler that takes it; a handler's exception is logged. */
    public void callEvent(PlayerEvent event) {
        // Handlers run in registration order here, whereas Bukkit orders them by EventPriority and
        // honours ignoreCancelled.
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e.getCause() == null ? e : e.getCause();
                    ((JavaPlugin) handler[2]).getLogger().log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName(), cause);
                }
            }
        }
    }
}
