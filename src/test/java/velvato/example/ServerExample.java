package velvato.example;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plays the server's part: starts the stand-in server, loads and enables Vault and VelvaToAPI,
 * then stops them.
 */
public class ServerExample {

	public static void main(String[] args) throws Exception {
		Bukkit.setServer(new CraftServer());
		PluginManager plugins = Bukkit.getPluginManager();
		JavaPlugin vault = plugins.loadPlugin(new File("stubs/vault"));
		JavaPlugin api = plugins.loadPlugin(new File("target/classes"));
		plugins.enablePlugin(vault);
		plugins.enablePlugin(api);
		System.out.println("VelvaToAPI enabled: " + api.isEnabled());

		plugins.disablePlugin(api);
		plugins.disablePlugin(vault);
		System.out.println("VelvaToAPI enabled: " + api.isEnabled());
	}
}
