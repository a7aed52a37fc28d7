/*
 * Exercises the MelroDor kit commands end to end: before each test the plugins/Essentials folder
 * is emptied and the plug-in is enabled again, so no test sees another's config.yml or book.txt.
 * Each test fills a player's inventory, types a command line through run, and checks both the chat
 * text captured for that one command and the YAML that the command left in config.yml (and the
 * pages in book.txt). config and kits re-read the file with SnakeYAML on every call, so assertions
 * compare plain maps and lists rather than text, except where a test checks that the file was left
 * byte for byte as written.
 */
package melrodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.bukkit.ChatColor.GREEN;
import static org.bukkit.ChatColor.RED;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** Each test enables the plug-in on the stand-in server and types commands as a player would. */
public class MelroDorTest {
	/**
	 * Relative to the working directory; every test reads and writes files under this folder.
	 */
	private static final File ESSENTIALS = new File("plugins" + File.separator + "Essentials");
	private static final File CONFIG = new File(ESSENTIALS, "config.yml");
	/**
	 * One kit, delay 10, holding one item; tests that expect a refusal assert the file still reads
	 * exactly this text afterwards.
	 */
	private static final String STARTER = "kits:\n  Starter:\n    delay: 10\n    items:\n    - 1:0 1\n";

	/**
	 * Shared by every player that player() makes, so op and guest replies land in the same buffer;
	 * run resets it before each command.
	 */
	private final ByteArrayOutputStream chat = new ByteArrayOutputStream();
	private Player player;
	private JavaPlugin plugin;

	@Before
	public void enable() throws Exception {
		// mkdirs comes first so that listFiles never returns null on a fresh checkout.
		ESSENTIALS.mkdirs();
		// Only files directly in the folder are removed, which covers config.yml and book.txt from
		// an earlier test.
		for (File file : ESSENTIALS.listFiles()) {
			file.delete();
		}
		player = player(true);
		// loadPlugin re-registers every command, so the executors set by this enable replace those
		// of the previous test.
		plugin = Bukkit.getServer().loadPlugin();
	}

	private Player player(boolean op) throws Exception {
		// Autoflush and UTF-8 so the colour sign that ChatColor prints survives the decoding in
		// run.
		return new Player(op, new PrintStream(chat, true, "UTF-8"));
	}

	private String run(Player sender, String line) {
		// Without the reset, replies from setup commands or earlier calls would be prepended to
		// the result.
		chat.reset();
		Bukkit.dispatchCommand(sender, line);
		return new String(chat.toByteArray(), StandardCharsets.UTF_8);
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private static void writeConfig(String yaml) throws Exception {
		Files.write(CONFIG.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> config() throws Exception {
		// SnakeYAML gives Integer for whole numbers, which is why delays are compared with int
		// literals below.
		return (Map<String, Object>) new Yaml().load(read(CONFIG));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Map<String, Object>> kits() throws Exception {
		return (Map<String, Map<String, Object>>) config().get("kits");
	}

	@Test
	public void enableSetsTheExecutorOfEachCommand() throws Exception {
		assertSame(plugin, MelroDor.getInstance());
		// Each missing-argument reply is a red message followed by the usage line, the same line
		// the server sends when an executor returns false.
		assertEquals(RED + "Please insert a valid kit name (and delay)!!\n/createkit <kitname> [delay]\n", run(player, "createkit"));
		assertEquals(RED + "Please insert the kitname to delete!\n/deletekit <kitname>\n", run(player, "deletekit"));
		assertEquals(RED + "Please insert a kitname to add to!\n/addtokit <kitname>\n", run(player, "addtokit"));
		// Two arguments where three are needed counts as missing, not as too many.
		assertEquals(RED + "Please insert a kitname to add to, an item ID and quantity!\n/idadd <kitname> <itemID> <quantity>\n", run(player, "idadd Starter 5"));
		assertEquals(RED + "Please insert a kitname to rename, and the new name to rename it too.\n/renamekit <kitname> <newname>\n", run(player, "renamekit Starter"));
	}

	@Test
	public void createkitCopiesTheInventoryWithItsMeta() throws Exception {
		// Id 5, data 2, amount 16; serialised below as "5:2 16", that is id:data then amount.
		player.getInventory().addItem(new ItemStack(5, 16, (short) 2));
		ItemStack sword = new ItemStack(276);
		ItemMeta swordMeta = new ItemMeta();
		swordMeta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
		swordMeta.setDisplayName("My Sword");
		swordMeta.setLore(Arrays.asList("a b", "c"));
		sword.setItemMeta(swordMeta);
		player.getInventory().addItem(sword);
		ItemStack boots = new ItemStack(301);
		LeatherArmorMeta dye = new LeatherArmorMeta();
		dye.setColor(Color.fromRGB(255, 0, 0));
		boots.setItemMeta(dye);
		player.getInventory().addItem(boots);
		ItemStack head = new ItemStack(397, 1, (short) 3);
		SkullMeta skull = new SkullMeta();
		skull.setOwner("Notch");
		head.setItemMeta(skull);
		player.getInventory().addItem(head);
		ItemStack book = new ItemStack(387);
		BookMeta pages = new BookMeta();
		pages.setTitle("House Rules");
		pages.setAuthor("Admin");
		pages.addPage("Be kind", "Have fun");
		book.setItemMeta(pages);
		player.getInventory().addItem(book);

		// Worked through the expected list: spaces in the name and lore become underscores, lore
		// lines are joined by '|', the dye is written as r,g,b, the head owner as player:, and the
		// book as title, author and a book: reference. That reference is Tools0 although the book
		// is the fifth item, while in addtokit the number matches the new item's index.
		assertEquals(GREEN + "Tools has been created!\n", run(player, "createkit Tools 100"));
		assertEquals(100, kits().get("Tools").get("delay"));
		assertEquals(Arrays.asList("5:2 16", "276:0 1 damage_all:2 name:My_Sword lore:a_b|c", "301:0 1 color:255,0,0",
				"397:3 1 player:Notch", "387:0 1 title:House_Rules author:Admin book:Tools0"), kits().get("Tools").get("items"));
		// Each book adds a blank line, "#" plus its reference, then one line per page.
		assertEquals("\n#Tools0\nBe kind\nHave fun\n", read(new File(ESSENTIALS, "book.txt")));

		run(player, "createkit Daily");
		// With no delay argument the kit gets 6000.
		assertEquals(6000, kits().get("Daily").get("delay"));
	}

	@Test
	public void addtokitAppendsTheItemInHand() throws Exception {
		writeConfig(STARTER);
		// addItem makes this stack the item in hand, which is what addtokit reads.
		player.getInventory().addItem(new ItemStack(35, 16, (short) 14));
		assertEquals(GREEN + "Starter has been updated!\n", run(player, "addtokit Starter"));
		assertEquals(Arrays.asList("1:0 1", "35:14 16"), kits().get("Starter").get("items"));
		// Each new book becomes the item in hand in turn, so the two calls append one book each.
		for (String page : Arrays.asList("Be kind", "Have fun")) {
			ItemStack book = new ItemStack(387);
			BookMeta pages = new BookMeta();
			pages.addPage(page);
			book.setItemMeta(pages);
			player.getInventory().addItem(book);
			run(player, "addtokit Starter");
		}
		assertEquals(Arrays.asList("1:0 1", "35:14 16", "387:0 1 book:Starter2", "387:0 1 book:Starter3"), kits().get("Starter").get("items"));
		// The second book's entry follows the first; earlier entries are kept.
		assertEquals("\n#Starter2\nBe kind\n\n#Starter3\nHave fun\n", read(new File(ESSENTIALS, "book.txt")));
	}

	@Test
	public void idaddAppendsTheIdAndQuantity() throws Exception {
		writeConfig(STARTER);
		assertEquals(GREEN + "Starter has been updated!\n", run(player, "idadd Starter 5 10"));
		// The console has every permission and its replies go to the logger, not to chat, so only
		// the file is checked.
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "idadd Starter 7 2");
		assertEquals(Arrays.asList("1:0 1", "5 10", "7 2"), kits().get("Starter").get("items"));
	}

	@Test
	public void renamekitMovesTheKit() throws Exception {
		writeConfig(STARTER);
		Map<String, Object> starter = kits().get("Starter");
		assertEquals(GREEN + "Starter has been renamed to Basic.\n", run(player, "renamekit Starter Basic"));
		// The same delay and items map now sits under the new key and the old key is gone.
		assertEquals(Collections.singletonMap("Basic", starter), kits());
		// Renaming a kit to its own name must leave it in place, since the console rename that
		// follows still finds Basic.
		run(player, "renamekit Basic Basic");
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "renamekit Basic Starter");
		assertEquals(Collections.singletonMap("Starter", starter), kits());
	}

	@Test
	public void deletekitKeepsTheRestOfTheConfig() throws Exception {
		// STARTER's indentation puts Other under kits beside Starter, while locale stays a
		// top-level key.
		writeConfig("locale: en\n" + STARTER + "  Other:\n    delay: 5\n");
		assertEquals(GREEN + "Starter has been deleted!\n", run(player, "deletekit Starter"));
		assertEquals("en", config().get("locale"));
		assertEquals(Collections.singleton("Other"), kits().keySet());
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "deletekit Other");
		// Deleting the last kit leaves an empty kits map; a removed kits key would make kits()
		// return null instead.
		assertEquals(Collections.emptyMap(), kits());
	}

	@Test
	public void whatColorNamesTheListedCodes() {
		assertEquals("red", MelroDor.getInstance().whatColor("B3312C"));
		// The lookup is case-sensitive; an unknown code comes back in that message with the input
		// appended.
		assertEquals("COULDN'T FIND COLOR: b3312c", MelroDor.getInstance().whatColor("b3312c"));
	}

	@Test
	public void tooManyArgumentsAreRefused() {
		assertEquals(RED + "Please only insert the kit name and delay as an argument!!\n/createkit <kitname> [delay]\n", run(player, "createkit Tools 1 2"));
		assertEquals(RED + "Please only insert the kitname to delete!\n/deletekit <kitname>\n", run(player, "deletekit Tools Daily"));
		assertEquals(RED + "Please only insert a kitname!\n/addtokit <kitname>\n", run(player, "addtokit Tools Daily"));
		assertEquals(RED + "Please only insert the required arguments : kitname, item ID, quantity!\n/idadd <kitname> <itemID> <quantity>\n", run(player, "idadd Tools 5 1 2"));
		assertEquals(RED + "Please only insert the required arguments : kitname, new kitname!\n/renamekit <kitname> <newname>\n", run(player, "renamekit Tools Daily Weekly"));
		// enable deleted the file, so its absence shows that no refused command saved anything.
		assertFalse(CONFIG.exists());
	}

	@Test
	public void kitNamesAreCaseSensitive() throws Exception {
		writeConfig(STARTER);
		// The name is echoed as typed, uncoloured, before the red text; the second message differs
		// per command.
		assertEquals("starter" + RED + " doesn't exist!\n" + RED + "Please insert a valid kitname to add to!\n/addtokit <kitname>\n", run(player, "addtokit starter"));
		assertEquals("starter" + RED + " doesn't exist!\n" + RED + "Please insert a valid kitname to add to!\n/idadd <kitname> <itemID> <quantity>\n", run(player, "idadd starter 5 1"));
		assertEquals("starter" + RED + " doesn't exist!\n" + RED + "Please insert a valid kitname to rename!\n/renamekit <kitname> <newname>\n", run(player, "renamekit starter Basic"));
		assertEquals("starter" + RED + " doesn't exist!\n" + RED + "Remember, kits are case sensitive!\n/deletekit <kitname>\n", run(player, "deletekit starter"));
		assertEquals(STARTER, read(CONFIG));
	}

	@Test
	public void createkitKeepsAnExistingKit() throws Exception {
		writeConfig(STARTER);
		// The player holds an item, so the refusal is not due to an empty hand.
		player.getInventory().addItem(new ItemStack(276));
		assertEquals(RED + "Starter already exists!\n/createkit <kitname> [delay]\n", run(player, "createkit Starter 5"));
		assertEquals(STARTER, read(CONFIG));
	}

	@Test
	public void addtokitRefusesAnEmptyHand() throws Exception {
		writeConfig(STARTER);
		// With nothing in the inventory the item in hand is an id 0 stack.
		assertEquals(RED + "You can't add Air to a kit!\n", run(player, "addtokit Starter"));
		assertEquals(STARTER, read(CONFIG));
	}

	@Test
	public void aPlayerWithoutThePermissionGetsTheUsageOnly() throws Exception {
		writeConfig(STARTER);
		// A guest shares the chat buffer but has no permission, so only the usage line comes back.
		Player guest = player(false);
		assertEquals("/createkit <kitname> [delay]\n", run(guest, "createkit Tools"));
		assertEquals("/deletekit <kitname>\n", run(guest, "deletekit Starter"));
		assertEquals("/addtokit <kitname>\n", run(guest, "addtokit Starter"));
		assertEquals("/idadd <kitname> <itemID> <quantity>\n", run(guest, "idadd Starter 5 1"));
		assertEquals("/renamekit <kitname> <newname>\n", run(guest, "renamekit Starter Basic"));
		assertEquals(STARTER, read(CONFIG));
	}
}
