// Stand-in for the Bukkit API, not the real one: dye colours with Minecraft's wool data values.
package org.bukkit;

public enum DyeColor {
	WHITE(0), ORANGE(1), MAGENTA(2), LIGHT_BLUE(3), YELLOW(4), LIME(5), PINK(6), GRAY(7), SILVER(8), BLUE(11),
	GREEN(13), RED(14), BLACK(15);

	private final byte woolData;

	DyeColor(int woolData) {
		this.woolData = (byte) woolData;
	}

	public byte getWoolData() {
		return woolData;
	}
}
