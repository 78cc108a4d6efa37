/*
 * Routes inventory events to InvGUI menus. A menu enters the guis map, keyed by player name, when
 * its MenuOpenEvent fires, and leaves it on close or quit. Clicks in a tracked menu are cancelled
 * unless editing is allowed, and paged navigation slots are handled directly. Other left or right
 * clicks on items become MenuEvents, followed by the GUI's click sound unless a handler cancelled
 * it.
 */
package velvato.core.InventoryMenuAPI;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;

public class MenuListener implements Listener {

    /**
     * One menu per player name; a later open replaces the earlier entry.
     */
    private HashMap<String, InvGUI> guis = new HashMap<String, InvGUI>();

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        if (!(e.getWhoClicked() instanceof Player))
            return;
        Player p = (Player) e.getWhoClicked();
        if (!guis.containsKey(p.getName()))
            return;
        Inventory inv = e.getInventory();
        if (!inv.equals(guis.get(p.getName()).getInventory()))
            return;

        if (!guis.get(p.getName()).getAllowEdit()) {
            // Cancelling happens before the empty-slot check, so clicks on empty slots are blocked
            // too.
            e.setCancelled(true);
        }
        if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR)
            return;
        InvGUI gui = guis.get(p.getName());
        // Shift, middle, number-key and other click types are ignored beyond the cancel above.
        if (e.getClick() == ClickType.LEFT || e.getClick() == ClickType.RIGHT) {
            // Raw slot equal to slot limits handling to the menu's own top inventory.
            if (e.isLeftClick() && e.getRawSlot() == e.getSlot()) {
                if (gui.isPaged()) {
                    // Control slots match setPage's layout: for 54 slots, 49 is info and does
                    // nothing, 53 goes forward and 45 goes back. Right clicks on them fall through
                    // to a MenuEvent.
                    if (e.getSlot() == inv.getSize() - 5) {
                        return;
                    }
                    if (e.getSlot() == inv.getSize() - 1) {
                        gui.nextPage();
                        return;
                    }
                    if (e.getSlot() == inv.getSize() - 9) {
                        gui.previousPage();
                        return;
                    }
                }

                MenuEvent event = new MenuEvent(inv, p, e.getClick(), e.getCurrentItem(), e.getSlot(),
                        guis.get(p.getName()));
                Bukkit.getPluginManager().callEvent(event);
                if (!event.isSoundCancelled()) {
                    p.playSound(p.getLocation(), gui.getClickSound(), gui.getClickSoundVolume(),
                            gui.getClickSoundPitch());
                }
            }
            if (e.isRightClick() && e.getRawSlot() == e.getSlot()) {
                MenuEvent event = new MenuEvent(inv, p, e.getClick(), e.getCurrentItem(), e.getSlot(),
                        guis.get(p.getName()));
                Bukkit.getPluginManager().callEvent(event);
                if (!event.isSoundCancelled()) {
                    p.playSound(p.getLocation(), gui.getClickSound(), gui.getClickSoundVolume(),
                            gui.getClickSoundPitch());
                }
            }
        }
    }

    @EventHandler
    public void putInCache(MenuOpenEvent e) {
        guis.put(e.getPlayer().getName(), e.getInvGUI());
    }

    @EventHandler
    public void RemoveFromCacheOnClose(InventoryCloseEvent e) {
        if (e.getPlayer() instanceof Player) {
            Player p = (Player) e.getPlayer();
            if (guis.containsKey(p.getName()) && e.getInventory().equals(guis.get(p.getName()).getInventory())) {
                if (guis.get(p.getName()).isSkipNextClose()) {
                    guis.get(p.getName()).setSkipNextCloseEvent(false);
                    guis.remove(p.getName());
                    return;
                }
                // The close event is fired while the menu is still in the map, and the sound plays
                // only after handlers have had the chance to cancel it.
                MenuCloseEvent event = new MenuCloseEvent(guis.get(p.getName()), p);
                Bukkit.getPluginManager().callEvent(event);
                guis.remove(p.getName());
                if (!event.isSoundCancelled()) {
                    p.playSound(p.getLocation(), Sound.UI_BUTTON_CLICK, 1F, 1F);
                }
            }
        }
    }

    @EventHandler
    public void RemoveFromCacheOnQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();

        if (guis.containsKey(p.getName())) {
            // Quitting fires the close event but plays no sound, so the sound flag has no effect
            // here.
            Bukkit.getPluginManager().callEvent(new MenuCloseEvent(guis.get(p.getName()), p));
            guis.remove(p.getName());
        }
    }

}
