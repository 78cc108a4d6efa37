/*
 * Wraps one Bukkit inventory as a menu, optionally paged. Pages come from a Pagifier filled by
 * setPagedInv. setPage clears the inventory and lays out one page from fillSlot onward, then the
 * info, next and previous heads on the bottom row, and finally the fixed items, which overwrite
 * anything beneath them. openInventory and addView fire MenuOpenEvent, which MenuListener uses to
 * track the menu by player name and to read the click sound settings and the allowEdit and
 * skipNextClose flags from this object. A null player makes a server inventory that openInventory
 * cannot show.
 */
package velvato.core.InventoryMenuAPI;

import velvato.core.itemstack.ItemBuilder;
import velvato.core.util.UtilInv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.Validate;
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InvGUI {

    /**
     * Chest sizes by row count, nine slots per row.
     */
    public enum ROWS {

        ROW_1(9), ROW_2(18), ROW_3(27), ROW_4(36), ROW_5(45), ROW_6(54);

        private int slots;

        ROWS(int slot) {
            slots = slot;
        }

        public int getSlots() {
            return slots;
        }
    }

    private Player p;

    private boolean allowEdit = false;
    private Inventory inv = null;
    private boolean skipNextClose = false;

    private boolean isPaged = false;
    /**
     * Item-to-slot map re-applied on every page change; an item equal to an existing key replaces
     * that key's slot.
     */
    private HashMap<ItemStack, Integer> fixed_items = new HashMap<ItemStack, Integer>();
    private Pagifier<ItemStack> pagifier;
    private int currentPage = 0;
    private int fillSlot = 0;
    /**
     * True only when created without a player.
     */
    private boolean isServerInv = false;

    private Sound clickSound = Sound.BLOCK_WOOD_BUTTON_CLICK_ON;
    private float clickVolume = 1F;
    private float clickPitch = 0.5F;

    /**
     * Heads for the navigation slots, fetched once when the class loads.
     */
    private static final ItemStack NEXT = UtilInv
            .getSkull("http://textures.minecraft.net/texture/1b6f1a25b6bc199946472aedb370522584ff6f4e83221e5946bd2e41b5ca13b");
    private static final ItemStack PREVIOUS = UtilInv
            .getSkull("http://textures.minecraft.net/texture/3ebf907494a935e955bfcadab81beafb90fb9be49c7026ba97d798d5f1a23");
    private static final ItemStack INFO = UtilInv
            .getSkull("http://textures.minecraft.net/texture/6a53bdd1545531c9ebb9c6f895bc576012f61820e6f489885988a7e8709a3f48");

    @SuppressWarnings("deprecation")
    public InvGUI(Player player, String InventoryName, ROWS rows) {
        this.p = player;
        this.inv = Bukkit.createInventory(player, rows.getSlots(), InventoryName);
        if (this.p == null)
            isServerInv = true;

    }

    @SuppressWarnings("deprecation")
    public void createNewInventory(String InventoryName, InventoryType type) {
        this.inv = Bukkit.createInventory(this.p, type, InventoryName);
        if (this.p == null)
            isServerInv = true;
    }

    public Inventory getInventory() {
        return this.inv;
    }

    public void setPagedInv(List<ItemStack> allItems, int pageSize, int fillSlot) {
        this.isPaged = true;

        // A size below 18 only prints a stack trace; setup continues.
        if (inv.getSize() < 18) {
            try {
                throw new Exception("Inventory Size must be at least 18 Slots to be a paged Inventory!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.pagifier = new Pagifier<>(pageSize);
        this.fillSlot = fillSlot;
        for (ItemStack is : allItems) {
            pagifier.addItem(is);
        }
        // Page 0 is drawn now; openInventory draws it again for paged menus.
        setPage(0);

    }

    public void setPage(int page) {
        this.currentPage = page;
        int tfill = fillSlot;
        this.inv.clear();
        for (ItemStack item : pagifier.getPage(page).get()) {
            inv.setItem(tfill, item);
            tfill++;
        }
        // Navigation is placed relative to the size: for 54 slots, info goes to 49, next to 53 and
        // previous to 45, which are the slots MenuListener treats as controls. The info head's
        // stack amount shows the page number, e.g. page index 2 shows 3.
        inv.setItem(inv.getSize() - 5, new ItemBuilder(INFO).name("§f§lCurrent page: " + (currentPage + 1)).amount(currentPage + 1).build());

        if (hasNextPage()) {
            inv.setItem(inv.getSize() - 1, new ItemBuilder(NEXT).name("§f§lNext page").build());
        }
        if (hasPreviousPage()) {
            inv.setItem(inv.getSize() - 9, new ItemBuilder(PREVIOUS).name("§f§lLast page").build());
        }
        // Fixed items go last so they win over page items and navigation heads in the same slot.
        if (hasFixedItems()) {
            Set<ItemStack> set = this.fixed_items.keySet();
            for (ItemStack fi : set) {
                this.inv.setItem(fixed_items.get(fi), fi);
            }
        }

    }

    public boolean isPaged() {
        return this.isPaged;
    }

    public boolean nextPage() {
        // With 3 pages and currentPage 2, 2+1 >= 3, so no move happens and false is returned.
        if (currentPage + 1 >= pagifier.getPages().size()) {
            return false;
        } else {
            this.setPage(currentPage + 1);

            if (this.p != null)
                p.playSound(p.getLocation(), Sound.ENTITY_WITHER_SHOOT, 0.2F, 0.89F);
            return true;
        }
    }

    /**
     * Takes effect on the next setPage, not immediately.
     */
    public void addFixedItem(ItemStack item, int slot) {
        fixed_items.put(item, slot);
    }

    public boolean previousPage() {
        if (currentPage == 0) {
            return false;
        } else {
            this.setPage(currentPage - 1);

            if (this.p != null)
                p.playSound(p.getLocation(), Sound.ENTITY_WITHER_SHOOT, 0.2F, 0.89F);
            return true;
        }
    }

    public void addItem(Material mat, String name, List<String> lore, int position) {
        ItemStack i = new ItemStack(mat, 1);
        ItemMeta m = i.getItemMeta();
        m.setLore(lore);
        m.setDisplayName(name);
        i.setItemMeta(m);
        this.inv.setItem(position, i);
    }

    public void addItem(ItemStack item, int position) {
        this.inv.setItem(position, item);
    }

    public void addItem(ItemStack item) {
        this.inv.addItem(item);
    }

    public void updateLore(String text, int line, int slot) {
        if (this.getInventory().getItem(slot) == null)
            return;

        ItemStack is = this.getInventory().getItem(slot);
        if (!is.hasItemMeta() || !is.getItemMeta().hasLore())
            return;

        ItemMeta meta = is.getItemMeta();

        List<String> tmp = new ArrayList<String>();

        int linec = 0;
        for (String s : meta.getLore()) {
            if (linec == line) {
                tmp.add(text);
            } else {
                tmp.add(s);
            }
            linec++;
        }
        meta.setLore(tmp);
        is.setItemMeta(meta);
    }

    /**
     * Only items that already have lore are updated; others are skipped.
     */
    public void updateLore(List<String> lore, int slot) {
        if (this.getInventory().getItem(slot) == null)
            return;

        ItemStack is = this.getInventory().getItem(slot);
        if (!is.hasItemMeta() || !is.getItemMeta().hasLore())
            return;

        ItemMeta meta = is.getItemMeta();

        meta.setLore(lore);
        is.setItemMeta(meta);

    }

    public void setContent(ItemStack[] content) {
        this.inv.setContents(content);
    }

    public int getSize() {
        return this.inv.getSize();
    }

    public Sound getClickSound() {
        return this.clickSound;
    }

    public void setClickSound(Sound sound) {
        this.clickSound = sound;
    }

    public float getClickSoundPitch() {
        return this.clickPitch;
    }

    public float getClickSoundVolume() {
        return this.clickVolume;
    }

    /**
     * Zero means keep the current value for that setting, e.g. (0, 0.7) changes only the volume.
     */
    public void setPitchAndVolume(float pitch, float volume) {
        if (pitch != 0.0F)
            this.clickPitch = pitch;
        if (volume != 0.0F)
            this.clickVolume = volume;
    }

    public boolean isServerInv() {
        return this.isServerInv;
    }

    public void fillWithMaterial(Material material) {
        fillWithMaterial(material, 0);
    }

    /**
     * The data value is cast to a byte for the data-value ItemStack constructor. The blank display
     * name hides the material name, and only null slots are filled, so items already placed stay.
     */
    public void fillWithMaterial(Material material, int data) {
        final ItemStack item = new ItemStack(material, 1, (byte) data);
        final ItemMeta m = item.getItemMeta();
        m.setDisplayName(" ");
        item.setItemMeta(m);
        for (int i = 0; i < this.inv.getSize(); i++) {
            if (this.inv.getItem(i) == null)
                this.inv.setItem(i, item);
        }
    }

    public void fill(ItemStack fillItem) {
        for (int i = 0; i < this.inv.getSize(); i++) {
            if (this.inv.getItem(i) == null)
                this.inv.setItem(i, fillItem);
        }
    }

    public void setAllowEdit(boolean mode) {
        this.allowEdit = mode;
    }

    public boolean getAllowEdit() {
        return this.allowEdit;
    }

    public void openInventory() {
        // Server inventories have no player; use addView to show them to someone.
        Validate.notNull(p, "Player cannot be null, perhaps you are using a Server Inventory?");
        if (this.isPaged) {
            // Paged menus always reopen on the first page.
            setPage(0);
        }
        p.openInventory(inv);
        // This event is what puts the menu into MenuListener's tracking; without it clicks are not
        // handled.
        Bukkit.getPluginManager().callEvent(new MenuOpenEvent(this, p));
    }

    /**
     * Each viewer is tracked under their own name, so one GUI can serve several players.
     */
    public void addView(Player player) {
        player.openInventory(inv);
        Bukkit.getPluginManager().callEvent(new MenuOpenEvent(this, player));
    }

    public boolean isSkipNextClose() {
        return skipNextClose;
    }

    /**
     * While set, the next close removes the GUI from tracking without a MenuCloseEvent or sound,
     * and clears the flag.
     */
    public void setSkipNextCloseEvent(boolean bln) {
        this.skipNextClose = bln;
    }

    private boolean hasFixedItems() {
        return !this.fixed_items.isEmpty();
    }

    /**
     * Same test as nextPage, used to decide whether to draw the next head.
     */
    private boolean hasNextPage() {
        if (currentPage + 1 >= pagifier.getPages().size()) {
            return false;
        }
        return true;
    }

    private boolean hasPreviousPage() {
        if (currentPage == 0) {
            return false;
        }
        return true;
    }

}
