// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<JavaPlugin, List<FutureTask<?>>> tasks = new HashMap<>();

	public synchronized void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
		FutureTask<?> future = new FutureTask<>(task, null);
		tasks.computeIfAbsent(plugin, owner -> new ArrayList<>()).add(future);
		new Thread(future, plugin.getName() + " async task").start();
	}

	/** Cancels the plug-in's tasks that have not run yet. */
	public synchronized void cancelTasks(JavaPlugin plugin) {
		List<FutureTask<?>> owned = tasks.remove(plugin);
		if (owned != null) {
			for (FutureTask<?> task : owned) {
				task.cancel(false);
			}
		}
	}
}
