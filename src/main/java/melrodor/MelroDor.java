/*
 * Bukkit plugin entry point: on enable it stores the running instance in a static field and an
 * instance field, binds five kit-management command names to their executors and starts Metrics.
 * On disable it logs and clears the instance field. whatColor is a standalone lookup from a hex
 * string to a color name.
 */
package melrodor;

import Metrics.Metrics;

import java.io.IOException;

import melrodor.commands.CommandAddTo;
import melrodor.commands.CommandCreate;
import melrodor.commands.CommandDelete;
import melrodor.commands.CommandIDAdd;
import melrodor.commands.CommandRename;

import org.bukkit.plugin.java.JavaPlugin;

public class MelroDor extends JavaPlugin {
	/**
	 * Set in onEnable and reset to null in onDisable, so getPlugin returns null outside the
	 * enabled period, while getInstance still reads the static field.
	 */
	private MelroDor plugin;
	
	public static MelroDor main;
	
	
	@Override
public void onEnable() {
		
		this.plugin = this;
		
		main = this;
		
		getLogger().info("MelroDor has been enabled!");
		
		// Each name must be declared in the plugin descriptor, because getCommand returns null for
		// undeclared commands.
		getCommand("createkit").setExecutor(new CommandCreate());
		
		getCommand("deletekit").setExecutor(new CommandDelete());
		
		getCommand("addtokit").setExecutor(new CommandAddTo());
		
		getCommand("idadd").setExecutor(new CommandIDAdd());
		
		getCommand("renamekit").setExecutor(new CommandRename());
		try {
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		} catch (IOException e) {
		    // Metrics are optional; errors are ignored
		}
		
}
	
	@Override
	public void onDisable() {
		getLogger().info("MelroDor has been disabled!");
		
		this.plugin = null;

	}
	
	public static MelroDor getInstance() {
		return main;
	}
	
	 /**
	  * Exact, case-sensitive match on an uppercase six-digit hex string: "B3312C" gives "red" but
	  * "b3312c" falls through. A null argument throws NullPointerException from the String switch.
	  */
	 public String whatColor(String colorInHex) {
        switch(colorInHex) {
                case "1E1B1B": {return "black";}
                case "B3312C": {return "red";}
                case "3B511A": {return "green";}
                case "51301A": {return "brown";}
                case "253192": {return "blue";}
                case "7B2FBE": {return "purple";}
                case "287697": {return "cyan";}
                case "ABABAB": {return "silver";}
                case "434343": {return "gray";}
                case "D88198": {return "pink";}
                case "41CD34": {return "lime";}
                case "DECF2A": {return "yellow";}
                case "6689D3": {return "light_blue";}
                case "C354CD": {return "magenta";}
                case "EB8844": {return "orange";}
                case "F0F0F0": {return "white";}
        }
        // Unmatched input yields this message rather than null, so callers detect failure by
        // comparing against the known names.
        return "COULDN'T FIND COLOR: " + colorInHex;
}
	
	 public MelroDor getPlugin() {
         return this.plugin;
}
	
}
