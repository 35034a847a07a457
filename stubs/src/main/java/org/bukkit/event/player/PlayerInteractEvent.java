// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.event.player;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Unlike Bukkit's, it has no action or clicked block.
 */
public class PlayerInteractEvent extends PlayerEvent {
	private final ItemStack item;

	public PlayerInteractEvent(Player player, ItemStack item) {
		super(player);
		this.item = item;
	}

	public Material getMaterial() {
		return item == null ? Material.AIR : item.getType();
	}
}
