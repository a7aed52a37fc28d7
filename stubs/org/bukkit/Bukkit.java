// Stand-in for the server API's static gateway to the one running server (see Server).
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {
	/**
	 * Created here, whereas Bukkit has no server until one is set.
	 */
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		return server.dispatchCommand(sender, commandLine);
	}
}
