package melrodor.methods;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import melrodor.MelroDor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MethodRename extends MelroDor {

	/**
	 * Moves kits.<oldKit> to kits.<newKit>, then saves the file and reloads Essentials.
	 */
	public static void renameKit(String oldKit, String newKit) {
		FileConfiguration config  = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
		
		// The section is written under the new name before the old path is cleared. In the other
		// order there would be nothing left to copy. A kit renamed to its own name stays.
		config.set("kits." + newKit, config.getConfigurationSection("kits." + oldKit));
		if(!newKit.equals(oldKit))
			config.set("kits." + oldKit, null);
		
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
