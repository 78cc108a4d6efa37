/*
 * Bootstraps the shared plugin. It publishes a static instance at load and refuses to enable
 * without the plugin named Vault. Otherwise it sets up language data, the updater, the menu click
 * listener and metrics, then logs how long that took.
 */
package velvato.core;

import velvato.core.InventoryMenuAPI.MenuListener;
import velvato.core.updater.Updater;
import velvato.core.util.language.LanguageRegistry;
import velvato.core.util.language.lang.convert.EnumLang;
import velvato.core.versions.NMSHandler;

import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class API extends JavaPlugin {

	private static API instance;

	@Override
	public void onLoad() {
		instance = this;
	}

	@Override
	public void onEnable() {
		long start = System.currentTimeMillis();
		// Without Vault the plugin disables itself and clears the instance, so getInstance returns
		// null for dependents.
		if (Bukkit.getPluginManager().getPlugin("Vault") == null) {

			Bukkit.getConsoleSender().sendMessage("[API] §cVault not found! Cannot enable VelvaToAPI - Plugins which depend on VelvaToAPI will NOT work!");
			Bukkit.getConsoleSender().sendMessage("[API] §cTo fix this issue please download an install Vault and restart the server!");
			Bukkit.getPluginManager().disablePlugin(this);

			instance = null;

			return;
		}

		try {
			// A failed language init is only printed; enabling continues and the registry is still
			// created.
			EnumLang.init();
		} catch (IOException e) {
			e.printStackTrace();
		}
		LanguageRegistry.INSTANCE = new LanguageRegistry();
		
		// Register Updater
		new Updater(this);

		// Initialize Listener
		Bukkit.getPluginManager().registerEvents(new MenuListener(), this);
		// Init Metrics
		new Metrics(this);

		// Time is taken before NMSHandler is built, so its cost is not in the logged figure.
		long ms = System.currentTimeMillis() - start;
		new NMSHandler();
		getLogger().info("Enabled VelvaTo API in " + ms + " ms");
	}

	@Override
	public void onDisable() {
		Bukkit.getScheduler().cancelTasks(this);
	}

	public static API getInstance() {
		return instance;
	}

}
