/*
 * Deletes a kit by name. It requires exactly one argument, looks the name up under kits in the
 * config file and, when the section exists, calls MethodDelete.deleteKit with just the name. It
 * uses only CommandSender methods and never casts to Player.
 */
package melrodor.commands;

import java.io.File;

import melrodor.methods.MethodDelete;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CommandDelete implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (label.equalsIgnoreCase("deletekit")) {
			
			if(sender.hasPermission("ka.delete")) {
				
				// Too many arguments is tested before too few. Either way the message is sent and
				// false triggers the usage line.
				if(args.length > 1) {

					sender.sendMessage(ChatColor.RED + "Please only insert the kitname to delete!");
					
					return false;
				
				}

				if(args.length < 1) {

					sender.sendMessage(ChatColor.RED + "Please insert the kitname to delete!");

					return false;

				}
				
				
				final FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
				
				String kitName = args[0];
				
				// The match is exact, hence the case-sensitivity reminder: "starter" does not find
				// kits.Starter.
				if(config.getConfigurationSection("kits." + kitName) == null) {
					
					sender.sendMessage(kitName + ChatColor.RED + " doesn't exist!");
					sender.sendMessage(ChatColor.RED + "Remember, kits are case sensitive!");
					return false; 
					
				} else {
					
					MethodDelete.deleteKit(kitName);
					
					sender.sendMessage(ChatColor.GREEN + kitName + " has been deleted!");
					
					return true;
					
				}
				
			}
					
		}
		
		// Reached without the ka.delete permission or on another label.
		return false;	
		
	}
	
}
