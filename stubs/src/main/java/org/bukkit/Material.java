// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit;

public enum Material {
	AIR, STONE, PAPER, STAINED_GLASS_PANE, EMERALD_BLOCK, REDSTONE_BLOCK, SKULL_ITEM
}
