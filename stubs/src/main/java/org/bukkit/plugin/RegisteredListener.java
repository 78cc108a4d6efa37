// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class RegisteredListener {

	private final Listener listener;
	private final Method method;
	private final JavaPlugin plugin;

	public RegisteredListener(Listener listener, Method method, JavaPlugin plugin) {
		this.listener = listener;
		this.method = method;
		this.plugin = plugin;
	}

	public Listener getListener() {
		return listener;
	}

	public JavaPlugin getPlugin() {
		return plugin;
	}

	public void callEvent(Event event) {
		try {
			method.invoke(listener, event);
		} catch (InvocationTargetException e) {
			// Wraps the listener's exception in a RuntimeException, where Bukkit throws
			// EventException.
			throw new RuntimeException("Could not pass " + event.getClass().getSimpleName() + " to " + plugin.getName(), e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
