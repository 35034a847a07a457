/*
 * Reacts to two player events: a chat message matching one of three trigger words is kept out of
 * public chat and answered privately with a credit line, and a join by one hard-coded player name
 * is announced to everyone online.
 */
package de.GarveLia.anticrasher.listeners;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnGarveLia implements Listener {

	public OnGarveLia() {
	}

	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		// Each check ignores case but needs the whole message to match, so "#ac" triggers while
		// "#AC hi" passes through normally.
		if (e.getMessage().equalsIgnoreCase("#AntiCrasher") || e.getMessage().equalsIgnoreCase("#AC")
				|| e.getMessage().equalsIgnoreCase("#AntiCrash")) {
			// Cancelling keeps the trigger word out of public chat, so only the sender sees the
			// reply.
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.DARK_RED + "Der AntiCrasher wurde von StoneWarden programmiert");
		}
	}

	@EventHandler
	public void onAutJoin(PlayerJoinEvent e) {
		if (e.getPlayer().getName().equalsIgnoreCase("StoneWarden")) {
			for (Player p : Bukkit.getOnlinePlayers()) {
				p.sendMessage("");
				p.sendMessage(ChatColor.DARK_PURPLE + "Info " + ChatColor.DARK_GRAY + "- " + ChatColor.GRAY
						+ ChatColor.DARK_RED + "StoneWarden " + ChatColor.GRAY + "der " + ChatColor.RED + "Author "
						+ ChatColor.GRAY + "des " + ChatColor.DARK_AQUA + "AntiCrashers " + ChatColor.GRAY
						+ "hat den Server betreten");
			}
		}
	}

}
