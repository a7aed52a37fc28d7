// Stand-in for the server API's base class of a plug-in; the server (see Server) creates and enables it.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	public Logger getLogger() {
		// The server's logger, where Bukkit gives each plug-in its own.
		return Bukkit.getServer().getLogger();
	}

	/** The command that plugin.yml declares under this name, or null. */
	public PluginCommand getCommand(String name) {
		return Bukkit.getServer().getPluginCommand(name);
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
