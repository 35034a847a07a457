package de.GarveLia.anticrasher.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command command, String label, String[] args) {
		cs.sendMessage(ChatColor.GRAY + "AntiCrasher by StoneWarden");
		// Returning false makes Bukkit also send the command's usage text, so every call prints
		// this line plus the usage.
		return false;
	}

}
