package velvato.core.versions;

import velvato.core.API;

import org.bukkit.Bukkit;

/**
 * Reads the server's version, such as v1_12_R1, from the package of its server class.
 */
public class NMSHandler {

	public NMSHandler() {
		String serverPackage = Bukkit.getServer().getClass().getPackage().getName();
		String version = serverPackage.substring(serverPackage.lastIndexOf('.') + 1);
		API.getInstance().getLogger().info("NMS version: " + version);
	}

}
