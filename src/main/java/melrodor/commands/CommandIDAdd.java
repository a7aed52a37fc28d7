/*
 * Adds an item to a kit by numeric ID. It expects a kit name, item ID and quantity, builds an
 * ItemStack from the ID, and confirms the kit exists in the config file. It then passes the name,
 * stack and quantity to MethodIDAdd.IDAdd.
 */
package melrodor.commands;

import java.io.File;

import melrodor.methods.MethodIDAdd;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class CommandIDAdd implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		if (label.equalsIgnoreCase("idadd")) {
			
			if(sender.hasPermission("ka.idadd")) {
				
				// Together with the next check this requires exactly three arguments, e.g.
				// ["Starter", "1", "64"].
				if(args.length < 3) {
					
					sender.sendMessage(ChatColor.RED + "Please insert a kitname to add to, an item ID and quantity!");
					return false;
					
				}
				
				if(args.length > 3) {
					
					sender.sendMessage(ChatColor.RED + "Please only insert the required arguments : kitname, item ID, quantity!");
					return false;
					
				}
				
				final FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
			
				String kitName = args[0];
				
				// Both numbers are parsed before the kit check, so ["Starter", "abc", "5"] throws
				// NumberFormatException even if the kit is unknown.
				int id = Integer.parseInt(args[1]);
				
				int quan = Integer.parseInt(args[2]);
				
				// The stack is built from the ID alone, and the quantity travels separately to
				// IDAdd rather than being set on the stack.
				ItemStack item = new ItemStack(id);
				
				if(config.getConfigurationSection("kits." + kitName) == null) {
					sender.sendMessage(kitName + ChatColor.RED  + " doesn't exist!");
					sender.sendMessage(ChatColor.RED + "Please insert a valid kitname to add to!");
					return false;
					
				}
				
				MethodIDAdd.IDAdd(kitName, item, quan);
				
				sender.sendMessage(ChatColor.GREEN + kitName + " has been updated!");
				
				return true;
				
			}
			
		}
		
		// Reached without the ka.idadd permission or on another label, which makes Bukkit print
		// the usage.
		return false;
		
	}
	
}
