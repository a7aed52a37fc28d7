// Stand-in for the server API's player: an op has every permission, anyone else none.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final boolean op;
	private final PrintStream chat;
	private final PlayerInventory inventory = new PlayerInventory();

	/** The messages that the player is sent are printed on chat. */
	public Player(boolean op, PrintStream chat) {
		this.op = op;
		this.chat = chat;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}

	public void sendMessage(String message) {
		chat.println(message);
	}

	public boolean hasPermission(String name) {
		return op;
	}
}
