/*
 * Maps each NBT tag kind to its numeric type id and offers a linear lookup from an id back to its
 * constant.
 */
package de.GarveLia.anticrasher.utils;

public enum NBTType {

	String((byte) 8), Integer((byte) 3), Double((byte) 6), Float((byte) 5), Byte((byte) 1), ByteArray(
			(byte) 7), Compound((byte) 10), IntArray((byte) 11), Long((byte) 4), Short((byte) 2), End(
					(byte) 0), List((byte) 9);

	private final byte type;

	private NBTType(byte type) {
		this.type = type;
	}

	public byte getType() {
		return this.type;
	}

	public static NBTType getTypeById(int id) {
		for (int i = 0; i < NBTType.values().length; i++) {
			if (id == NBTType.values()[i].getType()) {
				return NBTType.values()[i];
			}
		}
		// An id with no matching constant, such as 12, gives null, so callers must check for it.
		return null;
	}
}
