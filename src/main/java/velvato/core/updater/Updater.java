/*
 * Reads update-url and the running version on the calling thread, then fetches the address in a
 * scheduler task and compares the response's trimmed first line with that version; a difference is
 * logged as info, a failed read as a warning.
 */
package velvato.core.updater;

import velvato.core.API;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;

/**
 * Checks once, off the main thread, whether the first line at config.yml's update-url names
 * another version than the running one.
 */
public class Updater {

	public Updater(final API plugin) {
		plugin.saveDefaultConfig();
		final String address = plugin.getConfig().getString("update-url");
		final String running = plugin.getDescription().getVersion();
		Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
			try (BufferedReader in = new BufferedReader(
					new InputStreamReader(new URL(address).openStream(), StandardCharsets.UTF_8))) {
				String latest = in.readLine();
				// Example: a response of 1.1 and a running 1.0 differ, so 1.1 is announced; an
				// empty response gives null and logs nothing.
				if (latest != null && !latest.trim().equals(running)) {
					plugin.getLogger().info("A new version of VelvaToAPI is available: " + latest.trim()
							+ " (running " + running + ")");
				}
			} catch (IOException e) {
				plugin.getLogger().warning("Could not check for updates at '" + address + "': " + e);
			}
		});
	}

}
