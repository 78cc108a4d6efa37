// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final ItemStack[] contents;
	private final String title;

	public Inventory(int size, String title) {
		this.contents = new ItemStack[size];
		this.title = title;
	}

	public int getSize() {
		return contents.length;
	}

	public String getTitle() {
		return title;
	}

	/** The stack in the slot itself, so changing it changes the inventory. */
	public ItemStack getItem(int index) {
		return contents[index];
	}

	/** Stores a copy, as the server does. */
	public void setItem(int index, ItemStack item) {
		contents[index] = item == null ? null : item.clone();
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int free = Arrays.asList(contents).indexOf(null);
			if (free >= 0) {
				setItem(free, item);
			}
		}
	}

	public void clear() {
		Arrays.fill(contents, null);
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public void setContents(ItemStack[] items) {
		for (int i = 0; i < contents.length; i++) {
			setItem(i, i < items.length ? items[i] : null);
		}
	}
}
