// Stand-in for the Minecraft 1.8.8 server, see README.
package org.bukkit.block;

/** A copy of the block's sign lines until update() writes them back. */
public class Sign {
	private final Block block;
	private final String[] lines;

	Sign(Block block) {
		this.block = block;
		lines = block.lines.clone();
	}

	public void setLine(int index, String line) {
		lines[index] = line;
	}

	public void update() {
		System.arraycopy(lines, 0, block.lines, 0, lines.length);
	}
}
