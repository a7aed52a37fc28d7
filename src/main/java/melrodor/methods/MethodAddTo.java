/*
 * Encodes the item a player holds as one kit line and appends it to the items list of a kit in the
 * Essentials config.yml. The line begins with the type id, data value and amount. Space-separated
 * key:value tokens read from the item's meta follow. Book pages go to book.txt under a header that
 * the line points to. The list is saved, the file is read back, and an Essentials reload is
 * dispatched from the console.
 */
package melrodor.methods;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.logging.Level;

import melrodor.MelroDor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class MethodAddTo extends MelroDor {
	
	public static MelroDor getInstance() {
		return main;
	}
	
	/**
	 * The config is read from disk on every call, so the list it extends is the one currently
	 * saved.
	 */
	public static void addtoKit(Player p, String kitName) {
		FileConfiguration config  = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
		String item = "";
		String metaText = "";
		// Books are numbered from the kit's item count, so a book added later gets its own header.
		int bookNr = config.getStringList("kits." + kitName + ".items").size();
		ItemStack stack = p.getItemInHand();

			
			// instanceof is false for null, so with no stack all encoding is skipped and item
			// stays empty.
			if(stack instanceof ItemStack) {
			if(stack.hasItemMeta()) {
				ItemMeta meta = stack.getItemMeta();
				// Only a stack with this id and data pair is cast to SkullMeta, and its owner
				// becomes a player: token.
				if(stack.getTypeId() == 397 && stack.getData().getData() == 3) {
					SkullMeta sm = (SkullMeta)meta;
					metaText += " player:" + sm.getOwner();
				}
				if(stack.getType().equals(Material.WRITTEN_BOOK) || stack.getType().equals(Material.BOOK_AND_QUILL)) {
					BookMeta bm = (BookMeta)meta;
					String bookText = "";
					if(bm.hasTitle())
                        bookText += " title:" + bm.getTitle().replace(" ", "_");
                    if(bm.hasAuthor())
                        bookText += " author:" + bm.getAuthor();
                    if(bm.hasLore())
                        bookText += " lore:" + bm.getLore();
                    // Pages are appended to book.txt and the line carries only a book: reference.
                    // With kit starter already holding 3 items, the header is #starter3 and the
                    // token is book:starter3.
                    if(bm.hasPages()) {
                            try {
                                File file = new File("plugins" + File.separator + "Essentials" + File.separator + "book.txt");
                                file.createNewFile();
                                BufferedWriter bw = new BufferedWriter(new FileWriter("plugins" + File.separator + "Essentials" + File.separator + "book.txt", true));
                                // The blank line is written first so each header starts on a line
                                // of its own after earlier entries.
                                bw.newLine();
                                bw.write("#"+kitName + bookNr);
                                bw.newLine();
                                bookText += " book:" + kitName + bookNr;
                                for(String s : bm.getPages()) {
                                        bw.write(s);
                                        bw.newLine();
                                }
                                bw.close();
                                bookNr++;
                        } catch(FileNotFoundException fnfe) {
                                fnfe.printStackTrace();
                        } catch(IOException ioe) {
                                ioe.printStackTrace();
                        }
                        
                    }
                    
                    metaText += bookText;
                    
				}
				if(meta.hasEnchants()) {
					for(Enchantment enchantment : meta.getEnchants().keySet()) {
						// Each enchantment gives one token of its lowercased name, a colon and the
						// level, such as name:3 for level 3.
						metaText += " " + enchantment.getName().toLowerCase() + ":" + meta.getEnchantLevel(enchantment);
					}
				}
				if(meta instanceof LeatherArmorMeta) {
					LeatherArmorMeta leatherMeta = (LeatherArmorMeta) meta;
					metaText += " color:" + leatherMeta.getColor().getRed() + "," + leatherMeta.getColor().getGreen() + "," + leatherMeta.getColor().getBlue();
				}
				if(meta.hasDisplayName()) {
						String name = meta.getDisplayName();
						name = name.replace(" ", "_");
						metaText += " name:" + name;
				}
				if(meta.hasLore()) {
					metaText += " lore:";
					for(String s : meta.getLore()) {
						metaText += s.replace(" ", "_") + "|";
					}
					// Drops the trailing pipe, so lore lines "Line one" and "Two" give
					// lore:Line_one|Two.
					metaText = metaText.substring(0, metaText.length() - 1);
				
				}
			} 
			
			// A stack of 16 with id 1 and data 0 and no meta becomes 1:0 16.
			item += stack.getTypeId() + ":" + stack.getData().getData() + " " + stack.getAmount() + metaText;
			metaText = "";
		
		} 
        	List<String> addto = config.getStringList("kits." + kitName + ".items");
        	addto.add(item);
        	config.set("kits." + kitName + ".items", addto);
        try {
               // save writes every key the loaded config holds, and load then reads the saved file
               // back. Either exception is logged, and the reload below still runs.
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
