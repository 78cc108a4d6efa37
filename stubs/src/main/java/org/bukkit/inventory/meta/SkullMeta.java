// Stand-in for the Bukkit API of a Minecraft 1.12 server: only what VelvaToAPI calls.
package org.bukkit.inventory.meta;

import com.mojang.authlib.GameProfile;

/** A player head's meta; the server keeps the head's owner in the field profile. */
public class SkullMeta extends ItemMeta {

	private GameProfile profile;
}
