// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final Map<String, JavaPlugin> plugins = new HashMap<>();

	/** Loads the plug-in in a jar or a folder that holds its plugin.yml; its data folder lies beside it. */
	public JavaPlugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description, new File(file.getAbsoluteFile().getParentFile(), description.getName()), loader);
		plugins.put(description.getName(), plugin);
		// Calls onLoad itself, unlike Bukkit, where loadPlugin only loads and the server calls
		// onLoad later.
		plugin.onLoad();
		return plugin;
	}

	public JavaPlugin getPlugin(String name) {
		return plugins.get(name);
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.setEnabled(true);
	}

	public void disablePlugin(JavaPlugin plugin) {
		if (plugin.isEnabled()) {
			plugin.setEnabled(false);
			HandlerList.unregisterAll(plugin);
			Bukkit.getScheduler().cancelTasks(plugin);
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				try {
					// A handler without parameters throws ArrayIndexOutOfBoundsException here;
					// Bukkit logs the bad signature and skips it.
					HandlerList handlers = (HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null);
					handlers.register(new RegisteredListener(listener, method, plugin));
				} catch (ReflectiveOperationException e) {
					throw new IllegalArgumentException(method + " does not take an event", e);
				}
			}
		}
	}

	public void callEvent(Event event) {
		for (RegisteredListener registered : event.getHandlers().getRegisteredListeners()) {
			// Disabled plug-ins' listeners still run, and a throwing listener stops the loop;
			// Bukkit skips the former and logs the latter.
			registered.callEvent(event);
		}
	}
}
