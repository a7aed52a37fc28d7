// Stand-in for the server API's player inventory: 36 slots, null where a slot is empty.
package org.bukkit.inventory;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36];
	private int heldItemSlot;

	public ItemStack[] getContents() {
		return contents.clone();
	}

	/** An AIR stack when the hand is empty, never null. */
	public ItemStack getItemInHand() {
		return contents[heldItemSlot] == null ? new ItemStack(0) : contents[heldItemSlot];
	}

	/** Puts the stack into the first empty slot and makes it the item in hand. */
	public void addItem(ItemStack stack) {
		// Bukkit merges into like stacks and leaves the held slot alone.
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] == null) {
				contents[slot] = stack;
				heldItemSlot = slot;
				return;
			}
		}
	}
}
