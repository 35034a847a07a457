package de.GarveLia.anticrasher.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		cs.sendMessage(ChatColor.GRAY + "AntiCrasher by StoneWarden");
		// Returning true tells Bukkit the command was used rightly, so no usage text follows.
		return true;
	}

}
