/*
 * Cancellable Bukkit event that MenuListener fires for a left or right click on an item in a
 * tracked menu's top inventory. It carries the inventory, player, click type, clicked item, slot
 * and owning GUI, and lets handlers rename or re-lore the clicked item. Its sound flag is checked
 * by the listener before playing the GUI's click sound.
 */
package velvato.core.InventoryMenuAPI;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class MenuEvent extends Event implements Cancellable {

	private boolean cancelled;

	private boolean cancel_sound = false;

	private Player p;
	private Inventory inv;
	private ClickType clicktype;
	private ItemStack ClickedItem;
	private int Slot;
	private InvGUI gui;

	public MenuEvent(Inventory i, Player p, ClickType ClickType, ItemStack item, int Slot, InvGUI gui) {
		this.p = p;
		this.inv = i;
		this.clicktype = ClickType;
		this.ClickedItem = item;
		this.Slot = Slot;
		this.gui = gui;
	}

	public InvGUI getInvGUI() {
		return this.gui;
	}

	public Player getPlayer() {
		return p;
	}

	public Inventory getInventory() {
		return inv;
	}

	public ClickType getClickType() {
		return clicktype;
	}

	/**
	 * True only for a plain left click; shift and other click types return false.
	 */
	public boolean isLeftClick() {
		if (this.clicktype == ClickType.LEFT) {
			return true;
		} else {
			return false;
		}
	}

	public ItemStack getItem() {
		return ClickedItem;
	}

	public String getTitle() {
		return ChatColor.stripColor(inv.getTitle());
	}

	/**
	 * Returns the display name with color codes stripped, or null when the item has no meta or no
	 * display name.
	 */
	public String getItemName() {
		if (ClickedItem.hasItemMeta()) {
			if (ClickedItem.getItemMeta().getDisplayName() != null) {
				return ChatColor.stripColor(ClickedItem.getItemMeta().getDisplayName());
			}
		}
		return null;
	}

	/**
	 * Edits the meta of the clicked item reference held by this event.
	 */
	public void updateName(String displayname) {
		ItemMeta m = ClickedItem.getItemMeta();
		m.setDisplayName(displayname);
		ClickedItem.setItemMeta(m);
	}

	public void updateLore(List<String> lore) {
		ItemMeta m = ClickedItem.getItemMeta();
		m.setLore(lore);
		ClickedItem.setItemMeta(m);
	}

	public int getSlot() {
		return Slot;
	}

	public void setSoundCancelled(boolean bln) {
		this.cancel_sound = bln;
	}

	public boolean isSoundCancelled() {
		return cancel_sound;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean bln) {
		this.cancelled = bln;
	}

	/**
	 * Bukkit looks up the static getHandlerList, so both methods return the same list.
	 */
	private static final HandlerList handlers = new HandlerList();

	public HandlerList getHandlers() {
		return handlers;
	}

	public static HandlerList getHandlerList() {
		return handlers;
	}
}
