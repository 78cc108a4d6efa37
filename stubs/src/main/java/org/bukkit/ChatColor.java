// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");

	private ChatColor() {
	}

	public static String stripColor(String input) {
		return input == null ? null : CODE.matcher(input).replaceAll("");
	}
}
