// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
	private Map<String, Object> description;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	/** Only the commands that plugin.yml declares, whatever their case. */
	@SuppressWarnings("unchecked")
	public PluginCommand getCommand(String name) {
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Collections.emptyMap());
		for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
			if (command.getKey().equalsIgnoreCase(name)) {
				return commands.computeIfAbsent(name.toLowerCase(), key -> new PluginCommand((String) command.getValue().get("usage")));
			}
		}
		return null;
	}

	/** Loads the plug-in in a jar or folder as a server does: its plugin.yml names the main class. */
	public static JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			Map<String, Object> description = new Yaml().load(in);
			JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			plugin.description = description;
			return plugin;
		}
	}
}
