// Stand-in for the Bukkit API, not the real one: a stack of one item type, equal to another stack
// of the same type, durability and meta.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private short durability;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		return meta.clone();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack stack && type == stack.type && durability == stack.durability
				&& meta.equals(stack.meta);
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, durability, meta);
	}
}
