// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.block;

import org.bukkit.Material;

public class Block {
	private Material type;
	public int current;
	final String[] lines = {"", "", "", ""};

	public Block(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	/**
	 * Always a Sign here, whatever the type, unlike Bukkit.
	 */
	public Sign getState() {
		return new Sign(this);
	}

	@Override
	public String toString() {
		return type + ", current " + current + (type == Material.SIGN_POST ? ", " + String.join("|", lines) : "");
	}
}
