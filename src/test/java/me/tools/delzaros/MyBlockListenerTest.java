/*
 * Exercises the block listener by building block layouts with fill, then acting as players who
 * break, right-click, sneak-right-click, hit or craft. Each test then counts block types in boxes
 * and reads durability, names and stripped messages. Results depend on the held tool, its mode and
 * the player's nodes. A mode starts at its default and changes only through switchModes, and only
 * players whose join the enabled plugin saw have modes.
 */
package me.tools.delzaros;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.DIRT;
import static org.bukkit.Material.FENCE;
import static org.bukkit.Material.GRASS;
import static org.bukkit.Material.IRON_BLOCK;
import static org.bukkit.Material.LEAVES;
import static org.bukkit.Material.LOG;
import static org.bukkit.Material.SAND;
import static org.bukkit.Material.SOIL;
import static org.bukkit.Material.STICK;
import static org.bukkit.Material.STONE;
import static org.bukkit.Material.WOOD;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The listener's jobs: crafting, join, modes, the four Heavy tools and the banhammer. */
class MyBlockListenerTest extends PluginTestBase {
	
	private Block block(int x, int y, int z){
		return server.getWorld().getBlockAt(x, y, z);
	}
	
	/**
	 * Bounds are inclusive, so -1,0,-1 to 1,0,1 is a 3x3 layer of 9 blocks.
	 */
	private void fill(int x1, int y1, int z1, int x2, int y2, int z2, Material type){
		for(int x = x1; x <= x2; x++) for(int y = y1; y <= y2; y++) for(int z = z1; z <= z2; z++) block(x, y, z).setType(type);
	}
	
	private int count(Material type, int x1, int y1, int z1, int x2, int y2, int z2){
		int n = 0;
		for(int x = x1; x <= x2; x++) for(int y = y1; y <= y2; y++) for(int z = z1; z <= z2; z++) if(block(x, y, z).getType() == type) n++;
		return n;
	}
	
	/**
	 * Each sneaking right-click in the air switches the held tool's mode once. Sneaking is turned
	 * off afterwards so that later right-clicks act normally, and messages are cleared so later
	 * checks see only new ones.
	 */
	private List<String> switchModes(Player player, int times){
		player.setSneaking(true);
		for(int i = 0; i < times; i++) player.rightClick(null, null);
		player.setSneaking(false);
		List<String> said = told(player.getMessages());
		player.getMessages().clear();
		return said;
	}
	
	@Test
	void craftingMatchingGridMakesHeavyToolOnlyWithItsPermission() throws Exception {
		enable();
		Player smith = join("Smith", "dt.pickaxe");
		Player nobody = join("Nobody", "dt.axe");
		// Row by row, this is three iron blocks across the top and a stick in the middle of each
		// lower row.
		Material[] grid = { IRON_BLOCK, IRON_BLOCK, IRON_BLOCK, AIR, STICK, AIR, AIR, STICK, AIR };
		server.craft(smith, grid);
		server.craft(nobody, grid);
		ItemStack made = smith.getItemInHand();
		assertEquals(Material.IRON_PICKAXE, made.getType());
		assertEquals("Heavy Pickaxe", name(made));
		assertEquals(DelzTools.loreHM, made.getItemMeta().getLore());
		assertEquals(AIR, nobody.getItemInHand().getType());
		assertEquals(List.of("[DT] Error: You do not have permission to craft that!"), told(nobody.getMessages()));
		fill(-1, 0, -1, 1, 0, 1, STONE);
		// A crafted tool works as a Heavy Pickaxe at once, clearing the whole 3x3 layer.
		smith.breakBlock(block(0, 0, 0), BlockFace.UP);
		assertEquals(0, count(STONE, -1, 0, -1, 1, 0, 1));
	}
	
	@Test
	void joinSetsToolModesAndPlayersOnlineBeforeEnableAreToldToRejoin() throws Exception {
		// This player joined before enable, so the listener never saw the join and holds no modes;
		// rejoining fixes that.
		Player early = joinOp("Early");
		enable();
		giveAndHold(early, "ironpickaxe");
		assertEquals(List.of("[DT] Error: Player specific settings could not be found, please rejoin the server!"), switchModes(early, 1));
		server.quit(early);
		Player rejoined = joinOp("Early");
		giveAndHold(rejoined, "ironpickaxe");
		assertEquals(List.of("[DT] Heavy Pickaxe: Precision"), switchModes(rejoined, 1));
	}
	
	@Test
	void sneakingRightClickCyclesEachToolsModes() throws Exception {
		enable();
		List<String> said = new ArrayList<String>();
		Player op = null;
		for(String tool : List.of("ironpickaxe", "diaaxe", "ironshovel", "diahoe")){
			op = joinOp("Op" + tool);
			giveAndHold(op, tool);
			said.addAll(switchModes(op, 3));
		}
		// Two-mode tools alternate, so the first switch from the default 3x3 shows Precision. The
		// axe has three modes and reaches Tree felling again on the third switch.
		assertEquals(List.of("[DT] Heavy Pickaxe: Precision", "[DT] Heavy Pickaxe: 3x3", "[DT] Heavy Pickaxe: Precision",
				"[DT] Heavy Axe: Precision", "[DT] Heavy Axe: 3x3", "[DT] Heavy Axe: Tree felling",
				"[DT] Heavy Shovel: Precision", "[DT] Heavy Shovel: 3x3", "[DT] Heavy Shovel: Precision",
				"[DT] Heavy Hoe: Precision", "[DT] Heavy Hoe: 3x3", "[DT] Heavy Hoe: Precision"), said);
		block(0, 0, 0).setType(GRASS);
		op.setSneaking(true);
		// While sneaking, right-clicking grass with the hoe only switches its mode and tills
		// nothing.
		op.rightClick(block(0, 0, 0), BlockFace.UP);
		assertEquals(GRASS, block(0, 0, 0).getType());
		assertEquals(List.of("[DT] Heavy Hoe: 3x3"), told(op.getMessages()));
	}
	
	@Test
	void heavyPickaxeBreaksListedBlocksAcrossTheFaceHit() throws Exception {
		enable();
		Player op = joinOp("Op");
		giveAndHold(op, "diapickaxe");
		fill(-1, -1, -1, 1, 1, 1, STONE);
		block(1, 0, 1).setType(DIRT);
		// Face UP picks layer y=0. Its 8 stones go and the dirt stays, which leaves 26 - 8 = 18
		// stones. Wear is 7, one for each stone broken around the centre.
		op.breakBlock(block(0, 0, 0), BlockFace.UP);
		assertEquals(0, count(STONE, -1, 0, -1, 1, 0, 1));
		assertEquals(DIRT, block(1, 0, 1).getType());
		assertEquals(18, count(STONE, -1, -1, -1, 1, 1, 1));
		assertEquals(7, op.getItemInHand().getDurability());
		
		fill(-1, 10, -1, 1, 12, 1, STONE);
		// Face NORTH picks the plane z=0. All 9 stones go and wear rises by 8, from 7 to 15.
		op.breakBlock(block(0, 11, 0), BlockFace.NORTH);
		assertEquals(0, count(STONE, -1, 10, 0, 1, 12, 0));
		assertEquals(18, count(STONE, -1, 10, -1, 1, 12, 1));
		assertEquals(15, op.getItemInHand().getDurability());
		
		// One switch takes the default 3x3 to Precision, which breaks only the hit block and adds
		// no wear.
		switchModes(op, 1);
		fill(-1, 20, -1, 1, 20, 1, STONE);
		op.breakBlock(block(0, 20, 0), BlockFace.UP);
		assertEquals(8, count(STONE, -1, 20, -1, 1, 20, 1));
		assertEquals(15, op.getItemInHand().getDurability());
	}
	
	@Test
	void heavyAxeFellsTreeAndBreaksWoodAcrossTheFaceIn3x3Mode() throws Exception {
		enable();
		Player op = joinOp("Op");
		giveAndHold(op, "ironaxe");
		fill(-1, 4, -1, 1, 7, 1, LEAVES);
		// The log column overwrites the leaves at y=4 and y=5, and one leaf sits outside the box
		// at 2,5,0.
		fill(0, 0, 0, 0, 5, 0, LOG);
		block(2, 5, 0).setType(LEAVES);
		// In the default Tree felling mode, all six logs and the leaves in the box go, but the
		// outside leaf stays. The expected wear of 5 equals the logs above the one hit.
		op.breakBlock(block(0, 0, 0), BlockFace.NORTH);
		assertEquals(0, count(LOG, 0, 0, 0, 0, 5, 0));
		assertEquals(0, count(LEAVES, -1, 0, -1, 1, 9, 1));
		assertEquals(LEAVES, block(2, 5, 0).getType());
		assertEquals(5, op.getItemInHand().getDurability());
		
		switchModes(op, 2);
		fill(-1, 20, -1, 1, 20, 1, WOOD);
		block(1, 20, 1).setType(FENCE);
		block(-1, 20, -1).setType(STONE);
		// In layer y=20, the 7 planks and the fence go and the stone stays. Wear rises by 7, from
		// 5 to 12.
		op.breakBlock(block(0, 20, 0), BlockFace.UP);
		assertEquals(8, count(AIR, -1, 20, -1, 1, 20, 1));
		assertEquals(STONE, block(-1, 20, -1).getType());
		assertEquals(12, op.getItemInHand().getDurability());
	}
	
	@Test
	void heavyShovelDigsDirtAndSandAcrossTheFaceHit() throws Exception {
		enable();
		Player op = joinOp("Op");
		giveAndHold(op, "diashovel");
		fill(-1, -1, -1, 1, 1, 1, DIRT);
		fill(0, 1, -1, 0, 1, 1, SAND);
		block(0, -1, 1).setType(STONE);
		// Face WEST picks the plane x=0, which holds 3 sand, 5 dirt and the stone. The 8 others
		// go, wear is 7, and 27 - 3 - 1 - 5 = 18 dirt remain.
		op.breakBlock(block(0, 0, 0), BlockFace.WEST);
		assertEquals(8, count(AIR, 0, -1, -1, 0, 1, 1));
		assertEquals(STONE, block(0, -1, 1).getType());
		assertEquals(18, count(DIRT, -1, -1, -1, 1, 1, 1));
		assertEquals(7, op.getItemInHand().getDurability());
	}
	
	@Test
	void heavyHoeTillsThe3x3AroundTheClickedBlock() throws Exception {
		enable();
		Player op = joinOp("Op");
		giveAndHold(op, "ironhoe");
		fill(-2, 0, -2, 2, 0, 2, GRASS);
		// A plain right-click tills the 3x3 around the clicked block and leaves the outer ring of
		// 25 - 9 = 16 grass.
		op.rightClick(block(0, 0, 0), BlockFace.UP);
		assertEquals(9, count(SOIL, -1, 0, -1, 1, 0, 1));
		assertEquals(16, count(GRASS, -2, 0, -2, 2, 0, 2));
		assertEquals(8, op.getItemInHand().getDurability());
	}
	
	@Test
	void banhammerBansPlayersButSparesOperatorsAndItsCreator() throws Exception {
		enable();
		Player op = joinOp("Op");
		Player admin = joinOp("Admin");
		// Unlike the other players, this one joins with a fixed UUID rather than a random one.
		Player creator = server.join("Creator", false, UUID.fromString("11111111-2222-4333-8444-555555555555"));
		Player pat = join("Pat");
		giveAndHold(op, "banhammer");
		// The operator and the fixed-UUID player are spared and Pat is banned; the ban notice
		// comes as two messages.
		op.hit(admin);
		op.hit(creator);
		op.hit(pat);
		assertEquals(List.of("The banhammer does not affect OP's, for safety purposes.",
				"You strike Creator with the mighty Banhammer but it refuses to harm its creator!",
				"With a mighty sweep of your Banhammer you banned ", "Pat from the server!"), told(op.getMessages()));
		assertNull(server.getPlayer("Pat"));
		// The ban holds by name: joining again as Pat returns null.
		assertNull(server.join("Pat", false, pat.getUniqueId()));
		assertNotNull(server.getPlayer("Admin"));
		assertNotNull(server.getPlayer("Creator"));
		assertTrue(log.contains("Pat was kicked: You got struck by the almighty Banhammer!"));
		// None of the operator's three strikes logs a hit, while the non-operator's strike below
		// does.
		assertTrue(log.stream().noneMatch(line -> line.contains("was hit by")));
		
		// a player who is not an operator only hits with it
		Player mod = join("Mod");
		giveAndHold(mod, "banhammer");
		mod.hit(join("Kim"));
		assertNotNull(server.getPlayer("Kim"));
		assertTrue(log.contains("Kim was hit by Mod"));
	}
	
	@Test
	void durabilitySetToFalseWearsNothingAndToANumberWearsThatMany() throws Exception {
		// These two keys override the bundled values, and every other key falls back to them.
		enable("durabilityPE: false\ndurabilityHF: 3\n");
		Player op = joinOp("Op");
		giveAndHold(op, "ironshovel");
		fill(-1, 0, -1, 1, 0, 1, DIRT);
		op.breakBlock(block(0, 0, 0), BlockFace.UP);
		assertEquals(0, count(DIRT, -1, 0, -1, 1, 0, 1));
		assertEquals(0, op.getItemInHand().getDurability());
		
		Player farmer = joinOp("Farmer");
		giveAndHold(farmer, "ironhoe");
		fill(-1, 5, -1, 1, 5, 1, GRASS);
		farmer.rightClick(block(0, 5, 0), BlockFace.UP);
		assertEquals(9, count(SOIL, -1, 5, -1, 1, 5, 1));
		// A number sets the hoe's wear for the whole 3x3, here 3, against 8 with the bundled
		// config.
		assertEquals(3, farmer.getItemInHand().getDurability());
	}
	
	@Test
	void heavyToolDoesNothingForPlayerWithoutItsPermission() throws Exception {
		enable();
		Player digger = join("Digger", "dt.shovel");
		giveAndHold(digger, "ironpickaxe");
		fill(-1, 0, -1, 1, 0, 1, STONE);
		// With only dt.shovel, the pickaxe breaks just the hit stone, adds no wear, and mode
		// switches give no message.
		digger.breakBlock(block(0, 0, 0), BlockFace.UP);
		assertEquals(8, count(STONE, -1, 0, -1, 1, 0, 1));
		assertEquals(0, digger.getItemInHand().getDurability());
		assertEquals(List.of(), switchModes(digger, 1));
	}
	
	@Test
	void playerGrantedOnlyDtStarSwitchesModes() throws Exception {
		enable();
		// dt.* alone is enough for the mode switch, without dt.pickaxe.
		Player alex = join("Alex", "dt.*");
		giveAndHold(alex, "diapickaxe");
		assertEquals(List.of("[DT] Heavy Pickaxe: Precision"), switchModes(alex, 1));
	}
}
