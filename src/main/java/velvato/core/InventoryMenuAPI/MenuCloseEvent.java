/*
 * Event fired by MenuListener when a tracked menu is closed or its player quits. It carries the
 * GUI, the player and the inventory the GUI held at construction. On a normal close, handlers can
 * set the sound flag to suppress the click sound. getTitle strips color codes, and the static
 * handler list follows Bukkit's event registration convention.
 */
package velvato.core.InventoryMenuAPI;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

public class MenuCloseEvent extends Event {

	private boolean sound_cancelled = false;
	private Player p;
	private Inventory inv;
	private InvGUI invgui;

	public MenuCloseEvent(InvGUI gui, Player p) {
		this.p = p;
		this.inv = gui.getInventory();
		this.invgui = gui;
	}

	public Player getPlayer() {
		return p;
	}

	public Inventory getInventory() {
		return inv;
	}

	public InvGUI getInvGUI() {
		return invgui;
	}

	public void setSoundCancelled(boolean bln) {
		this.sound_cancelled = bln;
	}

	public boolean isSoundCancelled() {
		return sound_cancelled;
	}

	public String getTitle() {
		return ChatColor.stripColor(inv.getTitle());
	}

	private static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
