/*
 * Shows a player a 54-slot yes/no dialog built from a shared template, with the caller's icon at
 * the top, and reports the choice once through a Boolean callback. Each instance registers itself
 * as a listener on creation and unregisters on confirm, cancel, close or quit. Its handlers react
 * only to its own player and inventory, compared by reference. Confirm passes true; every other
 * exit passes false.
 */
package velvato.core.InventoryMenuAPI;

import velvato.core.API;
import velvato.core.itemstack.ItemBuilder;

import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class ConfirmInterface implements Listener {

    private static final ItemStack con = new ItemBuilder(Material.EMERALD_BLOCK).name("§aConfirm.").build();
    private static final ItemStack dec = new ItemBuilder(Material.REDSTONE_BLOCK).name("§cCancel.").build();
    /**
     * Template contents are built once in the static block. A 3x3 confirm block sits on the left
     * (slots 18-20, 27-29, 36-38) and a 3x3 cancel block on the right (24-26, 33-35, 42-44).
     */
    private static ItemStack[] content = null;

    static {
        if (content == null) {
            final Inventory inventory = Bukkit.createInventory(null, 54, "Confirm");
            inventory.setItem(18, con);
            inventory.setItem(19, con);
            inventory.setItem(20, con);
            inventory.setItem(27, con);
            inventory.setItem(28, con);
            inventory.setItem(29, con);
            inventory.setItem(36, con);
            inventory.setItem(37, con);
            inventory.setItem(38, con);

            inventory.setItem(24, dec);
            inventory.setItem(25, dec);
            inventory.setItem(26, dec);
            inventory.setItem(33, dec);
            inventory.setItem(34, dec);
            inventory.setItem(35, dec);
            inventory.setItem(42, dec);
            inventory.setItem(43, dec);
            inventory.setItem(44, dec);
            content = inventory.getContents();
        }
    }

    private Player player;
    private Inventory gui;
    private Consumer<Boolean> status;

    public ConfirmInterface(final Player player, final String title, final List<String> description, final Material icon,
            final Consumer<Boolean> status) {
        this.player = player;
        this.status = status;
        final Inventory inventory = Bukkit.createInventory(player, 54, "Confirm");
        // Copies the template first, then places the icon at slot 4, the middle of the top row.
        inventory.setContents(content);
        this.gui = inventory;

        this.gui.setItem(4, new ItemBuilder(icon).name(title).lore(description).build());

        player.openInventory(inventory);
        // Needs API to be enabled, since its instance is passed as the owning plugin.
        Bukkit.getPluginManager().registerEvents(this, API.getInstance());
    }

    public Inventory getInventory() {
        return this.gui;
    }

    public Player getPlayer() {
        return this.player;
    }

    @EventHandler
    public void onInventoryCloseEvent(final InventoryCloseEvent event) {
        if (event.getPlayer() != this.player || event.getInventory() != this.gui) {
            return;
        }
        this.destroy();
    }

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) {
            return;
        }

        final Player p = (Player) event.getWhoClicked();

        if (p != this.player || event.getInventory() != this.gui) {
            return;
        }

        event.setCancelled(true);

        // Raw slot differs from slot only for clicks in the player's own lower inventory; those
        // are cancelled above but otherwise ignored.
        if (event.getRawSlot() != event.getSlot()) {
            return;
        }

        final int s = event.getSlot();

        if (s == 18 || s == 19 || s == 20 || s == 27 || s == 28 || s == 29 || s == 36 || s == 37 || s == 38) {
            status.accept(true);
            // Unregistering before closing keeps the resulting close event from reaching
            // onInventoryCloseEvent, which would call destroy and report false after true.
            HandlerList.unregisterAll(this);
            p.closeInventory();
            return;
        }

        if (s == 24 || s == 25 || s == 26 || s == 33 || s == 34 || s == 35 || s == 42 || s == 43 || s == 44) {
            this.destroy();
            return;
        }

    }

    @EventHandler
    public void onQuit(final PlayerQuitEvent event) {
        if (event.getPlayer() != this.player) {
            return;
        }
        this.destroy();
    }

    private void destroy() {
        this.status.accept(false);
        // Same order as on confirm: unregister, then close, so the close event does not run
        // destroy a second time.
        HandlerList.unregisterAll(this);
        this.player.closeInventory();
        this.player = null;
    }

}
