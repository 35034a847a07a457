// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit;

public enum Material {
	AIR, STONE, BOOK, BOOK_AND_QUILL, WRITTEN_BOOK, REDSTONE_WIRE, SIGN_POST
}
