/*
 * Renames a kit. It expects exactly the old and new names, confirms the old one exists under kits
 * in the config file, delegates to MethodRename.renameKit and reports the change. The sender is
 * never cast to Player.
 */
package melrodor.commands;

import java.io.File;

import melrodor.methods.MethodRename;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CommandRename implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		if (label.equalsIgnoreCase("renamekit")) {
			
			if(sender.hasPermission("ka.rename")) {
				
				// Together with the next check this requires exactly two arguments, e.g.
				// ["Starter", "Basic"].
				if(args.length < 2) {
					
					sender.sendMessage(ChatColor.RED + "Please insert a kitname to rename, and the new name to rename it too.");
					return false;
					
				}
				
				if(args.length > 2) {
					
					sender.sendMessage(ChatColor.RED + "Please only insert the required arguments : kitname, new kitname!");
					return false;
					
				}
				
				final FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
			
				String oldKit = args[0];
				
				String newKit = args[1];
				
				// Only the old name is looked up here. Any handling of a target name that already
				// exists rests with renameKit.
				if(config.getConfigurationSection("kits." + oldKit) == null) {
					sender.sendMessage(oldKit + ChatColor.RED  + " doesn't exist!");
					sender.sendMessage(ChatColor.RED + "Please insert a valid kitname to rename!");
					return false;
					
				}
				
				MethodRename.renameKit(oldKit, newKit);
				
				sender.sendMessage(ChatColor.GREEN + oldKit + " has been renamed to " + newKit + ".");
				
				return true;
				
			}
			
		}
		
		// Reached without the ka.rename permission or on another label, which makes Bukkit print
		// the usage.
		return false;
		
	}
	
}
