/*
 * Creates a kit from a name and an optional delay. It checks that no section with that name exists
 * under kits in the config file, and only then calls MethodCreate.createKit with the player, name
 * and delay.
 */
package melrodor.commands;

import java.io.File;

import melrodor.methods.MethodCreate;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandCreate implements CommandExecutor {
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (label.equalsIgnoreCase("createkit")) {
			
			if(sender.hasPermission("ka.create")) {
				
				if(args.length > 2) {

					sender.sendMessage(ChatColor.RED + "Please only insert the kit name and delay as an argument!!");
					
					return false;
				
				}

				if(args.length == 0) {

					sender.sendMessage(ChatColor.RED + "Please insert a valid kit name (and delay)!!");

					return false;

				}
				
				int delay;
				
				// One argument gives the default delay of 6000. With two, the second is parsed, so
				// ["Tools", "300"] gives 300, and non-numeric text throws NumberFormatException.
				if(args.length == 1) {
					
					delay = 6000;
					
				} else {

					delay = Integer.parseInt(args[1]);
					
				}
				
				final FileConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
				
				Player p = (Player) sender;
				
				String kitName = args[0];
				
				// Creation proceeds only when no section exists under that exact, case-sensitive
				// name.
				if(config.getConfigurationSection("kits." + kitName) == null) {
					MethodCreate.createKit(p, kitName, delay);
					p.sendMessage(ChatColor.GREEN + kitName + " has been created!");
					return true; 
					
				} else {
					
					p.sendMessage(ChatColor.RED + kitName + " already exists!");
					
				}
				
			}
					
		}
		
		// An existing kit also ends here, so the usage text follows the "already exists" message.
		return false;	
		
	}
	
}
