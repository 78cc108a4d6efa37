// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit;

public enum Sound {
	BLOCK_WOOD_BUTTON_CLICK_ON, ENTITY_WITHER_SHOOT, UI_BUTTON_CLICK
}
