/*
 * Checks the plugin's startup, shutdown and /delt command from outside. Each test enables it on a
 * fresh server with an empty temporary plugins folder, dispatches command lines as a player or the
 * console, and compares the colour-stripped replies from told() with exact lists. The lists, lores
 * and debugMode on DelzTools are static and can carry values from one test into the next.
 * PluginTestBase resets debugMode after each test, and list checks use membership or relative
 * counts.
 */
package me.tools.delzaros;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.block.BlockFace;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.permissions.Permission;
import org.junit.jupiter.api.Test;

/** The plugin class's jobs: enable, disable and the /delt command. */
class DelzToolsTest extends PluginTestBase {
	
	@Test
	void enableWritesConfigRegistersPermissionsAndRecipesAndFillsLists() throws Exception {
		enable();
		assertTrue(log.contains("DelzTools Version 1.0 has been enabled"));
		try(InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")){
			// With no config.yml in the data folder, enable copies the bundled resource; comparing
			// raw text also catches any reformatting.
			assertEquals(new String(bundled.readAllBytes()), Files.readString(plugins.resolve("DelzTools/config.yml")));
		}
		for(String node : List.of("dt.*", "dt.commands", "dt.pickaxe", "dt.axe", "dt.shovel", "dt.hoe")){
			// Adding a node that already exists throws IllegalArgumentException, so each throw
			// shows that enable registered that node.
			assertThrows(IllegalArgumentException.class, () -> server.getPluginManager().addPermission(new Permission(node)));
		}
		List<Recipe> recipes = server.getRecipes();
		assertEquals(Set.of(Material.IRON_PICKAXE, Material.DIAMOND_PICKAXE, Material.IRON_AXE, Material.DIAMOND_AXE,
				Material.IRON_SPADE, Material.DIAMOND_SPADE, Material.IRON_HOE, Material.DIAMOND_HOE),
				recipes.stream().map(r -> r.getResult().getType()).collect(Collectors.toSet()));
		// Set equality alone would pass with duplicates; the size of 8 pins one recipe per
		// material, iron and diamond for each of the four tools.
		assertEquals(8, recipes.size());
		for(Recipe recipe : recipes){
			ItemStack result = recipe.getResult();
			String tool = name(result);
			// Picks the expected lore from the stripped name: "Heavy Shovel" takes lorePE, and
			// "Heavy Hoe" matches none of the suffixes and falls to loreHF.
			assertEquals(tool.endsWith("Pickaxe") ? DelzTools.loreHM : tool.endsWith("Axe") ? DelzTools.loreTF
					: tool.endsWith("Shovel") ? DelzTools.lorePE : DelzTools.loreHF, result.getItemMeta().getLore());
		}
		// containsAll only samples each list, so extra or repeated entries left by earlier enables
		// do not matter.
		assertTrue(DelzTools.listHM.containsAll(List.of(Material.STONE, Material.GLOWING_REDSTONE_ORE, Material.ENDER_STONE)));
		assertTrue(DelzTools.listTF.containsAll(List.of(Material.LOG, Material.LOG_2)));
		assertTrue(DelzTools.listTF2.containsAll(List.of(Material.WOOD, Material.DARK_OAK_FENCE, Material.DARK_OAK_FENCE_GATE)));
		assertTrue(DelzTools.listPE.containsAll(List.of(Material.GRASS, Material.MYCEL, Material.SOUL_SAND)));
		assertTrue(DelzTools.listHF.containsAll(List.of(Material.GRASS, Material.DIRT, Material.SOIL)));
	}
	
	@Test
	void enableKeepsUsersConfigAndFallsBackToBundledKeys() throws Exception {
		String users = "enableRecipeTF: false\nblocksHM:\n  stone: false\n";
		// Counts are taken before enable because listHM is static and may already hold entries
		// from an earlier enable.
		int stones = Collections.frequency(DelzTools.listHM, Material.STONE);
		int cobblestones = Collections.frequency(DelzTools.listHM, Material.COBBLESTONE);
		enable(users);
		// An existing config.yml is kept exactly as written.
		assertEquals(users, Files.readString(plugins.resolve("DelzTools/config.yml")));
		// 8 recipes less the iron and diamond axe gives 6.
		assertEquals(6, server.getRecipes().size());
		assertTrue(server.getRecipes().stream().noneMatch(r -> name(r.getResult()).equals("Heavy Axe")));
		// stone: false keeps STONE from being added again. COBBLESTONE is absent from the user's
		// file, comes from the bundled defaults through the fallback, and is added once more.
		assertEquals(stones, Collections.frequency(DelzTools.listHM, Material.STONE));
		assertEquals(cobblestones + 1, Collections.frequency(DelzTools.listHM, Material.COBBLESTONE));
	}
	
	@Test
	void disableLogs() throws Exception {
		enable();
		server.disablePlugin();
		assertTrue(log.contains("DelzTools has been disabled!"));
	}
	
	@Test
	void deltShowsHelpOnlyWithCommandsPermission() throws Exception {
		enable();
		Player nobody = join("Nobody");
		for(String line : List.of("/delt", "/delt give", "/delt debug", "/delt enchant pickaxe", "/delt give Nobody ironpickaxe")){
			// Every line is refused with the same message whatever its subcommand, so no debug
			// toggle or give takes place.
			server.dispatchCommand(nobody, line);
		}
		assertEquals(Collections.nCopies(5, "[DT] Error: You don't have permission for /Delt!"), told(nobody.getMessages()));
		assertEquals(0, DelzTools.debugMode);
		assertEquals(Material.AIR, nobody.getItemInHand().getType());
		
		Player user = join("User", "dt.commands");
		server.dispatchCommand(user, "/delt");
		assertEquals(List.of("[DT] DelzTools 1.0", "Author: ExampleAuthor", "Commands:", "/Delt give", "/Delt enchant"), told(user.getMessages()));
	}
	
	@Test
	void deltUsageLinesForGiveAndEnchant() throws Exception {
		enable();
		ConsoleCommandSender console = server.getConsoleSender();
		server.dispatchCommand(console, "/delt give");
		server.dispatchCommand(console, "/delt enchant");
		// An unknown subcommand gets no reply and no usage, which means onCommand returned true
		// for it.
		server.dispatchCommand(console, "/delt unknown");
		assertEquals(List.of("[DT] Example: /Delt give PLAYER diapickaxe", "[DT] Arguments: iron/diapickaxe, iron/diaaxe, iron/diashovel.",
				"and iron/diahoe", "[DT] Example: /Delt enchant pickaxe", "[DT] Arguments: pickaxe, axe, shovel and hoe."),
				told(console.getMessages()));
		console.getMessages().clear();
		// four words match no branch: the server shows the usage from plugin.yml
		server.dispatchCommand(console, "/delt give a b c");
		assertEquals(1, console.getMessages().size());
		assertTrue(console.getMessages().get(0).startsWith("/delt "));
	}
	
	@Test
	void deltDebugTogglesListenerDebugLines() throws Exception {
		enable();
		Player op = joinOp("Op");
		giveAndHold(op, "ironpickaxe");
		// The block at 0,0,0 is still AIR, yet breaking it reaches the listener, which reports the
		// face and the call until the second toggle silences it.
		server.dispatchCommand(op, "/delt debug");
		op.breakBlock(server.getWorld().getBlockAt(0, 0, 0), BlockFace.UP);
		server.dispatchCommand(op, "/delt debug");
		op.breakBlock(server.getWorld().getBlockAt(0, 0, 0), BlockFace.UP);
		assertEquals(List.of("DEBUG mode has been enabled", "DEBUG: getBlockFace = UP", "DEBUG: Main HM called",
				"DEBUG mode has been disabled"), told(op.getMessages()));
	}
	
	@Test
	void deltEnchantTurnsHeldToolIntoHeavyToolKeepingDamage() throws Exception {
		enable();
		Player steve = join("Steve", "dt.commands");
		ItemStack pickaxe = new ItemStack(Material.IRON_PICKAXE);
		// Wear of 40 is set first to show that enchant keeps type and durability and changes only
		// the name and lore.
		pickaxe.setDurability((short) 40);
		steve.setItemInHand(pickaxe);
		server.dispatchCommand(steve, "/delt enchant pickaxe");
		ItemStack held = steve.getItemInHand();
		assertEquals(Material.IRON_PICKAXE, held.getType());
		assertEquals(40, held.getDurability());
		assertEquals("Heavy Pickaxe", name(held));
		assertEquals(DelzTools.loreHM, held.getItemMeta().getLore());
		
		steve.setItemInHand(new ItemStack(Material.STICK));
		server.dispatchCommand(steve, "/delt enchant axe");
		// A stick fails the axe check and "sword" is not a tool word; neither call changes the
		// held item.
		server.dispatchCommand(steve, "/delt enchant sword");
		assertEquals(Material.STICK, steve.getItemInHand().getType());
		assertEquals(List.of("[DT] Enchant success!", "[DT] Error: Thats not an Iron or Diamond Axe.",
				"[DT] Error: No valid 2nd argument was given!"), told(steve.getMessages()));
		
		// The console has every permission but no hand, so enchant is refused there.
		server.dispatchCommand(server.getConsoleSender(), "/delt enchant hoe");
		assertEquals(List.of("[DT] Error: Cannot use enchant command in the console!"), told(server.getConsoleSender().getMessages()));
		ItemStack given = giveAndHold(join("Alex"), "ironpickaxe");
		assertEquals("Heavy Pickaxe", name(given));
		assertEquals(0, given.getDurability());
	}
	
	@Test
	void deltGivePutsItemInOnlinePlayersInventory() throws Exception {
		enable();
		Player steve = join("Steve");
		Player giver = join("Giver", "dt.commands");
		ConsoleCommandSender console = server.getConsoleSender();
		// Lowercase "steve" finds Steve and "DiaHoe" is accepted, so both words match regardless
		// of case.
		server.dispatchCommand(console, "/delt give steve DiaHoe");
		server.dispatchCommand(console, "/delt give Bob diahoe");
		server.dispatchCommand(console, "/delt give Steve hammer");
		// This giver has dt.commands but is not an operator; the banhammer request gets no item
		// and no reply.
		server.dispatchCommand(giver, "/delt give Steve banhammer");
		// Steve's hand was empty, so the hoe went to the hand and the inventory contents stay
		// empty.
		assertEquals(0, steve.getInventory().getContents().length);
		assertEquals(Material.DIAMOND_HOE, steve.getItemInHand().getType());
		assertEquals("Heavy Hoe", name(steve.getItemInHand()));
		assertEquals(List.of("[DT] CONSOLE has given you a Heavy DiaHoe!"), told(steve.getMessages()));
		assertEquals(List.of("[DT] You've given Steve a Heavy DiaHoe!", "[DT] Error: Player Bob was not found.",
				"[DT] Error: No valid 3nd argument was given!"), told(console.getMessages()));
		assertTrue(giver.getMessages().isEmpty());
		
		// The hand now holds the hoe, so the banhammer lands in the first inventory slot.
		server.dispatchCommand(console, "/delt give Steve banhammer");
		ItemStack[] contents = steve.getInventory().getContents();
		assertEquals(Material.GOLD_PICKAXE, contents[0].getType());
		assertEquals("The Golden Banhammer", name(contents[0]));
		assertEquals(DelzTools.loreBH, contents[0].getItemMeta().getLore());
	}
	
}
