/*
 * Enables Vault before VelvaToAPI, which needs it, and registers an instance of this class under
 * the plug-in so its handlers print the MenuEvents and MenuCloseEvents that the player's clicks
 * and closes cause.
 */
package velvato.example;

import velvato.core.InventoryMenuAPI.ConfirmInterface;
import velvato.core.InventoryMenuAPI.InvGUI;
import velvato.core.InventoryMenuAPI.MenuCloseEvent;
import velvato.core.InventoryMenuAPI.MenuEvent;
import velvato.core.itemstack.ItemBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plays the server's part: starts the stand-in server, loads and enables Vault and VelvaToAPI,
 * shows a player a paged menu and a confirm dialog as a plug-in using the menus would, then stops.
 */
public class ServerExample implements Listener {

	public static void main(String[] args) throws Exception {
		Bukkit.setServer(new CraftServer());
		PluginManager plugins = Bukkit.getPluginManager();
		JavaPlugin vault = plugins.loadPlugin(new File("stubs/vault"));
		JavaPlugin api = plugins.loadPlugin(new File("target/classes"));
		plugins.enablePlugin(vault);
		plugins.enablePlugin(api);
		System.out.println("VelvaToAPI enabled: " + api.isEnabled());
		plugins.registerEvents(new ServerExample(), api);

		Player steve = new Player("Steve");
		List<ItemStack> tickets = new ArrayList<ItemStack>();
		for (int i = 1; i <= 50; i++) {
			// Fifty tickets at 45 per page make two pages: tickets 1 to 45 and 46 to 50.
			tickets.add(new ItemBuilder(Material.PAPER).name("§fTicket #" + i).build());
		}
		InvGUI menu = new InvGUI(steve, "§6Tickets", InvGUI.ROWS.ROW_6);
		menu.setPagedInv(tickets, 45, 0);
		menu.openInventory();
		steve.click(3, ClickType.LEFT);
		// Slot 3 holds ticket #4 and fires MenuEvent; raw slot 53, the last of 54, is expected to
		// hold the forward head.
		steve.click(53, ClickType.LEFT);
		// Page 2 is expected now: slot 49's amount shows 2 and slot 0 holds ticket #46.
		System.out.println("Page shown: " + menu.getInventory().getItem(49).getAmount()
				+ ", first item: " + menu.getInventory().getItem(0).getItemMeta().getDisplayName());
		steve.closeInventory();

		new ConfirmInterface(steve, "§cBuy ticket #4?", Arrays.asList("Costs 5 coins"), Material.PAPER,
				confirmed -> System.out.println("Steve answered the dialog: " + confirmed));
		// The dialog opened on construction, so this click lands in it; the callback prints any
		// answer given.
		steve.click(20, ClickType.LEFT);

		plugins.disablePlugin(api);
		plugins.disablePlugin(vault);
		System.out.println("VelvaToAPI enabled: " + api.isEnabled());
	}

	@EventHandler
	public void onClick(MenuEvent event) {
		// Names arrive without colour codes, so the click on slot 3 prints Steve clicked Ticket #4
		// in Tickets.
		System.out.println(event.getPlayer().getName() + " clicked " + event.getItemName() + " in " + event.getTitle());
	}

	@EventHandler
	public void onClose(MenuCloseEvent event) {
		System.out.println(event.getPlayer().getName() + " closed " + event.getTitle());
	}
}
