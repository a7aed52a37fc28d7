/*
 * Builds an Essentials kit from every occupied slot of a player's inventory. Each stack is encoded
 * as one line of type id, data value, amount and key:value tokens from its meta. Book pages are
 * appended to book.txt under numbered headers, and the line refers to them. The items list and the
 * delay are written under kits.<kitName>. The file is then saved and read back, and an Essentials
 * reload is dispatched from the console.
 */
package melrodor.methods;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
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

public class MethodCreate extends MelroDor {
	
	/**
	 * delay is stored as given, with no checks. A kit of the same name has its items and delay
	 * keys overwritten.
	 */
	public static void createKit(Player p, String kitName, int delay) {
		FileConfiguration config  = YamlConfiguration.loadConfiguration(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
		config.createSection("kits." + kitName);
		List<String> items = new ArrayList<String>();
		String metaText = "";
		// Books are counted within this call only, so kit starter gets headers #starter0,
		// #starter1 and so on in inventory order.
		int bookNr = 0;
		// getContents holds null for empty slots, and instanceof is false for null, so those slots
		// add no line.
		for(ItemStack stack : p.getInventory().getContents()) {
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
	                    // Pages go to book.txt in append mode, and createNewFile does nothing when
	                    // the file already exists.
	                    if(bm.hasPages()) {
	                            try {
	                                    File file = new File("plugins" + File.separator + "Essentials" + File.separator + "book.txt");
	                                    file.createNewFile();
	                                    BufferedWriter bw = new BufferedWriter(new FileWriter("plugins" + File.separator + "Essentials" + File.separator + "book.txt", true));
	                                    bw.newLine();
	                                    bw.write("#"+kitName + bookNr);
	                                    bw.newLine();
	                                    bookText += " book:" + kitName + bookNr;
	                                    for(String s : bm.getPages()) {
	                                            bw.write(s);
	                                            bw.newLine();
	                                    }
	                                    bw.close();
	                                    // The counter rises only after a completed write, so a
	                                    // failed book does not use up a number.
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
							// Each enchantment gives one token of its lowercased name, a colon and
							// the level, such as name:2 for level 2.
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
						// Drops the trailing pipe left by the loop above.
						metaText = metaText.substring(0, metaText.length() - 1);
					
					}
				} 
				
				// 16 items with id 1 and data 0 and no meta give 1:0 16. metaText is then cleared
				// so the next stack starts empty.
				items.add(stack.getTypeId() + ":" + stack.getData().getData() + " " + stack.getAmount() + metaText);
				metaText = "";
			}
		}
	
		// Both keys are set after the loop, so the saved list follows the slot order of
		// getContents.
		config.set("kits." + kitName + ".delay", delay);
		config.set("kits." + kitName + ".items", items);
		
		   try {
               config.save(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
               config.load(new File("plugins" + File.separator + "Essentials" + File.separator + "config.yml"));
	        } catch(IOException ioe) {
	                Bukkit.getServer().getLogger().log(Level.SEVERE, "Unable to save configuration file! Caused by: "+  ioe.getMessage());
	        } catch(InvalidConfigurationException ice) {
	                Bukkit.getServer().getLogger().log(Level.SEVERE, "Invalid configuration! Caused by: "+  ice.getMessage());
	        }

	        // The reload runs only after the save attempt, so it reads the newly written file.
	        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "essentials reload");
	}

}
