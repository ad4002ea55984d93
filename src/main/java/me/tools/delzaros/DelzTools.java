/*
 * Builds a set of named, lored iron and diamond tools when the plugin is enabled, optionally
 * registers a configurable 3x3 crafting recipe for each, and fills static material lists from
 * boolean config flags. The /delt command handler then uses those same static item templates. With
 * no arguments it prints help, and with one it prints usage or toggles the static debug flag. With
 * two it swaps a player's held iron or diamond tool for the matching template while keeping its
 * wear, and with three it adds a template to a named online player's inventory. The items and
 * lists are only built in onEnable, so everything that reads them assumes enabling has already
 * run.
 */
package me.tools.delzaros;

import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main plugin class: the server constructs it, calls onEnable and onDisable, and routes commands
 * declared for this plugin to onCommand.
 */
public class DelzTools extends JavaPlugin{
	
	/**
	 * Logs through the shared logger named "Minecraft", so the enable and disable lines add the
	 * plugin name by hand from pdfFile.
	 */
	protected final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Read once at construction from the plugin description; supplies the name and version used in
	 * the log lines and in the no-argument help output.
	 */
	protected final PluginDescriptionFile pdfFile = this.getDescription();
	
	/**
	 * Toggled between 0 and 1 by /delt debug; it is static, so one value is shared by every
	 * caller, and nothing in this class reads it.
	 */
	protected static int debugMode = 0;
	
	/**
	 * Gold-bracketed dark-aqua tag that prefixes almost every chat message; it is static, so it is
	 * built once and concatenated into the instance message strings below.
	 */
	protected static String DT = ChatColor.GOLD+"["+ChatColor.DARK_AQUA+"DT"+ChatColor.GOLD +"] ";
	/**
	 * Display text only: the handler matches the command name "delt" case-insensitively, so this
	 * capitalised form appears in help and error messages but is never compared.
	 */
	protected static String DELT = "/Delt"; 
	
	/**
	 * Message templates built from DT when the instance is created. generalError is the red
	 * "Error:" prefix, reused by the two argument errors here and by the permission, console and
	 * player-not-found messages in onCommand.
	 */
	protected String 	generalError = DT + ChatColor.RED	+ "Error: "+ChatColor.GRAY,
						noValidArg2 = generalError + "No valid 2nd argument was given!",
						noValidArg3 = generalError + "No valid 3nd argument was given!",
						enchantSuccess = DT + ChatColor.GREEN + "Enchant success!";
	
	/* Ingame permissions */
	protected Permission dt = new Permission("dt.*");
	/**
	 * These nodes are registered with the server in onEnable, but onCommand checks only dt.* and
	 * dt.commands, and it checks them by string rather than through these objects.
	 */
	protected Permission commands = new Permission("dt.commands");
	protected Permission pickaxe = new Permission("dt.pickaxe");
	protected Permission axe = new Permission("dt.axe");
	protected Permission shovel = new Permission("dt.shovel");
	protected Permission hoe = new Permission("dt.hoe");
	
	/* lores of the items*/
	protected static ArrayList<String>
		loreHM = new ArrayList<String>(), loreTF = new ArrayList<String>(), 
		lorePE = new ArrayList<String>(), loreHF = new ArrayList<String>(),
		loreBH = new ArrayList<String>();
	
	/* Materials allowed for each effect (Heavy mining, Tree felling, Power excavating, Heavy farming)*/
	protected static ArrayList<Material>
		listHM = new ArrayList<Material>(), listTF = new ArrayList<Material>(), listTF2 = new ArrayList<Material>(),
		listPE = new ArrayList<Material>(), listHF = new ArrayList<Material>();
	
	/* the items  */
	protected static ItemStack ironPickAxe, ironAxe, ironSpade, ironHoe,
	diaPickAxe, diaAxe, diaSpade, diaHoe, banHammer;
	
	
	/**
	 * Only logs. The static items and lists are left populated after disabling.
	 */
	@Override
	public void onDisable() {
			logger.info(pdfFile.getName()+" has been disabled!");
	}

	
	
	/**
	 * Setup runs in a fixed order: config, listener, permissions and lore lists come first. Then,
	 * for each tool, the item template is built before its optional recipe, followed by the
	 * banhammer and the block lists. A recipe must follow its item because ShapedRecipe is
	 * constructed with the finished result ItemStack.
	 */
	@Override
	public void onEnable() {
		// Combines the description's name and version, e.g. name and version from plugin.yml, into
		// one line on the server log.
		logger.info(pdfFile.getName() + " Version "+pdfFile.getVersion() + " has been enabled");
		
		// Writes the bundled config.yml into the data folder only when no file exists there yet.
		// Every getConfig lookup below therefore reads the user's file, falling back to the
		// bundled defaults for keys it lacks.
		saveDefaultConfig();
		
		// The plugin manager is used for both listener registration and permission registration
		// below.
		PluginManager pm = getServer().getPluginManager();
		
		// Passes this plugin instance to the listener. Registration happens before the static
		// lists are filled; they are complete by the time this method returns.
		pm.registerEvents(new MyBlockListener(this), this);
		
		// addPermission throws IllegalArgumentException for a name already registered, for example
		// one also declared in plugin.yml, which would stop the rest of onEnable.
		pm.addPermission(dt);
		pm.addPermission(commands);
		pm.addPermission(pickaxe);
		pm.addPermission(axe);
		pm.addPermission(shovel);
		pm.addPermission(hoe);
		
		// Each lore list is passed to setLore for both the iron and the diamond variant of its
		// tool, so the two variants carry identical lore text.
		loreHM.add(ChatColor.YELLOW+"Heavy mining 1");
		loreTF.add(ChatColor.YELLOW+ "Tree felling 1");
		lorePE.add(ChatColor.YELLOW+ "Power excavating 1");
		loreHF.add(ChatColor.YELLOW+ "Heavy farming 1");
		// The banhammer is the only item with two lore lines; the lines show in the order they are
		// added.
		loreBH.add(ChatColor.YELLOW+"If you got to ban someone?");
		loreBH.add(ChatColor.YELLOW+"Why not do it with some style!");
		
		// getItemMeta returns a copy of the item's meta, so the name and lore only take effect
		// once setItemMeta writes the copy back onto the stack.
		ironPickAxe = new ItemStack(Material.IRON_PICKAXE);
		ItemMeta im1 = ironPickAxe.getItemMeta();
		im1.setDisplayName(ChatColor.AQUA+"Heavy Pickaxe");
		im1.setLore(loreHM);
		ironPickAxe.setItemMeta(im1);
		
		/*CONFIG for Heavy Mining pickaxe*/
		if(getConfig().getBoolean("enableRecipeHM")){	
			// Reads the nine strings ironHM.slot1 to ironHM.slot9, upper-cases them and looks each
			// one up by enum name, so "iron_ingot" resolves to IRON_INGOT. Slots run left to
			// right, top to bottom, so slot5 is the centre cell.
			Material	mat1 = Material.getMaterial(getConfig().getString("ironHM.slot1").toUpperCase()),
						mat2 = Material.getMaterial(getConfig().getString("ironHM.slot2").toUpperCase()),
						mat3 = Material.getMaterial(getConfig().getString("ironHM.slot3").toUpperCase()),
						mat4 = Material.getMaterial(getConfig().getString("ironHM.slot4").toUpperCase()),
						mat5 = Material.getMaterial(getConfig().getString("ironHM.slot5").toUpperCase()),
						mat6 = Material.getMaterial(getConfig().getString("ironHM.slot6").toUpperCase()),
						mat7 = Material.getMaterial(getConfig().getString("ironHM.slot7").toUpperCase()),
						mat8 = Material.getMaterial(getConfig().getString("ironHM.slot8").toUpperCase()),
						mat9 = Material.getMaterial(getConfig().getString("ironHM.slot9").toUpperCase());
			// The result is the template just built, so crafting yields the named, lored Heavy
			// Pickaxe rather than a plain one.
			ShapedRecipe recipe = new ShapedRecipe(ironPickAxe);
			// One letter per grid cell, with slotN mapped to the Nth letter: slot1 to 'a', slot5
			// to 'e', slot9 to 'i'.
			recipe.shape(new String[] { "abc", "def", "ghi" });
			// A slot configured as AIR gets no ingredient, which leaves its letter unbound in the
			// shape, so that cell must stay empty when crafting.
			if(mat1 != Material.AIR) recipe.setIngredient('a', mat1);
			if(mat2 != Material.AIR) recipe.setIngredient('b', mat2);
			if(mat3 != Material.AIR) recipe.setIngredient('c', mat3);
			if(mat4 != Material.AIR) recipe.setIngredient('d', mat4);
			if(mat5 != Material.AIR) recipe.setIngredient('e', mat5);
			if(mat6 != Material.AIR) recipe.setIngredient('f', mat6);
			if(mat7 != Material.AIR) recipe.setIngredient('g', mat7);
			if(mat8 != Material.AIR) recipe.setIngredient('h', mat8);
			if(mat9 != Material.AIR) recipe.setIngredient('i', mat9);
			// Added to the server immediately. The same enableRecipeHM flag also gates the diamond
			// pickaxe recipe below, which reads the diaHM keys instead.
			Bukkit.getServer().addRecipe(recipe);
		}
		
		// Same display name and lore list as the iron pickaxe; only the material and the recipe
		// keys differ.
		diaPickAxe = new ItemStack(Material.DIAMOND_PICKAXE);
		ItemMeta im2 = diaPickAxe.getItemMeta();
		im2.setDisplayName(ChatColor.AQUA+"Heavy Pickaxe");
		im2.setLore(loreHM);
		diaPickAxe.setItemMeta(im2);
		
		// The flag is read again rather than shared with the iron block, so both pickaxe recipes
		// are registered or neither is.
		if(getConfig().getBoolean("enableRecipeHM")){	
			// Same lookup as for the iron pickaxe, but from diaHM.slot1 to diaHM.slot9, so the two
			// pickaxes can have entirely different grids.
			Material	mat1 = Material.getMaterial(getConfig().getString("diaHM.slot1").toUpperCase()),
						mat2 = Material.getMaterial(getConfig().getString("diaHM.slot2").toUpperCase()),
						mat3 = Material.getMaterial(getConfig().getString("diaHM.slot3").toUpperCase()),
						mat4 = Material.getMaterial(getConfig().getString("diaHM.slot4").toUpperCase()),
						mat5 = Material.getMaterial(getConfig().getString("diaHM.slot5").toUpperCase()),
						mat6 = Material.getMaterial(getConfig().getString("diaHM.slot6").toUpperCase()),
						mat7 = Material.getMaterial(getConfig().getString("diaHM.slot7").toUpperCase()),
						mat8 = Material.getMaterial(getConfig().getString("diaHM.slot8").toUpperCase()),
						mat9 = Material.getMaterial(getConfig().getString("diaHM.slot9").toUpperCase());
			ShapedRecipe recipe = new ShapedRecipe(diaPickAxe);
			recipe.shape(new String[] { "abc", "def", "ghi" });
			if(mat1 != Material.AIR) recipe.setIngredient('a', mat1);
			if(mat2 != Material.AIR) recipe.setIngredient('b', mat2);
			if(mat3 != Material.AIR) recipe.setIngredient('c', mat3);
			if(mat4 != Material.AIR) recipe.setIngredient('d', mat4);
			if(mat5 != Material.AIR) recipe.setIngredient('e', mat5);
			if(mat6 != Material.AIR) recipe.setIngredient('f', mat6);
			if(mat7 != Material.AIR) recipe.setIngredient('g', mat7);
			if(mat8 != Material.AIR) recipe.setIngredient('h', mat8);
			if(mat9 != Material.AIR) recipe.setIngredient('i', mat9);
			Bukkit.getServer().addRecipe(recipe);
		}
		
		// Axe template with the Tree felling lore; both axe variants share loreTF.
		ironAxe = new ItemStack(Material.IRON_AXE);
		ItemMeta im3 = ironAxe.getItemMeta();
		im3.setDisplayName(ChatColor.AQUA+"Heavy Axe");
		im3.setLore(loreTF);
		ironAxe.setItemMeta(im3);
		
		// enableRecipeTF gates both axe recipes, which read from the ironTF and diaTF slot keys
		// respectively.
		if(getConfig().getBoolean("enableRecipeTF")){	
			Material	mat1 = Material.getMaterial(getConfig().getString("ironTF.slot1").toUpperCase()),
						mat2 = Material.getMaterial(getConfig().getString("ironTF.slot2").toUpperCase()),
						mat3 = Material.getMaterial(getConfig().getString("ironTF.slot3").toUpperCase()),
						mat4 = Material.getMaterial(getConfig().getString("ironTF.slot4").toUpperCase()),
						mat5 = Material.getMaterial(getConfig().getString("ironTF.slot5").toUpperCase()),
						mat6 = Material.getMaterial(getConfig().getString("ironTF.slot6").toUpperCase()),
						mat7 = Material.getMaterial(getConfig().getString("ironTF.slot7").toUpperCase()),
						mat8 = Material.getMaterial(getConfig().getString("ironTF.slot8").toUpperCase()),
						mat9 = Material.getMaterial(getConfig().getString("ironTF.slot9").toUpperCase());
			// The result is the named axe template, and the grid letters map to slots exactly as
			// for the pickaxe recipes.
			ShapedRecipe recipe = new ShapedRecipe(ironAxe);
			recipe.shape(new String[] { "abc", "def", "ghi" });
			if(mat1 != Material.AIR) recipe.setIngredient('a', mat1);
			if(mat2 != Material.AIR) recipe.setIngredient('b', mat2);
			if(mat3 != Material.AIR) recipe.setIngredient('c', mat3);
			if(mat4 != Material.AIR) recipe.setIngredient('d', mat4);
			if(mat5 != Material.AIR) recipe.setIngredient('e', mat5);
			if(mat6 != Material.AIR) recipe.setIngredient('f', mat6);
			if(mat7 != Material.AIR) recipe.setIngredient('g', mat7);
			if(mat8 != Material.AIR) recipe.setIngredient('h', mat8);
			if(mat9 != Material.AIR) recipe.setIngredient('i', mat9);
			Bukkit.getServer().addRecipe(recipe);
		}
		
		// The diamond axe copies the iron axe's name and lore, so the two variants differ only by
		// material.
		diaAxe = new ItemStack(Material.DIAMOND_AXE);
		ItemMeta im4 = diaAxe.getItemMeta();
		im4.setDisplayName(ChatColor.AQUA+"Heavy Axe");
		im4.setLore(loreTF);
		diaAxe.setItemMeta(im4);
		
		if(getConfig().getBoolean("enableRecipeTF")){	
			Material	mat1 = Material.getMaterial(getConfig().getString("diaTF.slot1").toUpperCase()),
						mat2 = Material.getMaterial(getConfig().getString("diaTF.slot2").toUpperCase()),
						mat3 = Material.getMaterial(getConfig().getString("diaTF.slot3").toUpperCase()),
						mat4 = Material.getMaterial(getConfig().getString("diaTF.slot4").toUpperCase()),
						mat5 = Material.getMaterial(getConfig().getString("diaTF.slot5").toUpperCase()),
						mat6 = Material.getMaterial(getConfig().getString("diaTF.slot6").toUpperCase()),
						mat7 = Material.getMaterial(getConfig().getString("diaTF.slot7").toUpperCase()),
						mat8 = Material.getMaterial(getConfig().getString("diaTF.slot8").toUpperCase()),
						mat9 = Material.getMaterial(getConfig().getString("diaTF.slot9").toUpperCase());
			ShapedRecipe recipe = new ShapedRecipe(diaAxe);
			recipe.shape(new String[] { "abc", "def", "ghi" });
			if(mat1 != Material.AIR) recipe.setIngredient('a', mat1);
			if(mat2 != Material.AIR) recipe.setIngredient('b', mat2);
			if(mat3 != Material.AIR) recipe.setIngredient('c', mat3);
			if(mat4 != Material.AIR) recipe.setIngredient('d', mat4);
			if(mat5 != Material.AIR) recipe.setIngredient('e', mat5);
			if(mat6 != Material.AIR) recipe.setIngredient('f', mat6);
			if(mat7 != Material.AIR) recipe.setIngredient('g', mat7);
			if(mat8 != Material.AIR) recipe.setIngredient('h', mat8);
			if(mat9 != Material.AIR) recipe.setIngredient('i', mat9);
			Bukkit.getServer().addRecipe(recipe);
		}
		
		// Shovel template with the Power excavating lore. The enchant subcommand calls it shovel,
		// while the material is named SPADE.
		ironSpade = new ItemStack(Material.IRON_SPADE);
		ItemMeta im5 = ironSpade.getItemMeta();
		im5.setDisplayName(ChatColor.AQUA+"Heavy Shovel");
		im5.setLore(lorePE);
		ironSpade.setItemMeta(im5);
		
		// enableRecipePE gates both shovel recipes, read from the ironPE and diaPE slot keys.
		if(getConfig().getBoolean("enableRecipePE")){	
			Material	mat1 = Material.getMaterial(getConfig().getString("ironPE.slot1").toUpperCase()),
						mat2 = Material.getMaterial(getConfig().getString("ironPE.slot2").toUpperCase()),
						mat3 = Material.getMaterial(getConfig().getString("ironPE.slot3").toUpperCase()),
						mat4 = Material.getMaterial(getConfig().getString("ironPE.slot4").toUpperCase()),
						mat5 = Material.getMaterial(getConfig().getString("ironPE.slot5").toUpperCase()),
						mat6 = Material.getMaterial(getConfig().getString("ironPE.slot6").toUpperCase()),
						mat7 = Material.getMaterial(getConfig().getString("ironPE.slot7").toUpperCase()),
						mat8 = Material.getMaterial(getConfig().getString("ironPE.slot8").toUpperCase()),
						mat9 = Material.getMaterial(getConfig().getString("ironPE.slot9").toUpperCase());
			ShapedRecipe recipe = new ShapedRecipe(ironSpade);
			recipe.shape(new String[] { "abc", "def", "ghi" });
			if(mat1 != Material.AIR) recipe.setIngredient('a', mat1);
			if(mat2 != Material.AIR) recipe.setIngredient('b', mat2);
			if(mat3 != Material.AIR) recipe.setIngredient('c', mat3);
			if(mat4 != Material.AIR) recipe.setIngredient('d', mat4);
			if(mat5 != Material.AIR) recipe.setIngredient('e', mat5);
			if(mat6 != Material.AIR) recipe.setIngredient('f', mat6);
			if(mat7 != Material.AIR) recipe.setIngredient('g', mat7);
			if(mat8 != Material.AIR) recipe.setIngredient('h', mat8);
			if(mat9 != Material.AIR) recipe.setIngredient('i', mat9);
			Bukkit.getServer().addRecipe(recipe);
		}
		
		// The diamond shovel shares lorePE and the "Heavy Shovel" name with the iron one.
		diaSpade = new ItemStack(Material.DIAMOND_SPADE);
		ItemMeta im6 = diaSpade.getItemMeta();
		im6.setDisplayName(ChatColor.AQUA+"Heavy Shovel");
		im6.setLore(lorePE);
		diaSpade.setItemMeta(im6);
		
		if(getConfig().getBoolean("enableRecipePE")){	
			Material	mat1 = Material.getMaterial(getConfig().getString("diaPE.slot1").toUpperCase()),
						mat2 = Material.getMaterial(getConfig().getString("diaPE.slot2").toUpperCase()),
						mat3 = Material.getMaterial(getConfig().getString("diaPE.slot3").toUpperCase()),
						mat4 = Material.getMaterial(getConfig().getString("diaPE.slot4").toUpperCase()),
						mat5 = Material.getMaterial(getConfig().getString("diaPE.slot5").toUpperCase()),
						mat6 = Material.getMaterial(getConfig().getString("diaPE.slot6").toUpperCase()),
						mat7 = Material.getMaterial(getConfig().getString("diaPE.slot7").toUpperCase()),
						mat8 = Material.getMaterial(getConfig().getString("diaPE.slot8").toUpperCase()),
						mat9 = Material.getMaterial(getConfig().getString("diaPE.slot9").toUpperCase());
			ShapedRecipe recipe = new ShapedRecipe(diaSpade);
			recipe.shape(new String[] { "abc", "def", "ghi" });
			if(mat1 != Material.AIR) recipe.setIngredient('a', mat1);
			if(mat2 != Material.AIR) recipe.setIngredient('b', mat2);
			if(mat3 != Material.AIR) recipe.setIngredient('c', mat3);
			if(mat4 != Material.AIR) recipe.setIngredient('d', mat4);
			if(mat5 != Material.AIR) recipe.setIngredient('e', mat5);
			if(mat6 != Material.AIR) recipe.setIngredient('f', mat6);
			if(mat7 != Material.AIR) recipe.setIngredient('g', mat7);
			if(mat8 != Material.AIR) recipe.setIngredient('h', mat8);
			if(mat9 != Material.AIR) recipe.setIngredient('i', mat9);
			Bukkit.getServer().addRecipe(recipe);
		}
		
		// Hoe template with the Heavy farming lore; both hoe variants share loreHF.
		ironHoe = new ItemStack(Material.IRON_HOE);
		ItemMeta im7 = ironHoe.getItemMeta();
		im7.setDisplayName(ChatColor.AQUA+"Heavy Hoe");
		im7.setLore(loreHF);
		ironHoe.setItemMeta(im7);
		
		// enableRecipeHF gates both hoe recipes, read from the ironHF and diaHF slot keys.
		if(getConfig().getBoolean("enableRecipeHF")){	
			Material	mat1 = Material.getMaterial(getConfig().getString("ironHF.slot1").toUpperCase()),
						mat2 = Material.getMaterial(getConfig().getString("ironHF.slot2").toUpperCase()),
						mat3 = Material.getMaterial(getConfig().getString("ironHF.slot3").toUpperCase()),
						mat4 = Material.getMaterial(getConfig().getString("ironHF.slot4").toUpperCase()),
						mat5 = Material.getMaterial(getConfig().getString("ironHF.slot5").toUpperCase()),
						mat6 = Material.getMaterial(getConfig().getString("ironHF.slot6").toUpperCase()),
						mat7 = Material.getMaterial(getConfig().getString("ironHF.slot7").toUpperCase()),
						mat8 = Material.getMaterial(getConfig().getString("ironHF.slot8").toUpperCase()),
						mat9 = Material.getMaterial(getConfig().getString("ironHF.slot9").toUpperCase());
			ShapedRecipe recipe = new ShapedRecipe(ironHoe);
			recipe.shape(new String[] { "abc", "def", "ghi" });
			if(mat1 != Material.AIR) recipe.setIngredient('a', mat1);
			if(mat2 != Material.AIR) recipe.setIngredient('b', mat2);
			if(mat3 != Material.AIR) recipe.setIngredient('c', mat3);
			if(mat4 != Material.AIR) recipe.setIngredient('d', mat4);
			if(mat5 != Material.AIR) recipe.setIngredient('e', mat5);
			if(mat6 != Material.AIR) recipe.setIngredient('f', mat6);
			if(mat7 != Material.AIR) recipe.setIngredient('g', mat7);
			if(mat8 != Material.AIR) recipe.setIngredient('h', mat8);
			if(mat9 != Material.AIR) recipe.setIngredient('i', mat9);
			Bukkit.getServer().addRecipe(recipe);
		}
		
		// The diamond hoe mirrors the iron hoe except for material and recipe keys.
		diaHoe = new ItemStack(Material.DIAMOND_HOE);
		ItemMeta im8 = diaHoe.getItemMeta();
		im8.setDisplayName(ChatColor.AQUA+"Heavy Hoe");
		im8.setLore(loreHF);
		diaHoe.setItemMeta(im8);
		
		// This is the last recipe block. Eight recipes at most are registered, two for each
		// enabled flag.
		if(getConfig().getBoolean("enableRecipeHF")){	
			Material	mat1 = Material.getMaterial(getConfig().getString("diaHF.slot1").toUpperCase()),
						mat2 = Material.getMaterial(getConfig().getString("diaHF.slot2").toUpperCase()),
						mat3 = Material.getMaterial(getConfig().getString("diaHF.slot3").toUpperCase()),
						mat4 = Material.getMaterial(getConfig().getString("diaHF.slot4").toUpperCase()),
						mat5 = Material.getMaterial(getConfig().getString("diaHF.slot5").toUpperCase()),
						mat6 = Material.getMaterial(getConfig().getString("diaHF.slot6").toUpperCase()),
						mat7 = Material.getMaterial(getConfig().getString("diaHF.slot7").toUpperCase()),
						mat8 = Material.getMaterial(getConfig().getString("diaHF.slot8").toUpperCase()),
						mat9 = Material.getMaterial(getConfig().getString("diaHF.slot9").toUpperCase());
			ShapedRecipe recipe = new ShapedRecipe(diaHoe);
			recipe.shape(new String[] { "abc", "def", "ghi" });
			if(mat1 != Material.AIR) recipe.setIngredient('a', mat1);
			if(mat2 != Material.AIR) recipe.setIngredient('b', mat2);
			if(mat3 != Material.AIR) recipe.setIngredient('c', mat3);
			if(mat4 != Material.AIR) recipe.setIngredient('d', mat4);
			if(mat5 != Material.AIR) recipe.setIngredient('e', mat5);
			if(mat6 != Material.AIR) recipe.setIngredient('f', mat6);
			if(mat7 != Material.AIR) recipe.setIngredient('g', mat7);
			if(mat8 != Material.AIR) recipe.setIngredient('h', mat8);
			if(mat9 != Material.AIR) recipe.setIngredient('i', mat9);
			// Registration is the final step for each recipe. Nothing in this class removes
			// recipes, so they stay in place after onDisable.
			Bukkit.getServer().addRecipe(recipe);
		}
		
		// Gold pickaxe template with no recipe. In this class it is only handed out through /delt
		// give by an operator sender.
		banHammer = new ItemStack(Material.GOLD_PICKAXE);
		ItemMeta im9 = banHammer.getItemMeta();
		im9.setDisplayName(ChatColor.GOLD+"The Golden Banhammer");
		im9.setLore(loreBH);
		banHammer.setItemMeta(im9);
		
		
		
		/* CONFIG */
		if(getConfig().getBoolean("blocksHM.stone")) 				listHM.add(Material.STONE);      
		// Each blocksHM flag adds one material to listHM. A key absent from the user's file falls
		// back to the bundled default, and getBoolean yields false if the key is absent there too,
		// leaving that block out.
		if(getConfig().getBoolean("blocksHM.cobblestone")) 			listHM.add(Material.COBBLESTONE); 
		if(getConfig().getBoolean("blocksHM.cobblestone_stairs")) 	listHM.add(Material.COBBLESTONE_STAIRS);
		if(getConfig().getBoolean("blocksHM.mossy_cobblestone")) 	listHM.add(Material.MOSSY_COBBLESTONE);
		if(getConfig().getBoolean("blocksHM.brick")) 				listHM.add(Material.BRICK); 
		if(getConfig().getBoolean("blocksHM.brick_stairs")) 		listHM.add(Material.BRICK_STAIRS);
		if(getConfig().getBoolean("blocksHM.stone_brick")) 			listHM.add(Material.SMOOTH_BRICK); // Stone brick officialy "smooth_brick"
		if(getConfig().getBoolean("blocksHM.stone_brick_stairs")) 	listHM.add(Material.SMOOTH_STAIRS); // official "smooth_stairs"
		if(getConfig().getBoolean("blocksHM.sandstone")) 			listHM.add(Material.SANDSTONE);
		if(getConfig().getBoolean("blocksHM.sandstone_stairs")) 	listHM.add(Material.SANDSTONE_STAIRS);
		if(getConfig().getBoolean("blocksHM.red_sandstone")) 		listHM.add(Material.RED_SANDSTONE);
		if(getConfig().getBoolean("blocksHM.red_sandstone_stairs")) listHM.add(Material.RED_SANDSTONE_STAIRS);
		if(getConfig().getBoolean("blocksHM.stained_clay")) 		listHM.add(Material.STAINED_CLAY);
		if(getConfig().getBoolean("blocksHM.hardened_clay")) 		listHM.add(Material.HARD_CLAY); // hardened/hard_clay
		if(getConfig().getBoolean("blocksHM.coal_ore")) 			listHM.add(Material.COAL_ORE);     
		if(getConfig().getBoolean("blocksHM.coal_block")) 			listHM.add(Material.COAL_BLOCK); 
		if(getConfig().getBoolean("blocksHM.iron_ore")) 			listHM.add(Material.IRON_ORE);   
		if(getConfig().getBoolean("blocksHM.iron_block")) 			listHM.add(Material.IRON_BLOCK); 
		if(getConfig().getBoolean("blocksHM.gold_ore")) 			listHM.add(Material.GOLD_ORE);  
		if(getConfig().getBoolean("blocksHM.gold_block")) 			listHM.add(Material.GOLD_BLOCK);
		// The single redstone_ore flag controls two materials: this line adds the normal ore and
		// the next adds the glowing form, so both states of the same block are treated alike.
		if(getConfig().getBoolean("blocksHM.redstone_ore")) 		listHM.add(Material.REDSTONE_ORE);
		if(getConfig().getBoolean("blocksHM.redstone_ore")) 		listHM.add(Material.GLOWING_REDSTONE_ORE);
		if(getConfig().getBoolean("blocksHM.redstone_block")) 		listHM.add(Material.REDSTONE_BLOCK);
		if(getConfig().getBoolean("blocksHM.lapis_ore")) 			listHM.add(Material.LAPIS_ORE);
		if(getConfig().getBoolean("blocksHM.lapis_block")) 			listHM.add(Material.LAPIS_BLOCK); 
		if(getConfig().getBoolean("blocksHM.emerald_ore")) 			listHM.add(Material.EMERALD_ORE);    
		if(getConfig().getBoolean("blocksHM.emerald_block")) 		listHM.add(Material.EMERALD_BLOCK); 
		if(getConfig().getBoolean("blocksHM.diamond_ore")) 			listHM.add(Material.DIAMOND_ORE);   
		if(getConfig().getBoolean("blocksHM.diamond_block")) 		listHM.add(Material.DIAMOND_BLOCK); 
		if(getConfig().getBoolean("blocksHM.netherrack")) 			listHM.add(Material.NETHERRACK);
		if(getConfig().getBoolean("blocksHM.nether_brick")) 		listHM.add(Material.NETHER_BRICK); 
		if(getConfig().getBoolean("blocksHM.nether_brick_stairs")) 	listHM.add(Material.NETHER_BRICK_STAIRS); 
		if(getConfig().getBoolean("blocksHM.quartz_ore")) 			listHM.add(Material.QUARTZ_ORE); 
		if(getConfig().getBoolean("blocksHM.quartz_block")) 		listHM.add(Material.QUARTZ_BLOCK); 
		if(getConfig().getBoolean("blocksHM.quartz_stairs")) 		listHM.add(Material.QUARTZ_STAIRS); 
		if(getConfig().getBoolean("blocksHM.glowstone")) 			listHM.add(Material.GLOWSTONE); 
		// End stone is listed under its enum name ENDER_STONE, while the config key uses
		// end_stone.
		if(getConfig().getBoolean("blocksHM.end_stone")) 			listHM.add(Material.ENDER_STONE); 
		
		
		// One blocksTF.log flag adds both log materials, LOG and LOG_2, which together cover all
		// six wood types.
		if(getConfig().getBoolean("blocksTF.log")) listTF.add(Material.LOG);
		if(getConfig().getBoolean("blocksTF.log")) listTF.add(Material.LOG_2);
		
		// listTF2 is a wider wood list with its own blocksTF2 keys. One flag per group adds every
		// wood variant: for example, blocksTF2.fences adds all six fence materials.
		if(getConfig().getBoolean("blocksTF2.log")) listTF2.add(Material.LOG);
		if(getConfig().getBoolean("blocksTF2.log")) listTF2.add(Material.LOG_2);
		if(getConfig().getBoolean("blocksTF2.wood")) listTF2.add(Material.WOOD);
		if(getConfig().getBoolean("blocksTF2.wood_stairs")) listTF2.add(Material.WOOD_STAIRS);
		if(getConfig().getBoolean("blocksTF2.fences")) listTF2.add(Material.FENCE);
		if(getConfig().getBoolean("blocksTF2.fences")) listTF2.add(Material.SPRUCE_FENCE);
		if(getConfig().getBoolean("blocksTF2.fences")) listTF2.add(Material.BIRCH_FENCE);
		if(getConfig().getBoolean("blocksTF2.fences")) listTF2.add(Material.JUNGLE_FENCE);
		if(getConfig().getBoolean("blocksTF2.fences")) listTF2.add(Material.ACACIA_FENCE);
		if(getConfig().getBoolean("blocksTF2.fences")) listTF2.add(Material.DARK_OAK_FENCE);
		if(getConfig().getBoolean("blocksTF2.fence_gates")) listTF2.add(Material.FENCE_GATE);
		if(getConfig().getBoolean("blocksTF2.fence_gates")) listTF2.add(Material.SPRUCE_FENCE_GATE);
		if(getConfig().getBoolean("blocksTF2.fence_gates")) listTF2.add(Material.BIRCH_FENCE_GATE);
		if(getConfig().getBoolean("blocksTF2.fence_gates")) listTF2.add(Material.JUNGLE_FENCE_GATE);
		if(getConfig().getBoolean("blocksTF2.fence_gates")) listTF2.add(Material.ACACIA_FENCE_GATE);
		if(getConfig().getBoolean("blocksTF2.fence_gates")) listTF2.add(Material.DARK_OAK_FENCE_GATE);
		
		
		// listPE and listHF are filled from separate keys even where they name the same materials,
		// so grass or dirt can be enabled for one list and not the other.
		if(getConfig().getBoolean("blocksPE.grass")) listPE.add(Material.GRASS);
		if(getConfig().getBoolean("blocksPE.dirt")) listPE.add(Material.DIRT);
		if(getConfig().getBoolean("blocksPE.soil")) listPE.add(Material.SOIL);
		if(getConfig().getBoolean("blocksPE.sand")) listPE.add(Material.SAND);
		if(getConfig().getBoolean("blocksPE.gravel")) listPE.add(Material.GRAVEL); 
		if(getConfig().getBoolean("blocksPE.clay")) listPE.add(Material.CLAY); 
		// SNOW is the thin snow layer and SNOW_BLOCK the full block, and each has its own flag.
		if(getConfig().getBoolean("blocksPE.snow")) listPE.add(Material.SNOW); 
		if(getConfig().getBoolean("blocksPE.snow_block")) listPE.add(Material.SNOW_BLOCK); 
		if(getConfig().getBoolean("blocksPE.mycelium")) listPE.add(Material.MYCEL); 
		if(getConfig().getBoolean("blocksPE.soul_sand")) listPE.add(Material.SOUL_SAND); 
		
		// The farming list holds at most the three blocks grass, dirt and SOIL (farmland).
		if(getConfig().getBoolean("blocksHF.grass")) listHF.add(Material.GRASS);   
		if(getConfig().getBoolean("blocksHF.dirt")) listHF.add(Material.DIRT);
		if(getConfig().getBoolean("blocksHF.soil")) listHF.add(Material.SOIL);
		
	}

	/**
	 * Covers the deprecated getItemInHand, setItemInHand, getDurability and setDurability calls
	 * below. The method returns false, so the server shows its usage text, when the command isn't
	 * delt or no branch matches: four or more arguments, or two from a sender that is neither a
	 * player nor the console.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		// Compares the registered command name, not the typed label, so any alias declared for the
		// command also lands here.
		if(cmd.getName().equalsIgnoreCase("delt")){
			
			// Holding either dt.* or dt.commands is enough. The check runs before any argument is
			// read, so even the bare help listing requires it.
			if(!sender.hasPermission("dt.*")  && !sender.hasPermission("dt.commands")){
				 sender.sendMessage(generalError + "You don't have permission for " + ChatColor.YELLOW + DELT + ChatColor.GRAY + "!"); 
				return true;
			}
			
			// Help listing: plugin name and version from the description, then the two public
			// subcommands. debug is left out of it.
			if (args.length == 0){
				sender.sendMessage(DT + ChatColor.DARK_AQUA + pdfFile.getName() + ChatColor.YELLOW + " " + pdfFile.getVersion());
				sender.sendMessage(ChatColor.GOLD + "Author: " + ChatColor.YELLOW + "ExampleAuthor");
				sender.sendMessage(ChatColor.GOLD + "Commands:");
				sender.sendMessage(ChatColor.DARK_AQUA + DELT + ChatColor.YELLOW + " give"); 
				sender.sendMessage(ChatColor.DARK_AQUA + DELT + ChatColor.YELLOW + " enchant"); 
				return true;
			}
			
			// With one argument only the first word matters. An unrecognised word sends nothing,
			// but still returns true, so no usage text appears.
			if (args.length == 1){
			if (args[0].equalsIgnoreCase("give")){
				sender.sendMessage(DT+ ChatColor.GOLD + "Example: " + ChatColor.DARK_AQUA + DELT + " give " + ChatColor.YELLOW + "PLAYER diapickaxe");
				sender.sendMessage(DT+ ChatColor.GOLD + "Arguments: " + ChatColor.YELLOW +"iron/diapickaxe"+ ChatColor.DARK_AQUA + ", " + ChatColor.YELLOW +"iron/diaaxe"+ ChatColor.DARK_AQUA + ", " + ChatColor.YELLOW +"iron/diashovel"+ ChatColor.DARK_AQUA + ".");
				sender.sendMessage(ChatColor.DARK_AQUA + "and "+ ChatColor.YELLOW +"iron/diahoe");
			}
			else if (args[0].equalsIgnoreCase("enchant")){
				sender.sendMessage(DT + ChatColor.GOLD +"Example: "+ ChatColor.DARK_AQUA + DELT + " enchant "+ ChatColor.YELLOW + "pickaxe");
				sender.sendMessage(DT+ ChatColor.GOLD + "Arguments: " + ChatColor.YELLOW +"pickaxe"+ ChatColor.DARK_AQUA + ", " + ChatColor.YELLOW +"axe"+ ChatColor.DARK_AQUA + ", " + ChatColor.YELLOW +"shovel "+ ChatColor.DARK_AQUA + "and " + ChatColor.YELLOW +"hoe"+ChatColor.DARK_AQUA+ "." );
			}
			else if(args[0].equalsIgnoreCase("debug")){
					// Toggles between 0 and 1. Because the flag is static, one sender's toggle
					// changes it for everyone until it is toggled again.
					if(debugMode == 0){
						debugMode = 1;
						sender.sendMessage(ChatColor.DARK_GREEN + "DEBUG " + ChatColor.RESET + "mode has been " + ChatColor.GREEN + "enabled");
					}
					else {
						debugMode = 0;
						sender.sendMessage(ChatColor.DARK_GREEN + "DEBUG " + ChatColor.RESET + "mode has been " + ChatColor.RED + "disabled");
					}
			}
			
			return true;
			}
			
			// Two arguments from a player: the held item's type and damage are read once before
			// the subcommand is matched.
			if (args.length == 2 && sender instanceof Player) {
			Player player = (Player) sender;
			Material itemInHand = player.getItemInHand().getType();
			// Durability here is damage taken. Copying it keeps the wear of the replaced tool: a
			// pickaxe with 40 damage becomes a Heavy Pickaxe with 40 damage.
			short dura = player.getItemInHand().getDurability();
						
				// Matches enchant plus a tool word. Only iron and diamond variants are accepted;
				// any other held item gets a tool-specific error and stays in the hand.
				if (args[0].equalsIgnoreCase("enchant") && args[1].equalsIgnoreCase("pickaxe") && sender instanceof Player) {
					if(itemInHand == Material.IRON_PICKAXE){
						// The template goes into the hand and the damage onto the held copy, so the
						// template that the give subcommand hands out stays unworn.
						player.setItemInHand(ironPickAxe);
						player.getItemInHand().setDurability(dura);
						player.sendMessage(enchantSuccess);
					}
					else if(itemInHand == Material.DIAMOND_PICKAXE){
						player.setItemInHand(diaPickAxe);
						player.getItemInHand().setDurability(dura);
						player.sendMessage(enchantSuccess);
					}
					else player.sendMessage(generalError + "Thats not an Iron or Diamond " + ChatColor.YELLOW + "Pickaxe.");
				}
				else if (args[0].equalsIgnoreCase("enchant") && args[1].equalsIgnoreCase("axe") && sender instanceof Player) {
					if(itemInHand == Material.IRON_AXE){
						player.setItemInHand(ironAxe);
						player.getItemInHand().setDurability(dura);
						player.sendMessage(enchantSuccess);
					}
					else if(itemInHand == Material.DIAMOND_AXE){
						player.setItemInHand(diaAxe);
						player.getItemInHand().setDurability(dura);
						player.sendMessage(enchantSuccess);
					}
					else player.sendMessage(generalError + "Thats not an Iron or Diamond " + ChatColor.YELLOW + "Axe.");
				}
				else if (args[0].equalsIgnoreCase("enchant") && args[1].equalsIgnoreCase("shovel") && sender instanceof Player) {
					if(itemInHand == Material.IRON_SPADE){
						player.setItemInHand(ironSpade);
						player.getItemInHand().setDurability(dura);
						player.sendMessage(enchantSuccess);
					}
					else if(itemInHand == Material.DIAMOND_SPADE){
						player.setItemInHand(diaSpade);
						player.getItemInHand().setDurability(dura);
						player.sendMessage(enchantSuccess);
					}
					else player.sendMessage(generalError + "Thats not an Iron or Diamond " + ChatColor.YELLOW + "Shovel.");
				}
				else if (args[0].equalsIgnoreCase("enchant") && args[1].equalsIgnoreCase("hoe") && sender instanceof Player) {
					if(itemInHand == Material.IRON_HOE){
						player.setItemInHand(ironHoe);
						player.getItemInHand().setDurability(dura);
						player.sendMessage(enchantSuccess);
					}
					else if(itemInHand == Material.DIAMOND_HOE){
						player.setItemInHand(diaHoe);
						player.getItemInHand().setDurability(dura);
						player.sendMessage(enchantSuccess);
					}
					else player.sendMessage(generalError + "Thats not an Iron or Diamond " + ChatColor.YELLOW + "Hoe.");
				}
				else player.sendMessage(noValidArg2);
			
			return true;
			}
			
			// The console cannot hold an item, so enchant is refused with a message. Any other
			// two-word input from the console returns true silently.
			if (args.length == 2 && sender instanceof ConsoleCommandSender){
				if(args[0].equalsIgnoreCase("enchant")) sender.sendMessage(generalError+"Cannot use enchant command in the console!");
				return true;
			}
			
			// Three arguments: scans online players for a case-insensitive name match with
			// args[1]. Only the give subcommand marks a match, so any other first word reports the
			// player as not found.
			if (args.length == 3){
				boolean PlayerFound = false;
				// Green exclamation mark appended to every give confirmation.
				String after = ChatColor.GREEN + "!";
				
				for(Player target : Bukkit.getServer().getOnlinePlayers())
				{
					// Steve and steve match the same player. The break in each branch stops the
					// scan at the first matching name.
					if (args[0].equalsIgnoreCase("give") && target.getName().equalsIgnoreCase(args[1]))
					{
						PlayerFound = true;
							// Item words are matched case-insensitively. An unknown word falls to
							// the final else, which sends noValidArg3 and gives nothing.
							if (args[2].equalsIgnoreCase("ironpickaxe")){
								// Adds one copy of the template to the target's inventory.
								target.getInventory().addItem(new ItemStack[] { ironPickAxe });
								// args[2] is echoed as typed, so /delt give Steve IronPickaxe
								// tells both sides "Heavy IronPickaxe".
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you a "+ ChatColor.YELLOW+"Heavy " + args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" a "+ChatColor.YELLOW+"Heavy " + args[2] + after);
								// Ends the player scan once the item has been given, so at most
								// one player receives it.
								break;
							}
							else if (args[2].equalsIgnoreCase("diapickaxe")){
								target.getInventory().addItem(new ItemStack[] { diaPickAxe });
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you a "+ ChatColor.YELLOW+"Heavy " + args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" a "+ChatColor.YELLOW+"Heavy " + args[2] + after);
								break;
							}
							else if (args[2].equalsIgnoreCase("ironaxe")){
								target.getInventory().addItem(new ItemStack[] { ironAxe });
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you a "+ ChatColor.YELLOW+"Heavy " + args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" a "+ChatColor.YELLOW+"Heavy " + args[2] + after);
								break;
							}
							else if (args[2].equalsIgnoreCase("diaaxe")){
								target.getInventory().addItem(new ItemStack[] { diaAxe });
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you a "+ ChatColor.YELLOW+"Heavy " + args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" a "+ChatColor.YELLOW+"Heavy " + args[2] + after);
								break;
							}
							else if (args[2].equalsIgnoreCase("ironshovel")){
								target.getInventory().addItem(new ItemStack[] { ironSpade });
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you a "+ ChatColor.YELLOW+"Heavy " + args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" a "+ChatColor.YELLOW+"Heavy " + args[2] + after);
								break;
							}
							else if (args[2].equalsIgnoreCase("diashovel")){
								target.getInventory().addItem(new ItemStack[] { diaSpade });
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you a "+ ChatColor.YELLOW+"Heavy " + args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" a "+ChatColor.YELLOW+"Heavy " + args[2] + after);
								break;
							}
							else if (args[2].equalsIgnoreCase("ironhoe")){
								target.getInventory().addItem(new ItemStack[] { ironHoe });
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you a "+ ChatColor.YELLOW+"Heavy " + args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" a "+ChatColor.YELLOW+"Heavy " + args[2] + after);
								break;
							}
							else if (args[2].equalsIgnoreCase("diahoe")){
								target.getInventory().addItem(new ItemStack[] { diaHoe });
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you a "+ ChatColor.YELLOW+"Heavy " + args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" a "+ChatColor.YELLOW+"Heavy " + args[2] + after);
								break;
							}
							else if (args[2].equalsIgnoreCase("banhammer")){
								// only operators may hand out the banhammer; others get no reply
								if (!sender.isOp()) continue;
								// Only operator senders get here. For anyone else the continue
								// above has already set PlayerFound, so neither a give nor a
								// not-found message is sent.
								target.getInventory().addItem(new ItemStack[] { banHammer });
								// Uses "THE" and omits "Heavy", since the banhammer is not one of
								// the tool templates.
								target.sendMessage(DT + ChatColor.YELLOW + sender.getName() + ChatColor.GREEN + " has given you THE "+ ChatColor.YELLOW+ args[2] + after);
								sender.sendMessage(DT + ChatColor.GREEN+"You've given "+ ChatColor.YELLOW + target.getName() + ChatColor.GREEN +" THE "+ChatColor.YELLOW+ args[2] + after);
								break;
							}
							else
						sender.sendMessage(noValidArg3);
					}
				}
				// True only when no online name matched, or when the first word was not give,
				// because the flag is set only inside the give match.
				if (!PlayerFound)
				{
					sender.sendMessage(generalError+"Player " + ChatColor.YELLOW+ args[1] + ChatColor.GRAY +" was not found.");
					return true;
				}
				// Every three-argument path returns true, whether or not anything was given.
				return true;
			}
		
		}
		// Reached for non-delt commands and for argument shapes no branch handles, letting the
		// server print the usage text.
		return false;
	}

}
