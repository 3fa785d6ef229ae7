// Stand-in for the Bukkit API of a Minecraft 1.15 server: a configuration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {
    public YamlConfiguration() {
        super(new LinkedHashMap<>());
    }

    public void load(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            load(in);
        }
    }

    public void load(InputStream in) {
        Object data = new Yaml().load(new InputStreamReader(in, StandardCharsets.UTF_8));
        // YAML whose top level is not a map gives an empty map here; Bukkit throws
        // InvalidConfigurationException.
        map = data instanceof Map ? (Map<?, ?>) data : new LinkedHashMap<>();
    }
}
