// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
// Host side (what the server does for a player): click, quit, getOpenInventory and getHeard.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public class Player implements InventoryHolder {

	private final String name;
	private final Inventory inventory = new Inventory(36, "Inventory");
	private final List<String> heard = new ArrayList<>();
	private Inventory open;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public Location getLocation() {
		return new Location();
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Inventory getOpenInventory() {
		return open;
	}

	public void openInventory(Inventory inventory) {
		closeInventory();
		open = inventory;
	}

	public void closeInventory() {
		Inventory closed = open;
		open = null;
		if (closed != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(this, closed));
		}
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		String heard = sound + " " + volume + " " + pitch;
		this.heard.add(heard);
		System.out.println(name + " hears " + heard);
	}

	public List<String> getHeard() {
		return heard;
	}

	/** Raw slots below the open inventory's size are its slots; the rest are this player's own. */
	public void click(int rawSlot, ClickType click) {
		int size = open.getSize();
		Inventory clicked = rawSlot < size ? open : inventory;
		int slot = rawSlot < size ? rawSlot : rawSlot - size;
		InventoryClickEvent event = new InventoryClickEvent(this, open, click, rawSlot, slot, clicked.getItem(slot));
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			clicked.setItem(slot, null);
		}
	}

	public void quit() {
		Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(this));
	}
}
