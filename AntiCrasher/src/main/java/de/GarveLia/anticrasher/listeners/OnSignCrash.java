/*
 * Checks the four lines of a sign being edited in order. At the first line longer than 49
 * characters, it overwrites all four lines with a fixed red message and plays a refusal sound to
 * the editing player.
 */
package de.GarveLia.anticrasher.listeners;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class OnSignCrash implements Listener {

	/**
	 * ignoreCancelled skips events another listener has already cancelled, and HIGHEST makes this
	 * run after lower-priority listeners have changed the lines.
	 */
	@EventHandler(ignoreCancelled = true, priority = EventPriority.HIGHEST)
	public void onSignChange(SignChangeEvent event) {
		if (event.getLine(0).length() > 49) {
			event.setLine(0, ChatColor.RED + "Bitte");
			event.setLine(1, ChatColor.RED + "lass");
			event.setLine(2, ChatColor.RED + "das");
			event.setLine(3, ChatColor.RED + "jetzt");
			event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.VILLAGER_NO, 10.0F, 1.0F);
		} else if (event.getLine(1).length() > 49) {
			// From this branch on, the event is also cancelled, while an overlong first line only
			// has its text replaced.
			event.setCancelled(true);
			event.setLine(0, ChatColor.RED + "Bitte");
			event.setLine(1, ChatColor.RED + "lass");
			event.setLine(2, ChatColor.RED + "das");
			event.setLine(3, ChatColor.RED + "jetzt");
			event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.VILLAGER_NO, 10.0F, 1.0F);
		} else if (event.getLine(2).length() > 49) {
			event.setCancelled(true);
			event.setLine(0, ChatColor.RED + "Bitte");
			event.setLine(1, ChatColor.RED + "lass");
			event.setLine(2, ChatColor.RED + "das");
			event.setLine(3, ChatColor.RED + "jetzt");
			event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.VILLAGER_NO, 10.0F, 1.0F);
		} else if (event.getLine(3).length() > 49) {
			event.setCancelled(true);
			event.setLine(0, ChatColor.RED + "Bitte");
			event.setLine(1, ChatColor.RED + "lass");
			event.setLine(2, ChatColor.RED + "das");
			event.setLine(3, ChatColor.RED + "jetzt");
			event.getPlayer().playSound(event.getPlayer().getLocation(), Sound.VILLAGER_NO, 10.0F, 1.0F);
		}
	}
}
