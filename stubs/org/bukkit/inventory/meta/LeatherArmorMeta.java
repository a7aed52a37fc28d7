// Stand-in for the server API's meta of leather armour: its dye colour.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta {
	private Color color;

	public Color getColor() {
		// Null until set; Bukkit gives its default leather colour.
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}
}
