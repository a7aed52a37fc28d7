/*
 * Appends a line with a bare type id and quantity to a kit's items list in the Essentials
 * config.yml. It then saves and reads back the file and dispatches an Essentials reload.
 */
package melrodor.methods;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import melrodor.MelroDor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class MethodIDAdd extends MelroDor {

	public static void IDAdd(String kitName, ItemStack stack, int quantity) {
		String item = "";
		FileConfiguration config  = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
		
		// With a null stack nothing is written and no reload is dispatched.
		if(stack instanceof ItemStack) {
			// Only the type id is used, with no data value, meta or stack amount, so id 1 with
			// quantity 64 gives 1 64.
			item  += stack.getTypeId() + " " + quantity;
			
			// The list read from the loaded file is extended, so earlier entries are kept and the
			// new one goes last.
			List<String> addto = config.getStringList("kits." + kitName + ".items");
        	addto.add(item);
        	config.set("kits." + kitName + ".items", addto);
        	try {
                config.save(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
                config.load(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
	        } catch(IOException ioe) {
	                Bukkit.getServer().getLogger().log(Level.SEVERE, "Unable to save configuration file! Caused by: "+  ioe.getMessage());
	        } catch(InvalidConfigurationException ice) {
	                Bukkit.getServer().getLogger().log(Level.SEVERE, "Invalid configuration! Caused by: "+  ice.getMessage());
	        }

	        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "essentials reload");
		}
		
		
	}

}
