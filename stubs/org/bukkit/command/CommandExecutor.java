// Stand-in for the server API's command executor, the type that the plug-in implements.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
