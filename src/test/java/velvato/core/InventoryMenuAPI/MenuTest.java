/*
 * Each test enables the stubs/vault plug-in and the plug-in on a fresh CraftServer and registers
 * this class under the plug-in, so MenuEvents land in clicks and close titles land in closes. The
 * stub Player drives the menus: click empties the slot unless the event is cancelled, and getHeard
 * lists the sounds played.
 */
package velvato.core.InventoryMenuAPI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Menus for a player, through the MenuListener that the enabled plug-in registers. */
public class MenuTest implements Listener {

	private final List<MenuEvent> clicks = new ArrayList<MenuEvent>();
	private final List<String> closes = new ArrayList<String>();
	private final List<Boolean> answers = new ArrayList<Boolean>();
	private final Player player = new Player("Steve");
	private boolean cancelSound;
	private PluginManager plugins;
	private JavaPlugin api;

	@Before
	public void enable() throws Exception {
		Bukkit.setServer(new CraftServer());
		plugins = Bukkit.getPluginManager();
		plugins.enablePlugin(plugins.loadPlugin(new File("stubs/vault")));
		api = plugins.loadPlugin(new File("target/classes"));
		plugins.enablePlugin(api);
		plugins.registerEvents(this, api);
	}

	@After
	public void disable() {
		plugins.disablePlugin(api);
	}

	@EventHandler
	public void onClick(MenuEvent event) {
		clicks.add(event);
		event.setSoundCancelled(cancelSound);
	}

	@EventHandler
	public void onClose(MenuCloseEvent event) {
		closes.add(event.getTitle());
	}

	private static ItemStack item(Material type, int amount) {
		return new ItemStack(type, amount);
	}

	@Test
	public void aClickOnAMenuItemFiresMenuEventAndPlaysTheClickSound() {
		InvGUI gui = new InvGUI(player, "§6Shop", InvGUI.ROWS.ROW_1);
		gui.addItem(Material.PAPER, "§aInfo", Arrays.asList("a", "b"), 0);
		gui.addItem(item(Material.STONE, 2), 1);
		// Expected to take the first free slot, 2, because the click on slot 2 below reports this
		// stack of 3.
		gui.addItem(item(Material.STONE, 3));
		// Judged by the lore asserted below, this turns slot 0's lore a, b into a, c.
		gui.updateLore("c", 1, 0);
		gui.fillWithMaterial(Material.STAINED_GLASS_PANE, 7);
		gui.openInventory();
		player.click(0, ClickType.LEFT);
		player.click(2, ClickType.RIGHT);

		MenuEvent event = clicks.get(0);
		assertSame(player, event.getPlayer());
		assertEquals(0, event.getSlot());
		// Title and item name are expected without colour codes: §6Shop gives Shop and §aInfo
		// gives Info.
		assertEquals("Shop", event.getTitle());
		assertEquals("Info", event.getItemName());
		assertEquals(Arrays.asList("a", "c"), event.getItem().getItemMeta().getLore());
		assertEquals(ClickType.RIGHT, clicks.get(1).getClickType());
		assertEquals(item(Material.STONE, 3), clicks.get(1).getItem());
		assertEquals(Arrays.asList("BLOCK_WOOD_BUTTON_CLICK_ON 1.0 0.5", "BLOCK_WOOD_BUTTON_CLICK_ON 1.0 0.5"),
				player.getHeard());
		event.updateName("§bRenamed");
		assertEquals("§bRenamed", gui.getInventory().getItem(0).getItemMeta().getDisplayName());
		// Free slots are expected to get panes of durability 7, checked here at slot 8.
		assertEquals(7, gui.getInventory().getItem(8).getDurability());
	}

	@Test
	public void emptySlotsShiftClicksAndTheOwnInventoryFireNothing() {
		InvGUI gui = new InvGUI(player, "Menu", InvGUI.ROWS.ROW_1);
		gui.setContent(new ItemStack[] { item(Material.STONE, 1), null });
		player.getInventory().setItem(0, item(Material.PAPER, 1));
		gui.openInventory();
		// An empty slot, a shift-click and raw slot 9 (the player's own slot 0, since the menu has
		// 9 slots) are expected to fire no MenuEvent and no sound.
		player.click(1, ClickType.LEFT);
		player.click(0, ClickType.SHIFT_LEFT);
		player.click(9, ClickType.LEFT);
		assertTrue(clicks.isEmpty());
		assertTrue(player.getHeard().isEmpty());
		assertEquals(item(Material.STONE, 1), gui.getInventory().getItem(0));

		cancelSound = true;
		gui.setAllowEdit(true);
		// With editing allowed, the click fires MenuEvent and is not cancelled, so the stub
		// empties slot 0, while the listener cancels the sound.
		player.click(0, ClickType.LEFT);
		assertEquals(1, clicks.size());
		assertTrue(player.getHeard().isEmpty());
		assertNull(gui.getInventory().getItem(0));
	}

	@Test
	public void aPagedMenuTurnsPagesAndReopensOnTheFirst() {
		List<ItemStack> items = new ArrayList<ItemStack>();
		for (int i = 1; i <= 10; i++) {
			items.add(item(Material.STONE, i));
		}
		InvGUI gui = new InvGUI(player, "Pages", InvGUI.ROWS.ROW_2);
		gui.addFixedItem(item(Material.PAPER, 1), 8);
		// Ten stacks with amounts 1 to 10, at 8 per page, make two pages: 1 to 8, then 9 and 10.
		gui.setPagedInv(items, 8, 0);
		gui.openInventory();
		Inventory inv = gui.getInventory();
		// Slot 13's amount is expected to be the page number, slot 17 a forward head and slot 9 a
		// back head, which is absent on page 1.
		assertEquals(1, inv.getItem(13).getAmount());
		assertEquals(Material.SKULL_ITEM, inv.getItem(17).getType());
		assertNull(inv.getItem(9));

		player.click(17, ClickType.LEFT);
		// Page 2 starts with stack 9, has no forward head, and keeps the fixed paper in slot 8.
		assertEquals(item(Material.STONE, 9), inv.getItem(0));
		assertEquals(2, inv.getItem(13).getAmount());
		assertNull(inv.getItem(17));
		assertEquals(Material.SKULL_ITEM, inv.getItem(9).getType());
		assertEquals(item(Material.PAPER, 1), inv.getItem(8));
		// Turning a page plays the wither sound at 0.2, 0.89 and fires no MenuEvent.
		assertEquals(Arrays.asList("ENTITY_WITHER_SHOOT 0.2 0.89"), player.getHeard());
		assertTrue(clicks.isEmpty());

		player.click(9, ClickType.LEFT);
		assertEquals(item(Material.STONE, 1), inv.getItem(0));
		player.click(17, ClickType.LEFT);
		gui.openInventory();
		assertEquals(1, inv.getItem(13).getAmount());

		// An empty list is expected to clear the items but still show page 1, with no forward
		// head.
		gui.setPagedInv(new ArrayList<ItemStack>(), 8, 0);
		assertNull(inv.getItem(0));
		assertEquals(1, inv.getItem(13).getAmount());
		assertNull(inv.getItem(17));
	}

	@Test
	public void closingAndQuittingFireMenuCloseEvent() {
		InvGUI gui = new InvGUI(player, "§6Menu", InvGUI.ROWS.ROW_1);
		gui.openInventory();
		player.closeInventory();
		assertEquals(Arrays.asList("UI_BUTTON_CLICK 1.0 1.0"), player.getHeard());

		gui.setSkipNextCloseEvent(true);
		gui.openInventory();
		// With the skip flag set, gui closing as Other opens fires nothing; Other closing as gui
		// reopens gives Other, and the close below gives Menu, so the flag covers one close.
		new InvGUI(player, "Other", InvGUI.ROWS.ROW_1).openInventory();
		gui.openInventory();
		player.closeInventory();
		assertEquals(Arrays.asList("Menu", "Other", "Menu"), closes);

		gui.openInventory();
		player.quit();
		assertEquals(4, closes.size());
		assertEquals(3, player.getHeard().size());
	}

	@Test
	public void aServerMenuIsOnlyViewedThroughAddView() {
		InvGUI gui = new InvGUI(null, "Server", InvGUI.ROWS.ROW_1);
		// A menu with a null owner, given a hopper inventory; openInventory is expected to throw,
		// while addView shows it to the named player.
		gui.createNewInventory("Server", InventoryType.HOPPER);
		gui.addItem(item(Material.STONE, 1), 0);
		try {
			gui.openInventory();
			throw new AssertionError("opened a server menu");
		} catch (IllegalArgumentException expected) {
		}
		gui.addView(player);
		player.click(0, ClickType.LEFT);
		assertSame(player, clicks.get(0).getPlayer());
	}

	@Test
	public void theConfirmDialogAnswersOnce() {
		ConfirmInterface dialog = new ConfirmInterface(player, "§cDelete?", Arrays.asList("for good"),
				Material.PAPER, answers::add);
		Inventory inv = dialog.getInventory();
		assertSame(inv, player.getOpenInventory());
		// The dialog is expected to open on construction, with the question as the name of slot 4.
		assertEquals("§cDelete?", inv.getItem(4).getItemMeta().getDisplayName());

		Player other = new Player("Alex");
		other.openInventory(inv);
		// A click by another viewer is expected to give no answer and to leave the player's view
		// open.
		other.click(18, ClickType.LEFT);
		assertTrue(answers.isEmpty());
		assertSame(inv, player.getOpenInventory());

		player.click(4, ClickType.LEFT);
		assertEquals(Material.PAPER, inv.getItem(4).getType());
		// Slot 38 answers true and closes the dialog; reopening and closing the same inventory
		// adds no second answer.
		player.click(38, ClickType.LEFT);
		assertNull(player.getOpenInventory());
		player.openInventory(inv);
		player.closeInventory();
		assertEquals(Arrays.asList(true), answers);

		new ConfirmInterface(player, "A", null, Material.PAPER, answers::add);
		// Slot 44 answers false, and so do closing or quitting with no choice made.
		player.click(44, ClickType.LEFT);
		new ConfirmInterface(player, "B", null, Material.PAPER, answers::add);
		player.closeInventory();
		new ConfirmInterface(player, "C", null, Material.PAPER, answers::add);
		player.quit();
		assertEquals(Arrays.asList(true, false, false, false), answers);
	}
}
