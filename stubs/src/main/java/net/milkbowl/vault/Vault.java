// Stand-in for the Vault plug-in: it does nothing but exist, so VelvaToAPI finds it.
package net.milkbowl.vault;

import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {
}
