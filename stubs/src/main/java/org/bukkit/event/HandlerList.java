// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.bukkit.plugin.RegisteredListener;
import org.bukkit.plugin.java.JavaPlugin;

public class HandlerList {

	private static final List<HandlerList> ALL = new ArrayList<>();

	private final List<RegisteredListener> handlers = new ArrayList<>();

	public HandlerList() {
		ALL.add(this);
	}

	public void register(RegisteredListener listener) {
		handlers.add(listener);
	}

	/** A copy, so a handler may unregister while the event runs. */
	public RegisteredListener[] getRegisteredListeners() {
		return handlers.toArray(new RegisteredListener[0]);
	}

	public static void unregisterAll(Listener listener) {
		removeIf(registered -> registered.getListener() == listener);
	}

	public static void unregisterAll(JavaPlugin plugin) {
		removeIf(registered -> registered.getPlugin() == plugin);
	}

	private static void removeIf(Predicate<RegisteredListener> filter) {
		for (HandlerList list : ALL) {
			list.handlers.removeIf(filter);
		}
	}
}
