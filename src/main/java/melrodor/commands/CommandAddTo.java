/*
 * Adds the held item to a kit. After checking permission and that exactly one kit name was given,
 * it reads the kits section of a config file under the plugins folder. It refuses unknown kits and
 * an empty hand, then passes the player and kit name to MethodAddTo.addtoKit.
 */
package melrodor.commands;

import java.io.File;

import melrodor.methods.MethodAddTo;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandAddTo implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		if (label.equalsIgnoreCase("addtokit")) {
			
			if(sender.hasPermission("ka.addto")) {
				
				if(args.length < 1) {
					
					sender.sendMessage(ChatColor.RED + "Please insert a kitname to add to!");
					return false;
					
				}
				
				if(args.length > 1) {
					
					sender.sendMessage(ChatColor.RED + "Please only insert a kitname!");
					return false;
					
				}
				
				Player p = (Player) sender;
				
				// The file is reloaded from disk on every call, so changes written by other
				// commands are seen at once.
				final FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
			
				String kitName = args[0];
				
				// The lookup is an exact path segment: args ["Starter"] checks kits.Starter, and
				// "starter" would not match it.
				if(config.getConfigurationSection("kits." + kitName) == null) {
					p.sendMessage(kitName + ChatColor.RED  + " doesn't exist!");
					p.sendMessage(ChatColor.RED + "Please insert a valid kitname to add to!");
					return false;
					
				}
				
				// An empty hand is reported but returns true, so Bukkit adds no usage line, unlike
				// the argument errors above.
				if(p.getItemInHand().getType().equals(Material.AIR)) {
					
					p.sendMessage(ChatColor.RED + "You can't add Air to a kit!");
					return true;
					
				}
				
				MethodAddTo.addtoKit(p, kitName);
				
				p.sendMessage(ChatColor.GREEN + kitName + " has been updated!");
				
				return true;
				
			}
			
		}
		
		// Reached without the permission or on another label. Returning false makes Bukkit print
		// the command's usage.
		return false;
		
	}
	
}
