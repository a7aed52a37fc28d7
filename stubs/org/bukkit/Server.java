/*
 * Stand-in for the server that loads this plug-in; no registry serves one here. It does the
 * host's part only: it reads plugin.yml, registers the commands declared there, creates and
 * enables the main class, and runs commands through their executors. Its main method is the start:
 * one op player types commands on standard input and reads the replies on standard output.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final Logger logger = Logger.getLogger("Server");
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			logger.info(message);
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public Logger getLogger() {
		return logger;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	/** Registers the commands of plugin.yml, then creates the class that its main: names and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin loadPlugin() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands.clear();
		for (Map.Entry<String, Map<String, String>> command : ((Map<String, Map<String, String>>) description.get("commands")).entrySet()) {
			commands.put(command.getKey(), new PluginCommand(command.getValue().get("usage")));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/** Runs a command line (without its /); when the executor returns false, the sender gets the usage. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		PluginCommand command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// Unlike Bukkit, the usage is sent as one message even when it is empty, where Bukkit
		// sends nothing for an empty usage and splits it into lines otherwise.
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(command.getUsage().replace("<command>", words[0]));
		}
		return true;
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		JavaPlugin plugin = Bukkit.getServer().loadPlugin();
		Player player = new Player(true, System.out);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null;) {
			line = line.trim().replaceFirst("^/", "");
			if (line.isEmpty()) {
				continue;
			}
			try {
				String[] words = line.split(" ");
				if (words[0].equalsIgnoreCase("give")) {
					// give <id>[:<data>] [amount]
					String[] idAndData = (words[1] + ":0").split(":");
					int amount = words.length > 2 ? Integer.parseInt(words[2]) : 1;
					player.getInventory().addItem(new ItemStack(Integer.parseInt(idAndData[0]), amount, Short.parseShort(idAndData[1])));
					player.sendMessage("Given " + amount + " of " + idAndData[0] + ":" + idAndData[1]);
				} else {
					Bukkit.dispatchCommand(player, line);
				}
			} catch (RuntimeException e) {
				player.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
				Bukkit.getServer().getLogger().log(Level.SEVERE, "Command '" + line + "' failed", e);
			}
		}
		plugin.onDisable();
	}
}
