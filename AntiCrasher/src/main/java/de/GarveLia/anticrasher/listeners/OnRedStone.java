/*
 * Counts redstone current changes in a shared counter and, once it passes 2000, cuts the current
 * and replaces redstone wire with a warning sign.
 */
package de.GarveLia.anticrasher.listeners;

import de.GarveLia.AntiCrasher.AntiCrash;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockRedstoneEvent;

public class OnRedStone implements Listener {

	@EventHandler
	public void onRed(BlockRedstoneEvent e) {
		// The "red" entry must already exist in the shared map, because a null from get would fail
		// when unboxed.
		AntiCrash.hashMap.put("red", AntiCrash.hashMap.get("red") + 1);
		if (AntiCrash.hashMap.get("red") > 2000) {
			e.setNewCurrent(0);
			if (e.getBlock().getType() == Material.REDSTONE_WIRE) {
				e.getBlock().setType(Material.SIGN_POST);
				Sign b = (Sign) e.getBlock().getState();
				b.setLine(0, ChatColor.DARK_RED + "Anti");
				b.setLine(1, ChatColor.DARK_RED + "Redstone");
				b.setLine(2, ChatColor.DARK_RED + "Crasher");
				b.setLine(3, ChatColor.DARK_RED + "by StoneWarden");
				b.update();
				// The counter resets to 1, not 0, and only when a wire was replaced; other blocks
				// past the limit just lose current while the count keeps rising.
				AntiCrash.hashMap.put("red", 1);
			}
		}
	}
}
