/*
 * Removes a kit from the Essentials config.yml, saves and reads back the file, and dispatches an
 * Essentials reload from the console.
 */
package melrodor.methods;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import melrodor.MelroDor;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MethodDelete extends MelroDor {

	public static void deleteKit(String kitName) {
		FileConfiguration config  = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
		
		// Setting the path to null removes the whole kit section, delay and items included. A name
		// that is absent leaves the content unchanged, but the file is still rewritten.
		config.set("kits." + kitName, null);
		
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
