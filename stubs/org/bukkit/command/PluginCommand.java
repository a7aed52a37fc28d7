// Stand-in for the server API's command that a plug-in declares in plugin.yml and runs itself.
package org.bukkit.command;

public class PluginCommand extends Command {
	private CommandExecutor executor;

	public PluginCommand(String usage) {
		super(usage);
	}

	/**
	 * Null until set; Bukkit falls back to the owning plug-in.
	 */
	public CommandExecutor getExecutor() {
		return executor;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
