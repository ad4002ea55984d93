/*
 * Turns tools that carry one of several exact lore lists into area tools. Per-player settings live
 * in six maps keyed by player name; they are filled on join and cleared on quit. A sneaking
 * right-click with a tool cycles its mode, and each click on a block records which face was hit.
 * The break handlers read both to choose a 3x3 plane, a tree column, or nothing extra. Each extra
 * block goes through its own BlockBreakEvent so other listeners can veto it, and the shared stop
 * flag stays at 1 while those nested events run, so the handlers do not re-enter themselves.
 * Crafting is gated by permissions, and a banhammer held by an op kicks and bans non-op players it
 * hits.
 */
package me.tools.delzaros;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;

public class MyBlockListener implements Listener {
	
	// Plugin reference for getConfig()
	DelzTools plugin;
	/**
	 * The plugin instance is kept so the break and till handlers can read durabilityHM,
	 * durabilityTF, durabilityPE and durabilityHF through getConfig. They read it on every break,
	 * not once at startup.
	 */
	public MyBlockListener(DelzTools instance){
		plugin = instance;
	}
	
	// HashMaps for player specific config options
	private HashMap<String, Integer> stop = new HashMap<String, Integer>();
	/**
	 * Holds the plane code written by getBlockFace: 0 until the player first clicks a block with a
	 * heavy tool, 1 for a top or bottom face, 2 for a north or south face, and 3 for a west or
	 * east face. The pickaxe, shovel and 3x3 axe handlers read it to orient their pattern.
	 */
	private HashMap<String, Integer> blockFace = new HashMap<String, Integer>();
	/**
	 * Pickaxe mode: 0 is the 3x3 area break and 1 is precision, which leaves the break to the
	 * server alone.
	 */
	private HashMap<String, Integer> toolModeHM = new HashMap<String, Integer>();
	/**
	 * Axe mode has three values: 0 fells the column of logs and sweeps leaves, 1 is precision, and
	 * 2 breaks a 3x3 plane of listTF2 blocks.
	 */
	private HashMap<String, Integer> toolModeTF = new HashMap<String, Integer>();
	/**
	 * Shovel mode: 0 digs the 3x3 area and 1 is precision.
	 */
	private HashMap<String, Integer> toolModePE = new HashMap<String, Integer>();
	/**
	 * Hoe mode: 0 also tills the eight neighbours of the clicked block, and 1 leaves tilling to
	 * the server alone.
	 */
	private HashMap<String, Integer> toolModeHF = new HashMap<String, Integer>();
	
	// Messages used for debugging, permission errors and tool modes
	private String debug = ChatColor.DARK_GREEN + "DEBUG: " + ChatColor.RESET;
	/**
	 * Sent when recipePermissionCheck refuses a craft. DelzTools.DT is the chat prefix on most
	 * player-facing messages in this listener, though not on the banhammer ones.
	 */
	private String recipePermError = DelzTools.DT + ChatColor.RED + "Error: " + ChatColor.GRAY + 
				"You do not have permission to craft that!";
	/**
	 * Sent when a handler finds no entry for the player in a map it needs. Entries are created on
	 * join, which is why the text asks the player to rejoin.
	 */
	private String hashMapError = DelzTools.DT + ChatColor.RED + "Error: " + ChatColor.GRAY + 
				"Player specific settings could not be found, please rejoin the server!";
	/**
	 * Mode names appended to the switch messages. Each message names the mode just switched to,
	 * not the one being left.
	 */
	private String threexthree = ChatColor.YELLOW + "3x3";
	private String precision = ChatColor.YELLOW + "Precision";
	
	/**
	 * Puts a fresh 0 in every map for the joining player, so each tool starts in its first mode
	 * (3x3, or tree felling for the axe) and no face is recorded yet. Because the key is the
	 * player's name, these puts also overwrite any entry still stored under that name.
	 */
	@EventHandler
	public void setToolModeHashMaps(PlayerJoinEvent event){
		
		Player player = event.getPlayer();
		
		// store default settings for player in hashmaps
		stop.put(player.getName(), 0);
		blockFace.put(player.getName(), 0);
		toolModeHM.put(player.getName(), 0);
		toolModeTF.put(player.getName(), 0);
		toolModePE.put(player.getName(), 0);
		toolModeHF.put(player.getName(), 0);
		
		// Logs once per join to standard output, not to the plugin logger.
		System.out.println("DelzTools has set tool mode settings for " + player.getName());
	}
	
	/**
	 * Removes the player's entries so the maps only hold players who are online. Modes are not
	 * kept across sessions, because the next join resets everything to 0.
	 */
	@EventHandler
	public void removeToolModeHashMaps(PlayerQuitEvent event){
		
		Player player = event.getPlayer();
		
		// The log line is printed only when an entry existed. Checking stop stands in for all six
		// maps because they are filled together on join.
		if(stop.containsKey(player.getName())){
			System.out.println("DelzTools has removed tool mode settings for " + player.getName());
		}
		
		// remove hashmap entry for player when logging out
		stop.remove(player.getName());
		blockFace.remove(player.getName());
		toolModeHM.remove(player.getName());
		toolModeTF.remove(player.getName());
		toolModePE.remove(player.getName());
		toolModeHF.remove(player.getName());
	}
	
	/**
	 * Compares the crafted result's lore with each heavy-tool lore in turn. The craft goes through
	 * only if the crafter holds dt.* or that tool's own node (dt.pickaxe, dt.axe, dt.shovel or
	 * dt.hoe). Results whose lore matches none of the four are not touched.
	 */
	@EventHandler
	public void recipePermissionCheck(CraftItemEvent event){
		
		// The cast assumes the clicking HumanEntity is a Player.
		Player player = (Player) event.getWhoClicked();
		
		// Plain items have no meta, and meta can have no lore. Both checks come first because the
		// equals calls below need a lore list to call on.
		if(event.getRecipe().getResult().hasItemMeta()){
			if(event.getRecipe().getResult().getItemMeta().getLore() != null){
				// List equality compares every line in order, so one changed, missing or extra
				// lore line means the item no longer counts as that tool.
				if(event.getRecipe().getResult().getItemMeta().getLore().equals(DelzTools.loreHM)){
					if(!player.hasPermission("dt.*") && !player.hasPermission("dt.pickaxe")){
						// The craft is refused by both cancelling the event and setting its result
						// to DENY, and the player is then told why.
						event.setCancelled(true);
						event.setResult(Event.Result.DENY);
						player.sendMessage(recipePermError);
					}else{
						// A permitted craft is explicitly marked not cancelled, which overrides a
						// cancellation set by any listener that ran earlier on this event.
						event.setCancelled(false);
					}
				
				}else if(event.getRecipe().getResult().getItemMeta().getLore().equals(DelzTools.loreTF)){
					// Same check for the axe lore, with dt.axe as the tool's own node.
					if(!player.hasPermission("dt.*") && !player.hasPermission("dt.axe")){
						event.setCancelled(true);
						event.setResult(Event.Result.DENY);
						player.sendMessage(recipePermError);
					}else{
						event.setCancelled(false);
					}
					
				}else if(event.getRecipe().getResult().getItemMeta().getLore().equals(DelzTools.lorePE)){
					// Same check for the shovel lore, with dt.shovel as the tool's own node.
					if(!player.hasPermission("dt.*") && !player.hasPermission("dt.shovel")){
						event.setCancelled(true);
						event.setResult(Event.Result.DENY);
						player.sendMessage(recipePermError);
					}else{
						event.setCancelled(false);
					}
					
				}else if(event.getRecipe().getResult().getItemMeta().getLore().equals(DelzTools.loreHF)){
					// Same check for the hoe lore, with dt.hoe as the tool's own node.
					if(!player.hasPermission("dt.*") && !player.hasPermission("dt.hoe")){
						event.setCancelled(true);
						event.setResult(Event.Result.DENY);
						player.sendMessage(recipePermError);
					}else{
						event.setCancelled(false);
					}
				}
			}
		}
	}
	
	/**
	 * Runs on every interaction, left or right click, while any of the four heavy tools is held,
	 * and records which face was hit. The BlockBreakEvent that follows a left-click then knows
	 * which plane to cut. Holding any one of the tool nodes is enough here, even if it is not the
	 * node of the tool in hand.
	 */
	@EventHandler
	public void getBlockFace(PlayerInteractEvent event){
		
		Player player = event.getPlayer();
		ItemStack itemInHand = player.getItemInHand();
		
		// A face other than the six tested below matches no branch, so the stored code stays
		// unchanged.
		BlockFace bFace = event.getBlockFace();
		
		if(itemInHand.hasItemMeta()){
			if(itemInHand.getItemMeta().getLore() != null){
				if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreHM) || itemInHand.getItemMeta().getLore().equals(DelzTools.loreTF) || 
						itemInHand.getItemMeta().getLore().equals(DelzTools.lorePE) || itemInHand.getItemMeta().getLore().equals(DelzTools.loreHF)){
					
					if(player.hasPermission("dt.*") || player.hasPermission("dt.pickaxe") || player.hasPermission("dt.axe") || 
							player.hasPermission("dt.shovel") || player.hasPermission("dt.hoe")){
						
						// debugging
						if(DelzTools.debugMode == 1){ player.sendMessage(debug + "getBlockFace = " + bFace);}
						
						// store block face for later use in multi-block breakage
						if(bFace == BlockFace.UP || bFace == BlockFace.DOWN){
							// Top or bottom face: the 3x3 lies flat, in the horizontal plane
							// around the broken block.
							blockFace.put(player.getName(), 1);
						}else if(bFace == BlockFace.NORTH || bFace == BlockFace.SOUTH){
							// North or south face: the 3x3 stands upright and spans up and down
							// and west to east.
							blockFace.put(player.getName(), 2);
						}else if(bFace == BlockFace.WEST || bFace == BlockFace.EAST){
							// West or east face: the 3x3 stands upright and spans up and down and
							// north to south.
							blockFace.put(player.getName(), 3);
						}
					}
				}
			}
		}
	}
	
	// Cancels the default hoe action while sneaking, so switching modes doesn't till
	@EventHandler
	public void toolModeHoe(PlayerInteractEvent event){
		
		// Cancels only a sneaking right-click on a block. switchToolMode handles the same event
		// and its checks never read the cancelled flag, so the mode still changes.
		Player player = event.getPlayer();
		ItemStack itemInHand = player.getItemInHand();
		
		if(itemInHand.hasItemMeta()){
			if(itemInHand.getItemMeta().getLore() != null){
				if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreHF)){
					if(player.hasPermission("dt.*") || player.hasPermission("dt.hoe")){
						if(player.isSneaking() && event.getAction() == Action.RIGHT_CLICK_BLOCK){
							event.setCancelled(true);
						}
					}
				}
			}
		}
	}
	
	// Switches heavy tools to different modes when applicable
	@EventHandler
	public void switchToolMode(PlayerInteractEvent event){
		
		// A sneaking right-click, on a block or in air, advances the held tool's mode if the
		// player has dt.* or that tool's own node. Without the node nothing changes and no message
		// is sent.
		Player player = event.getPlayer();
		ItemStack itemInHand = player.getItemInHand();
		
		if(itemInHand.hasItemMeta()){
			if(itemInHand.getItemMeta().getLore() != null){
				if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreHM) || itemInHand.getItemMeta().getLore().equals(DelzTools.loreTF) || 
						itemInHand.getItemMeta().getLore().equals(DelzTools.lorePE) || itemInHand.getItemMeta().getLore().equals(DelzTools.loreHF)){
					// Sneaking is what separates a mode switch from normal use. heavyHoeEffect
					// requires the player not to be sneaking, so the two never act on the same
					// click.
					if(player.isSneaking() && (event.getAction() == Action.RIGHT_CLICK_BLOCK || event.getAction() == Action.RIGHT_CLICK_AIR)){
						
						// Only the pickaxe map is checked here, on the basis that all four mode
						// maps are filled together on join.
						if(toolModeHM.containsKey(player.getName())){
							if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreHM) && (player.hasPermission("dt.*") || player.hasPermission("dt.pickaxe"))){
								// Two-state toggle: 0 becomes 1 (precision), and any other value
								// becomes 0 (3x3).
								if(toolModeHM.get(player.getName()) == 0){
									toolModeHM.put(player.getName() , 1);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Pickaxe: " + precision);
								}else{
									toolModeHM.put(player.getName() , 0);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Pickaxe: " + threexthree);
								}
							}else if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreTF) && (player.hasPermission("dt.*") || player.hasPermission("dt.axe"))){
								// Three-state cycle: 0 (tree felling) goes to 1 (precision), 1
								// goes to 2 (3x3), and 2 goes back to 0. A value outside 0 to 2
								// matches no branch, so the mode and chat stay unchanged.
								if(toolModeTF.get(player.getName()) == 0){
									toolModeTF.put(player.getName() , 1);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Axe: " + precision);
								}else if(toolModeTF.get(player.getName()) == 1){
									toolModeTF.put(player.getName() , 2);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Axe: " + threexthree);
								}else if(toolModeTF.get(player.getName()) == 2){
									toolModeTF.put(player.getName() , 0);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Axe: " + ChatColor.YELLOW + "Tree felling");
								}
							}else if(itemInHand.getItemMeta().getLore().equals(DelzTools.lorePE) && (player.hasPermission("dt.*") || player.hasPermission("dt.shovel"))){
								// Same two-state toggle as the pickaxe, on the shovel map.
								if(toolModePE.get(player.getName()) == 0){
									toolModePE.put(player.getName() , 1);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Shovel: " + precision);
								}else{
									toolModePE.put(player.getName() , 0);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Shovel: " + threexthree);
								}
							}else if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreHF) && (player.hasPermission("dt.*") || player.hasPermission("dt.hoe"))){
								// Same two-state toggle as the pickaxe, on the hoe map.
								if(toolModeHF.get(player.getName()) == 0){
									toolModeHF.put(player.getName() , 1);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Hoe: " + precision);
								}else{
									toolModeHF.put(player.getName() , 0);
									player.sendMessage(DelzTools.DT + ChatColor.DARK_AQUA + "Heavy Hoe: " + threexthree);
								}
							}
						}else{
							// Reached only when the player has no entry, which means the join
							// handler never stored one for them.
							player.sendMessage(hashMapError);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Handles a pickaxe break in mode 0 when the broken block's type is in listHM. It takes the
	 * eight blocks around it in the plane stored by getBlockFace and breaks each one that is also
	 * in listHM and whose own BlockBreakEvent no listener cancels. The main block is left to the
	 * server's normal break.
	 */
	@EventHandler
	public void heavyPickAxeEffect(BlockBreakEvent event){
		
		Player player = event.getPlayer();
		ItemStack itemInHand = player.getItemInHand();
		
		if(itemInHand.hasItemMeta()){
			if(itemInHand.getItemMeta().getLore() != null){
				if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreHM)){
					
					if(player.hasPermission("dt.*") || player.hasPermission("dt.pickaxe")){
						
						// stop also works as the reentrancy flag. The heavy handlers all share it,
						// so it covers nested events fired by any of them for this player.
						if(stop.containsKey(player.getName())){
						
							// stop is 1 only while a heavy handler is firing its own break events
							// for this player. A break seen now is one of those nested events and
							// must not spread further.
							if(stop.get(player.getName()) == 0){
								
								if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Main " + ChatColor.AQUA + "HM " + ChatColor.RESET + "called"); }
								
								if(toolModeHM.containsKey(player.getName())){
									// Mode 1 (precision) falls through here, leaving only the
									// server's break.
									if(toolModeHM.get(player.getName()) == 0){
										
										Block mainBlock = event.getBlock();
										Material mainMaterial = mainBlock.getType();
										// The eight neighbours stay null until a plane code is
										// chosen below.
										Block extraBlock1 = null, extraBlock2 = null, extraBlock3 = null, extraBlock4 = null;
										Block extraBlock5 = null, extraBlock6 = null, extraBlock7 = null, extraBlock8 = null;
										
										// Only listed materials start the area break. Breaking
										// anything else with the pickaxe is a plain single break
										// and leaves stop alone.
										if(DelzTools.listHM.contains(mainMaterial)){
											// blocks the nested break events from running this handler again
											stop.put(player.getName(), 1);
											// total counts the extra blocks actually broken.
											// duraloss is the wear added to the tool at the end.
											int total = 0, duraloss = 0;
											
											// If another listener already cancelled the player's
											// own break, no neighbour is touched, but stop is
											// still reset below.
											if (event.isCancelled() == false){
												if(blockFace.get(player.getName()) == 1){
													// Code 1: the eight blocks around the main one at
													// the same height. Example: a main block at (10, 64,
													// 5) gives x from 9 to 11 and z from 4 to 6, all at
													// y 64.
													extraBlock1 = mainBlock.getRelative(BlockFace.NORTH);
													extraBlock2 = mainBlock.getRelative(BlockFace.SOUTH);
													extraBlock3 = mainBlock.getRelative(BlockFace.WEST);
													extraBlock4 = mainBlock.getRelative(BlockFace.EAST);
													extraBlock5 = mainBlock.getRelative(BlockFace.NORTH_WEST);
													extraBlock6 = mainBlock.getRelative(BlockFace.NORTH_EAST);
													extraBlock7 = mainBlock.getRelative(BlockFace.SOUTH_WEST);
													extraBlock8 = mainBlock.getRelative(BlockFace.SOUTH_EAST);
													
												}else if(blockFace.get(player.getName()) == 2){
													// Code 2: the vertical plane through the main
													// block's z. Example: (10, 64, 5) gives x from 9 to
													// 11 and y from 63 to 65, all at z 5.
													extraBlock1 = mainBlock.getRelative(BlockFace.UP);
													extraBlock2 = mainBlock.getRelative(BlockFace.DOWN);
													extraBlock3 = mainBlock.getRelative(BlockFace.WEST);
													extraBlock4 = mainBlock.getRelative(BlockFace.EAST);
													extraBlock5 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.WEST);
													extraBlock6 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.EAST);
													extraBlock7 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.WEST);
													extraBlock8 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.EAST);
													
												}else if(blockFace.get(player.getName()) == 3){
													// Code 3: the vertical plane through the main
													// block's x, one block either side in y and in z.
													extraBlock1 = mainBlock.getRelative(BlockFace.UP);
													extraBlock2 = mainBlock.getRelative(BlockFace.DOWN);
													extraBlock3 = mainBlock.getRelative(BlockFace.NORTH);
													extraBlock4 = mainBlock.getRelative(BlockFace.SOUTH);
													extraBlock5 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.NORTH);
													extraBlock6 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.SOUTH);
													extraBlock7 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.NORTH);
													extraBlock8 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.SOUTH);
												}
												
												// Each neighbour is checked against listHM on its
												// own, so air or an unlisted block inside the 3x3 is
												// skipped while the rest still break.
												if(DelzTools.listHM.contains(extraBlock1.getType())){
													// A new BlockBreakEvent is fired for the neighbour
													// as if the player broke it, so protection or
													// logging listeners can veto or record it. Because
													// stop is 1, this handler lets it pass.
													BlockBreakEvent b1 = new BlockBreakEvent(extraBlock1, player);
													Bukkit.getServer().getPluginManager().callEvent(b1);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.AQUA + "b1 " + ChatColor.RESET + "called"); }
													
													if (b1.isCancelled() == false){
														// breakNaturally drops the block's items as a normal
														// break would. total rises only for neighbours that
														// no listener vetoed.
														b1.getBlock().breakNaturally();
														b1.getBlock().getLocation().getWorld().playEffect(b1.getBlock().getLocation(), Effect.STEP_SOUND, b1.getBlock().getType());
														total++;
													}
												}
												// Second neighbour, handled the same way as the
												// first.
												if(DelzTools.listHM.contains(extraBlock2.getType())){
													BlockBreakEvent b2 = new BlockBreakEvent(extraBlock2, player);
													Bukkit.getServer().getPluginManager().callEvent(b2);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.AQUA + "b2 " + ChatColor.RESET + "called"); }
													
													if (b2.isCancelled() == false){
														b2.getBlock().breakNaturally();
														b2.getBlock().getLocation().getWorld().playEffect(b2.getBlock().getLocation(), Effect.STEP_SOUND, b2.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listHM.contains(extraBlock3.getType())){
													BlockBreakEvent b3 = new BlockBreakEvent(extraBlock3, player);
													Bukkit.getServer().getPluginManager().callEvent(b3);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.AQUA + "b3 " + ChatColor.RESET + "called"); }
													
													if (b3.isCancelled() == false){
														b3.getBlock().breakNaturally();
														b3.getBlock().getLocation().getWorld().playEffect(b3.getBlock().getLocation(), Effect.STEP_SOUND, b3.getBlock().getType());
														total++;
													}
												}
												// Fourth neighbour. For code 1 it is the east block,
												// and for codes 2 and 3 it is a side of the upright
												// plane.
												if(DelzTools.listHM.contains(extraBlock4.getType())){
													BlockBreakEvent b4 = new BlockBreakEvent(extraBlock4, player);
													Bukkit.getServer().getPluginManager().callEvent(b4);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.AQUA + "b4 " + ChatColor.RESET + "called"); }
													
													if (b4.isCancelled() == false){
														b4.getBlock().breakNaturally();
														b4.getBlock().getLocation().getWorld().playEffect(b4.getBlock().getLocation(), Effect.STEP_SOUND, b4.getBlock().getType());
														total++;
													}
												}
												// Neighbours five to eight are the corners of the
												// 3x3, handled exactly like the edges.
												if(DelzTools.listHM.contains(extraBlock5.getType())){
													BlockBreakEvent b5 = new BlockBreakEvent(extraBlock5, player);
													Bukkit.getServer().getPluginManager().callEvent(b5);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.AQUA + "b5 " + ChatColor.RESET + "called"); }
													
													if (b5.isCancelled() == false){
														b5.getBlock().breakNaturally();
														b5.getBlock().getLocation().getWorld().playEffect(b5.getBlock().getLocation(), Effect.STEP_SOUND, b5.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listHM.contains(extraBlock6.getType())){
													BlockBreakEvent b6 = new BlockBreakEvent(extraBlock6, player);
													Bukkit.getServer().getPluginManager().callEvent(b6);

													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.AQUA + "b6 " + ChatColor.RESET + "called"); }
													
													if (b6.isCancelled() == false){
														b6.getBlock().breakNaturally();
														b6.getBlock().getLocation().getWorld().playEffect(b6.getBlock().getLocation(), Effect.STEP_SOUND, b6.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listHM.contains(extraBlock7.getType())){
													BlockBreakEvent b7 = new BlockBreakEvent(extraBlock7, player);
													Bukkit.getServer().getPluginManager().callEvent(b7);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.AQUA + "b7 " + ChatColor.RESET + "called"); }
													
													if (b7.isCancelled() == false){
														b7.getBlock().breakNaturally();
														b7.getBlock().getLocation().getWorld().playEffect(b7.getBlock().getLocation(), Effect.STEP_SOUND, b7.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listHM.contains(extraBlock8.getType())){
													BlockBreakEvent b8 = new BlockBreakEvent(extraBlock8, player);
													Bukkit.getServer().getPluginManager().callEvent(b8);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.AQUA + "b8 " + ChatColor.RESET + "called"); }
													
													if (b8.isCancelled() == false){
														b8.getBlock().breakNaturally();
														b8.getBlock().getLocation().getWorld().playEffect(b8.getBlock().getLocation(), Effect.STEP_SOUND, b8.getBlock().getType());
														total++;
													}
												}
												
												// Checks to see if durability should be affected dependant on config settings
												if(plugin.getConfig().getString("durabilityHM").equalsIgnoreCase("true")){
													duraloss = total;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "true"); }
												}else if(plugin.getConfig().getString("durabilityHM").equalsIgnoreCase("false")){
													duraloss = 0;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "False"); }
												}else if(plugin.getConfig().getInt("durabilityHM") >= 0){
													duraloss = plugin.getConfig().getInt("durabilityHM");
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Int"); }
												}
												
												// The extra cost comes on top of whatever wear the
												// server applies for the main block. Durability
												// counts damage upward, so 5 worn plus 6 lost gives
												// 11. The sum is cast to short before it is stored.
												player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + duraloss));
											}
											// The flag goes back to 0 only after every nested
											// event has been fired, so the player's next real
											// break is handled again.
											stop.put(player.getName(), 0);
										}
									}
								}
							}else{
								// Nested break events fired by a heavy handler end up here while
								// stop is 1.
								if(DelzTools.debugMode == 1){ player.sendMessage(debug + "stopped " + ChatColor.AQUA + "HM " + ChatColor.RESET + "loop"); }
							}
						}else{
							// Without a stop entry the player has no settings at all, so nothing
							// is broken.
							player.sendMessage(hashMapError);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Handles two of the axe's three modes with the same stop guard and config-driven wear. Mode 0
	 * fells the column of matching blocks above the broken one and clears leaves in a 3x3 column.
	 * Mode 2 breaks a 3x3 plane of listTF2 blocks, as the pickaxe does. Mode 1 adds nothing.
	 */
	@EventHandler
	public void heavyAxeEffect(BlockBreakEvent event){
		
		Player player = event.getPlayer();
		ItemStack itemInHand = player.getItemInHand();
		
		if(itemInHand.hasItemMeta()){
			if(itemInHand.getItemMeta().getLore() != null){
				if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreTF)){
					
					if(player.hasPermission("dt.*") || player.hasPermission("dt.axe")){
						
						if(stop.containsKey(player.getName())){
						
							if(stop.get(player.getName()) == 0){
								
								// Nested events from the felling loop reach this point only to be
								// turned away by the stop check above.
								if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Main " + ChatColor.YELLOW + "TF " + "called"); }
								if(toolModeTF.containsKey(player.getName())){
									
									// Mode 0, tree felling.
									if(toolModeTF.get(player.getName()) == 0){
										Block mainBlock = event.getBlock();
										Material mainMaterial = mainBlock.getType();
										Block extraBlock0 = null, extraBlock1 = null, extraBlock2 = null, extraBlock3 = null, extraBlock4 = null;
										Block extraBlock5 = null, extraBlock6 = null, extraBlock7 = null, extraBlock8 = null;
										
										// The climb starts only from a block whose type is in
										// listTF.
										if(DelzTools.listTF.contains(mainMaterial)){
											// blocks the nested break events from running this handler again
											stop.put(player.getName(), 1);
											// loc is a working location that moves up one block
											// per log cut.
											Location loc = mainBlock.getLocation();
											int total = 0, duraloss = 0;
											
											if (event.isCancelled() == false){
												
												// Going up! from the block above, as the server breaks the main block itself
												loc.setY(loc.getY() + 1);
												// The climb goes on while the block at loc has
												// exactly the main block's material. It stops at the
												// first gap or at a different block, such as leaves.
												// Example: breaking the bottom of a five-block trunk
												// climbs through the four above, and total ends at
												// 4.
												while(loc.getBlock().getType().equals(mainMaterial)){
													BlockBreakEvent b1 = new BlockBreakEvent(loc.getBlock(), player);
													Bukkit.getServer().getPluginManager().callEvent(b1);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "treeblock " + ChatColor.RESET + "called"); }
													
													// A vetoed log ends the climb, leaving it and
													// everything above it standing.
													if (b1.isCancelled() == false){
														
														b1.getBlock().breakNaturally();
														// loc moves up only after a successful break, so the
														// loop condition then looks at the next block.
														loc.setY(loc.getY() + 1);
														total++;
													}else{
														break;
													}
												}
												
												// Pruuuuuuuning!
												int i = 0;
												// The leaf sweep starts at the main block's own
												// layer: the block itself plus its eight horizontal
												// neighbours.
												extraBlock0 = mainBlock;
												extraBlock1 = mainBlock.getRelative(BlockFace.NORTH);
												extraBlock2 = mainBlock.getRelative(BlockFace.SOUTH);
												extraBlock3 = mainBlock.getRelative(BlockFace.WEST);
												extraBlock4 = mainBlock.getRelative(BlockFace.EAST);
												extraBlock5 = mainBlock.getRelative(BlockFace.NORTH_WEST);
												extraBlock6 = mainBlock.getRelative(BlockFace.NORTH_EAST);
												extraBlock7 = mainBlock.getRelative(BlockFace.SOUTH_WEST);
												extraBlock8 = mainBlock.getRelative(BlockFace.SOUTH_EAST);
												
												// Ten layers are swept, from the main block's height
												// up to nine above it, however tall the trunk was.
												// Leaves broken here are not added to total, so
												// under 'true' they cost no durability.
												for(i = 0 ; i < 10 ; i++){
													
													// Both leaf materials count. Any other block in the
													// sweep is left standing, and a cancelled event just
													// skips that block.
													if(extraBlock0.getType() == Material.LEAVES || extraBlock0.getType() == Material.LEAVES_2){
														BlockBreakEvent b0 = new BlockBreakEvent(extraBlock0, player);
														Bukkit.getServer().getPluginManager().callEvent(b0);
														
														if (b0.isCancelled() == false){
															b0.getBlock().breakNaturally();
														}
													}
													if(extraBlock1.getType() == Material.LEAVES || extraBlock1.getType() == Material.LEAVES_2){
														BlockBreakEvent b1 = new BlockBreakEvent(extraBlock1, player);
														Bukkit.getServer().getPluginManager().callEvent(b1);
														
														if (b1.isCancelled() == false){
															b1.getBlock().breakNaturally();
														}
													}
													if(extraBlock2.getType() == Material.LEAVES || extraBlock2.getType() == Material.LEAVES_2){
														BlockBreakEvent b2 = new BlockBreakEvent(extraBlock2, player);
														Bukkit.getServer().getPluginManager().callEvent(b2);
														
														if (b2.isCancelled() == false){
															b2.getBlock().breakNaturally();
														}
													}
													if(extraBlock3.getType() == Material.LEAVES || extraBlock3.getType() == Material.LEAVES_2){
														BlockBreakEvent b3 = new BlockBreakEvent(extraBlock3, player);
														Bukkit.getServer().getPluginManager().callEvent(b3);
														
														if (b3.isCancelled() == false){
															b3.getBlock().breakNaturally();
														}
													}
													if(extraBlock4.getType() == Material.LEAVES || extraBlock4.getType() == Material.LEAVES_2){
														BlockBreakEvent b4 = new BlockBreakEvent(extraBlock4, player);
														Bukkit.getServer().getPluginManager().callEvent(b4);
														
														if (b4.isCancelled() == false){
															b4.getBlock().breakNaturally();
														}
													}
													if(extraBlock5.getType() == Material.LEAVES || extraBlock5.getType() == Material.LEAVES_2){
														BlockBreakEvent b5 = new BlockBreakEvent(extraBlock5, player);
														Bukkit.getServer().getPluginManager().callEvent(b5);
														
														if (b5.isCancelled() == false){
															b5.getBlock().breakNaturally();
														}
													}
													if(extraBlock6.getType() == Material.LEAVES || extraBlock6.getType() == Material.LEAVES_2){
														BlockBreakEvent b6 = new BlockBreakEvent(extraBlock6, player);
														Bukkit.getServer().getPluginManager().callEvent(b6);
														
														if (b6.isCancelled() == false){
															b6.getBlock().breakNaturally();
														}
													}
													if(extraBlock7.getType() == Material.LEAVES || extraBlock7.getType() == Material.LEAVES_2){
														BlockBreakEvent b7 = new BlockBreakEvent(extraBlock7, player);
														Bukkit.getServer().getPluginManager().callEvent(b7);
														
														if (b7.isCancelled() == false){
															b7.getBlock().breakNaturally();
														}
													}
													if(extraBlock8.getType() == Material.LEAVES || extraBlock8.getType() == Material.LEAVES_2){
														BlockBreakEvent b8 = new BlockBreakEvent(extraBlock8, player);
														Bukkit.getServer().getPluginManager().callEvent(b8);
														
														if (b8.isCancelled() == false){
															b8.getBlock().breakNaturally();
														}
													}
													
													// Gotta move up everytime we sweep the canopy bro
													extraBlock0 = extraBlock0.getRelative(BlockFace.UP);
													// All nine positions move up by one together, so the
													// next pass looks at the layer directly above.
													extraBlock1 = extraBlock1.getRelative(BlockFace.UP);
													extraBlock2 = extraBlock2.getRelative(BlockFace.UP);
													extraBlock3 = extraBlock3.getRelative(BlockFace.UP);
													extraBlock4 = extraBlock4.getRelative(BlockFace.UP);
													extraBlock5 = extraBlock5.getRelative(BlockFace.UP);
													extraBlock6 = extraBlock6.getRelative(BlockFace.UP);
													extraBlock7 = extraBlock7.getRelative(BlockFace.UP);
													extraBlock8 = extraBlock8.getRelative(BlockFace.UP);
												}
												
												// Determines whether or not to reduce tool durability dependant on config options
												if(plugin.getConfig().getString("durabilityTF").equalsIgnoreCase("true")){
													duraloss = total;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "true"); }
												}else if(plugin.getConfig().getString("durabilityTF").equalsIgnoreCase("false")){
													duraloss = 0;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "False"); }
												}else if(plugin.getConfig().getInt("durabilityTF") >= 0){
													duraloss = plugin.getConfig().getInt("durabilityTF");
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Int"); }
												}
												
												// Wear is added once, after the whole tree and
												// canopy have been processed.
												player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + duraloss));
											}
											// Reset after both the climb and the sweep have fired
											// all their events.
											stop.put(player.getName(), 0);
										}
									}else if(toolModeTF.get(player.getName()) == 2){
										
										// Mode 2, 3x3: the same plane choice and per-block veto as
										// the pickaxe, but every check uses listTF2 instead of
										// listTF.
										Block mainBlock = event.getBlock();
										Material mainMaterial = mainBlock.getType();
										Block extraBlock1 = null, extraBlock2 = null, extraBlock3 = null, extraBlock4 = null;
										Block extraBlock5 = null, extraBlock6 = null, extraBlock7 = null, extraBlock8 = null;
										
										// A block outside listTF2 gets no area break in this mode,
										// even if it is a log that tree felling would cut.
										if(DelzTools.listTF2.contains(mainMaterial)){
											// blocks the nested break events from running this handler again
											stop.put(player.getName(), 1);
											int total = 0, duraloss = 0;
											
											if (event.isCancelled() == false){
												// Same plane codes as the pickaxe: 1 is flat, while
												// 2 and 3 are upright planes across and along the x
												// axis.
												if(blockFace.get(player.getName()) == 1){
													extraBlock1 = mainBlock.getRelative(BlockFace.NORTH);
													extraBlock2 = mainBlock.getRelative(BlockFace.SOUTH);
													extraBlock3 = mainBlock.getRelative(BlockFace.WEST);
													extraBlock4 = mainBlock.getRelative(BlockFace.EAST);
													extraBlock5 = mainBlock.getRelative(BlockFace.NORTH_WEST);
													extraBlock6 = mainBlock.getRelative(BlockFace.NORTH_EAST);
													extraBlock7 = mainBlock.getRelative(BlockFace.SOUTH_WEST);
													extraBlock8 = mainBlock.getRelative(BlockFace.SOUTH_EAST);
													
												}else if(blockFace.get(player.getName()) == 2){
													extraBlock1 = mainBlock.getRelative(BlockFace.UP);
													extraBlock2 = mainBlock.getRelative(BlockFace.DOWN);
													extraBlock3 = mainBlock.getRelative(BlockFace.WEST);
													extraBlock4 = mainBlock.getRelative(BlockFace.EAST);
													extraBlock5 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.WEST);
													extraBlock6 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.EAST);
													extraBlock7 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.WEST);
													extraBlock8 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.EAST);
													
												}else if(blockFace.get(player.getName()) == 3){
													extraBlock1 = mainBlock.getRelative(BlockFace.UP);
													extraBlock2 = mainBlock.getRelative(BlockFace.DOWN);
													extraBlock3 = mainBlock.getRelative(BlockFace.NORTH);
													extraBlock4 = mainBlock.getRelative(BlockFace.SOUTH);
													extraBlock5 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.NORTH);
													extraBlock6 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.SOUTH);
													extraBlock7 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.NORTH);
													extraBlock8 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.SOUTH);
												}
												
												// Each neighbour must itself be in listTF2 before
												// its break event is fired.
												if(DelzTools.listTF2.contains(extraBlock1.getType())){
													BlockBreakEvent b1 = new BlockBreakEvent(extraBlock1, player);
													Bukkit.getServer().getPluginManager().callEvent(b1);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "b1 " + ChatColor.RESET + "called"); }
													
													// Only neighbours that no listener vetoed are broken
													// and counted.
													if (b1.isCancelled() == false){
														b1.getBlock().breakNaturally();
														b1.getBlock().getLocation().getWorld().playEffect(b1.getBlock().getLocation(), Effect.STEP_SOUND, b1.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listTF2.contains(extraBlock2.getType())){
													BlockBreakEvent b2 = new BlockBreakEvent(extraBlock2, player);
													Bukkit.getServer().getPluginManager().callEvent(b2);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "b2 " + ChatColor.RESET + "called"); }
													
													if (b2.isCancelled() == false){
														b2.getBlock().breakNaturally();
														b2.getBlock().getLocation().getWorld().playEffect(b2.getBlock().getLocation(), Effect.STEP_SOUND, b2.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listTF2.contains(extraBlock3.getType())){
													BlockBreakEvent b3 = new BlockBreakEvent(extraBlock3, player);
													Bukkit.getServer().getPluginManager().callEvent(b3);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "b3 " + ChatColor.RESET + "called"); }
													
													if (b3.isCancelled() == false){
														b3.getBlock().breakNaturally();
														b3.getBlock().getLocation().getWorld().playEffect(b3.getBlock().getLocation(), Effect.STEP_SOUND, b3.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listTF2.contains(extraBlock4.getType())){
													BlockBreakEvent b4 = new BlockBreakEvent(extraBlock4, player);
													Bukkit.getServer().getPluginManager().callEvent(b4);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "b4 " + ChatColor.RESET + "called"); }
													
													if (b4.isCancelled() == false){
														b4.getBlock().breakNaturally();
														b4.getBlock().getLocation().getWorld().playEffect(b4.getBlock().getLocation(), Effect.STEP_SOUND, b4.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listTF2.contains(extraBlock5.getType())){
													BlockBreakEvent b5 = new BlockBreakEvent(extraBlock5, player);
													Bukkit.getServer().getPluginManager().callEvent(b5);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "b5 " + ChatColor.RESET + "called"); }
													
													if (b5.isCancelled() == false){
														b5.getBlock().breakNaturally();
														b5.getBlock().getLocation().getWorld().playEffect(b5.getBlock().getLocation(), Effect.STEP_SOUND, b5.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listTF2.contains(extraBlock6.getType())){
													BlockBreakEvent b6 = new BlockBreakEvent(extraBlock6, player);
													Bukkit.getServer().getPluginManager().callEvent(b6);

													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "b6 " + ChatColor.RESET + "called"); }
													
													if (b6.isCancelled() == false){
														b6.getBlock().breakNaturally();
														b6.getBlock().getLocation().getWorld().playEffect(b6.getBlock().getLocation(), Effect.STEP_SOUND, b6.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listTF2.contains(extraBlock7.getType())){
													BlockBreakEvent b7 = new BlockBreakEvent(extraBlock7, player);
													Bukkit.getServer().getPluginManager().callEvent(b7);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "b7 " + ChatColor.RESET + "called"); }
													
													if (b7.isCancelled() == false){
														b7.getBlock().breakNaturally();
														b7.getBlock().getLocation().getWorld().playEffect(b7.getBlock().getLocation(), Effect.STEP_SOUND, b7.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listTF2.contains(extraBlock8.getType())){
													BlockBreakEvent b8 = new BlockBreakEvent(extraBlock8, player);
													Bukkit.getServer().getPluginManager().callEvent(b8);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.YELLOW + "b8 " + ChatColor.RESET + "called"); }
													
													if (b8.isCancelled() == false){
														b8.getBlock().breakNaturally();
														b8.getBlock().getLocation().getWorld().playEffect(b8.getBlock().getLocation(), Effect.STEP_SOUND, b8.getBlock().getType());
														total++;
													}
												}
												
												// reduce tool duration dependant on settings in config
												if(plugin.getConfig().getString("durabilityTF").equalsIgnoreCase("true")){
													duraloss = total;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "true"); }
												}else if(plugin.getConfig().getString("durabilityTF").equalsIgnoreCase("false")){
													duraloss = 0;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "False"); }
												}else if(plugin.getConfig().getInt("durabilityTF") >= 0){
													duraloss = plugin.getConfig().getInt("durabilityTF");
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Int"); }
												}
												
												player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + duraloss));
											}
											// Reset after the eight nested events, just as in the
											// other modes.
											stop.put(player.getName(), 0);
										}
									}
								}
							}else{
								// Nested events from either axe mode end up here while stop is 1.
								if(DelzTools.debugMode == 1){ player.sendMessage(debug + "stopped " + ChatColor.YELLOW + "TF " + ChatColor.RESET + "loop"); }
							}
						}else{
							// No settings are stored for this player, so the axe acts as a normal
							// one.
							player.sendMessage(hashMapError);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Shovel version of the pickaxe handler. In mode 0, when the broken block is in listPE, the
	 * eight neighbours in the stored plane are broken through their own vetoable break events, and
	 * the tool loses durability according to durabilityPE.
	 */
	@EventHandler
	public void heavySpadeEffect(BlockBreakEvent event){
		
		Player player = event.getPlayer();
		ItemStack itemInHand = player.getItemInHand();
		
		if(itemInHand.hasItemMeta()){
			if(itemInHand.getItemMeta().getLore() != null){
				if(itemInHand.getItemMeta().getLore().equals(DelzTools.lorePE)){
					
					if(player.hasPermission("dt.*") || player.hasPermission("dt.shovel")){
						
						if(stop.containsKey(player.getName())){
						
							if(stop.get(player.getName()) == 0){
								
								if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Main " + ChatColor.GREEN + "PE " + ChatColor.RESET + "called"); }
								if(toolModePE.containsKey(player.getName())){
									// Mode 1 (precision) falls through, so the shovel breaks one
									// block.
									if(toolModePE.get(player.getName()) == 0){
										Block mainBlock = event.getBlock();
										Material mainMaterial = mainBlock.getType();
										Block extraBlock1 = null, extraBlock2 = null, extraBlock3 = null, extraBlock4 = null;
										Block extraBlock5 = null, extraBlock6 = null, extraBlock7 = null, extraBlock8 = null;
										
										// The main block must be in listPE, and so must each
										// neighbour below.
										if(DelzTools.listPE.contains(mainMaterial)){
											// blocks the nested break events from running this handler again
											stop.put(player.getName(), 1);
											int total = 0, duraloss = 0;
											
											// A break that another listener already cancelled gets
											// no area dig.
											if (event.isCancelled() == false){
												// Plane codes as in the pickaxe handler. Example: a
												// top-face hit on (0, 70, 0) gives x and z from -1
												// to 1 at y 70.
												if(blockFace.get(player.getName()) == 1){
													extraBlock1 = mainBlock.getRelative(BlockFace.NORTH);
													extraBlock2 = mainBlock.getRelative(BlockFace.SOUTH);
													extraBlock3 = mainBlock.getRelative(BlockFace.WEST);
													extraBlock4 = mainBlock.getRelative(BlockFace.EAST);
													extraBlock5 = mainBlock.getRelative(BlockFace.NORTH_WEST);
													extraBlock6 = mainBlock.getRelative(BlockFace.NORTH_EAST);
													extraBlock7 = mainBlock.getRelative(BlockFace.SOUTH_WEST);
													extraBlock8 = mainBlock.getRelative(BlockFace.SOUTH_EAST);
													
												}else if(blockFace.get(player.getName()) == 2){
													extraBlock1 = mainBlock.getRelative(BlockFace.UP);
													extraBlock2 = mainBlock.getRelative(BlockFace.DOWN);
													extraBlock3 = mainBlock.getRelative(BlockFace.WEST);
													extraBlock4 = mainBlock.getRelative(BlockFace.EAST);
													extraBlock5 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.WEST);
													extraBlock6 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.EAST);
													extraBlock7 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.WEST);
													extraBlock8 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.EAST);
													
												}else if(blockFace.get(player.getName()) == 3){
													extraBlock1 = mainBlock.getRelative(BlockFace.UP);
													extraBlock2 = mainBlock.getRelative(BlockFace.DOWN);
													extraBlock3 = mainBlock.getRelative(BlockFace.NORTH);
													extraBlock4 = mainBlock.getRelative(BlockFace.SOUTH);
													extraBlock5 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.NORTH);
													extraBlock6 = mainBlock.getRelative(BlockFace.UP).getRelative(BlockFace.SOUTH);
													extraBlock7 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.NORTH);
													extraBlock8 = mainBlock.getRelative(BlockFace.DOWN).getRelative(BlockFace.SOUTH);
												}
												
												// The first neighbour goes through listPE, a break
												// event and the veto check in that order, as all
												// eight do.
												if(DelzTools.listPE.contains(extraBlock1.getType())){
													BlockBreakEvent b1 = new BlockBreakEvent(extraBlock1, player);
													Bukkit.getServer().getPluginManager().callEvent(b1);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.GREEN + "b1 " + ChatColor.RESET + "called"); }
													
													// total counts only the neighbours actually removed.
													if (b1.isCancelled() == false){
														b1.getBlock().breakNaturally();
														b1.getBlock().getLocation().getWorld().playEffect(b1.getBlock().getLocation(), Effect.STEP_SOUND, b1.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listPE.contains(extraBlock2.getType())){
													BlockBreakEvent b2 = new BlockBreakEvent(extraBlock2, player);
													Bukkit.getServer().getPluginManager().callEvent(b2);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.GREEN + "b2 " + ChatColor.RESET + "called"); }
													
													if (b2.isCancelled() == false){
														b2.getBlock().breakNaturally();
														b2.getBlock().getLocation().getWorld().playEffect(b2.getBlock().getLocation(), Effect.STEP_SOUND, b2.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listPE.contains(extraBlock3.getType())){
													BlockBreakEvent b3 = new BlockBreakEvent(extraBlock3, player);
													Bukkit.getServer().getPluginManager().callEvent(b3);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.GREEN + "b3 " + ChatColor.RESET + "called"); }
													
													if (b3.isCancelled() == false){
														b3.getBlock().breakNaturally();
														b3.getBlock().getLocation().getWorld().playEffect(b3.getBlock().getLocation(), Effect.STEP_SOUND, b3.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listPE.contains(extraBlock4.getType())){
													BlockBreakEvent b4 = new BlockBreakEvent(extraBlock4, player);
													Bukkit.getServer().getPluginManager().callEvent(b4);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.GREEN + "b4 " + ChatColor.RESET + "called"); }
													
													if (b4.isCancelled() == false){
														b4.getBlock().breakNaturally();
														b4.getBlock().getLocation().getWorld().playEffect(b4.getBlock().getLocation(), Effect.STEP_SOUND, b4.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listPE.contains(extraBlock5.getType())){
													BlockBreakEvent b5 = new BlockBreakEvent(extraBlock5, player);
													Bukkit.getServer().getPluginManager().callEvent(b5);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.GREEN + "b5 " + ChatColor.RESET + "called"); }
													
													if (b5.isCancelled() == false){
														b5.getBlock().breakNaturally();
														b5.getBlock().getLocation().getWorld().playEffect(b5.getBlock().getLocation(), Effect.STEP_SOUND, b5.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listPE.contains(extraBlock6.getType())){
													BlockBreakEvent b6 = new BlockBreakEvent(extraBlock6, player);
													Bukkit.getServer().getPluginManager().callEvent(b6);

													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.GREEN + "b6 " + ChatColor.RESET + "called"); }
													
													if (b6.isCancelled() == false){
														b6.getBlock().breakNaturally();
														b6.getBlock().getLocation().getWorld().playEffect(b6.getBlock().getLocation(), Effect.STEP_SOUND, b6.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listPE.contains(extraBlock7.getType())){
													BlockBreakEvent b7 = new BlockBreakEvent(extraBlock7, player);
													Bukkit.getServer().getPluginManager().callEvent(b7);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.GREEN + "b7 " + ChatColor.RESET + "called"); }
													
													if (b7.isCancelled() == false){
														b7.getBlock().breakNaturally();
														b7.getBlock().getLocation().getWorld().playEffect(b7.getBlock().getLocation(), Effect.STEP_SOUND, b7.getBlock().getType());
														total++;
													}
												}
												if(DelzTools.listPE.contains(extraBlock8.getType())){
													BlockBreakEvent b8 = new BlockBreakEvent(extraBlock8, player);
													Bukkit.getServer().getPluginManager().callEvent(b8);
													
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.GREEN + "b8 " + ChatColor.RESET + "called"); }
													
													if (b8.isCancelled() == false){
														b8.getBlock().breakNaturally();
														b8.getBlock().getLocation().getWorld().playEffect(b8.getBlock().getLocation(), Effect.STEP_SOUND, b8.getBlock().getType());
														total++;
													}
												}
												
												// if statements to reduce durability depending on config settings
												if(plugin.getConfig().getString("durabilityPE").equalsIgnoreCase("true")){
													duraloss = total;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "true"); }
												}else if(plugin.getConfig().getString("durabilityPE").equalsIgnoreCase("false")){
													duraloss = 0;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "False"); }
												}else if(plugin.getConfig().getInt("durabilityPE") >= 0){
													duraloss = plugin.getConfig().getInt("durabilityPE");
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Int"); }
												}
												
												// Added to the shovel's damage value, then cast to
												// short.
												player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + duraloss));
											}
											// stop returns to 0 so the player's next real break is
											// handled.
											stop.put(player.getName(), 0);
										}
									}
								}
							}else{
								// Nested events from the shovel's own 3x3 end up here.
								if(DelzTools.debugMode == 1){ player.sendMessage(debug + "stopped " + ChatColor.GREEN + "PE " + ChatColor.RESET + "loop"); }
							}
						}else{
							// Sent when the player has no stop entry.
							player.sendMessage(hashMapError);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Runs on a right-click on a block, without sneaking, while the hoe is in mode 0. Each of the
	 * eight horizontal neighbours that is in listHF becomes farmland, as long as neither a break
	 * event nor a place event for it is vetoed. The clicked block is left to the server's normal
	 * hoe use. The events fired here are not PlayerInteractEvents, so this handler never sets stop
	 * to 1.
	 */
	@EventHandler
	public void heavyHoeEffect(PlayerInteractEvent event){
		
		Player player = event.getPlayer();
		ItemStack itemInHand = player.getItemInHand();
		
		if(itemInHand.hasItemMeta()){
			if(itemInHand.getItemMeta().getLore() != null){
				if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreHF)){
					
					if(player.hasPermission("dt.*") || player.hasPermission("dt.hoe")){
						
						// Not sneaking keeps tilling apart from the sneaking click that switches
						// modes.
						if(!player.isSneaking() && (event.getAction() == Action.RIGHT_CLICK_BLOCK)){
							
							if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Main " + ChatColor.LIGHT_PURPLE + "HF " + "called"); }
	
							// Only the hoe map is checked here. A missing entry sends the settings
							// error instead.
							if(toolModeHF.containsKey(player.getName())){
								if(toolModeHF.get(player.getName()) == 0){
									// Without a clicked block there is nothing to take neighbours
									// from.
									if(event.getClickedBlock() != null){
										Block mainBlock = event.getClickedBlock();
										Material mainMaterial = mainBlock.getType();
										Block extraBlock1 = null, extraBlock2 = null, extraBlock3 = null, extraBlock4 = null;
										Block extraBlock5 = null, extraBlock6 = null, extraBlock7 = null, extraBlock8 = null;
										
										// The clicked block must be in listHF, or nothing extra is
										// tilled.
										if(DelzTools.listHF.contains(mainMaterial)){
											// number of tilled blocks, used for the durability loss
											int total = 0, duraloss = 0;
											
											// For this event the cancelled state means use of the
											// clicked block was denied. If another listener denied
											// it, no neighbour is tilled.
											if (event.isCancelled() == false){
												
												// Always the horizontal ring, whatever face was
												// clicked; blockFace is not read.
												extraBlock1 = mainBlock.getRelative(BlockFace.NORTH);
												extraBlock2 = mainBlock.getRelative(BlockFace.SOUTH);
												extraBlock3 = mainBlock.getRelative(BlockFace.WEST);
												extraBlock4 = mainBlock.getRelative(BlockFace.EAST);
												extraBlock5 = mainBlock.getRelative(BlockFace.NORTH_WEST);
												extraBlock6 = mainBlock.getRelative(BlockFace.NORTH_EAST);
												extraBlock7 = mainBlock.getRelative(BlockFace.SOUTH_WEST);
												extraBlock8 = mainBlock.getRelative(BlockFace.SOUTH_EAST);
	
												// The break event asks listeners whether the player
												// may change this block at all, before the place
												// event asks whether farmland may go there.
												if(DelzTools.listHF.contains(extraBlock1.getType())){
													BlockBreakEvent b = new BlockBreakEvent(extraBlock1, player);
													Bukkit.getServer().getPluginManager().callEvent(b);
													
													if (b.isCancelled() == false){
														
														// Soil is set briefly so the place event can be checked, then reverted
														Material before = extraBlock1.getType();
														extraBlock1.setType(Material.SOIL);
														// The place event names the temporary SOIL block as
														// placed, the clicked block's state as the replaced
														// state, the clicked block as the one placed
														// against, the hoe as the item, and true for
														// canBuild.
														BlockPlaceEvent p = new BlockPlaceEvent(extraBlock1, mainBlock.getState(), mainBlock, itemInHand, player, true);	
														Bukkit.getServer().getPluginManager().callEvent(p);
														// The old type is restored straight after the event,
														// vetoed or not, so a veto leaves the block as it
														// was.
														extraBlock1.setType(before);
														
														if (p.isCancelled() == false){
															
															if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.LIGHT_PURPLE + "b " + ChatColor.RESET + "called"); }
															
															// Only now is farmland set for good and counted.
															extraBlock1.setType(Material.SOIL);
															total++;
														}
													}
												}
												// Second neighbour, same break, trial place, restore
												// and commit sequence.
												if(DelzTools.listHF.contains(extraBlock2.getType())){
													BlockBreakEvent b = new BlockBreakEvent(extraBlock2, player);
													Bukkit.getServer().getPluginManager().callEvent(b);
													
													if (b.isCancelled() == false){
														
														// Soil is set briefly so the place event can be checked, then reverted
														Material before = extraBlock2.getType();
														extraBlock2.setType(Material.SOIL);
														// The replaced state passed is still the clicked
														// block's state, not this neighbour's.
														BlockPlaceEvent p = new BlockPlaceEvent(extraBlock2, mainBlock.getState(), mainBlock, itemInHand, player, true);	
														Bukkit.getServer().getPluginManager().callEvent(p);
														extraBlock2.setType(before);
														
														if (p.isCancelled() == false){
															
															if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.LIGHT_PURPLE + "b " + ChatColor.RESET + "called"); }
															
															extraBlock2.setType(Material.SOIL);
															total++;
														}
													}
												}
												// Third neighbour: west of the clicked block.
												if(DelzTools.listHF.contains(extraBlock3.getType())){
													BlockBreakEvent b = new BlockBreakEvent(extraBlock3, player);
													Bukkit.getServer().getPluginManager().callEvent(b);
													
													if (b.isCancelled() == false){
														
														// Soil is set briefly so the place event can be checked, then reverted
														Material before = extraBlock3.getType();
														extraBlock3.setType(Material.SOIL);
														BlockPlaceEvent p = new BlockPlaceEvent(extraBlock3, mainBlock.getState(), mainBlock, itemInHand, player, true);	
														Bukkit.getServer().getPluginManager().callEvent(p);
														extraBlock3.setType(before);
														
														if (p.isCancelled() == false){
															
															if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.LIGHT_PURPLE + "b " + ChatColor.RESET + "called"); }
															
															extraBlock3.setType(Material.SOIL);
															total++;
														}
													}
												}
												// Fourth neighbour: east of the clicked block.
												if(DelzTools.listHF.contains(extraBlock4.getType())){
													BlockBreakEvent b = new BlockBreakEvent(extraBlock4, player);
													Bukkit.getServer().getPluginManager().callEvent(b);
													
													if (b.isCancelled() == false){
														
														// Soil is set briefly so the place event can be checked, then reverted
														Material before = extraBlock4.getType();
														extraBlock4.setType(Material.SOIL);
														BlockPlaceEvent p = new BlockPlaceEvent(extraBlock4, mainBlock.getState(), mainBlock, itemInHand, player, true);	
														Bukkit.getServer().getPluginManager().callEvent(p);
														extraBlock4.setType(before);
														
														if (p.isCancelled() == false){
															
															if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.LIGHT_PURPLE + "b " + ChatColor.RESET + "called"); }
															
															extraBlock4.setType(Material.SOIL);
															total++;
														}
													}
												}
												// Corner neighbours five to eight follow the same
												// sequence.
												if(DelzTools.listHF.contains(extraBlock5.getType())){
													BlockBreakEvent b = new BlockBreakEvent(extraBlock5, player);
													Bukkit.getServer().getPluginManager().callEvent(b);
													
													if (b.isCancelled() == false){
														
														// Soil is set briefly so the place event can be checked, then reverted
														Material before = extraBlock5.getType();
														extraBlock5.setType(Material.SOIL);
														BlockPlaceEvent p = new BlockPlaceEvent(extraBlock5, mainBlock.getState(), mainBlock, itemInHand, player, true);	
														Bukkit.getServer().getPluginManager().callEvent(p);
														extraBlock5.setType(before);
														
														if (p.isCancelled() == false){
															
															if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.LIGHT_PURPLE + "b " + ChatColor.RESET + "called"); }
															
															extraBlock5.setType(Material.SOIL);
															total++;
														}
													}
												}
												if(DelzTools.listHF.contains(extraBlock6.getType())){
													BlockBreakEvent b = new BlockBreakEvent(extraBlock6, player);
													Bukkit.getServer().getPluginManager().callEvent(b);
													
													if (b.isCancelled() == false){
														
														// Soil is set briefly so the place event can be checked, then reverted
														Material before = extraBlock6.getType();
														extraBlock6.setType(Material.SOIL);
														BlockPlaceEvent p = new BlockPlaceEvent(extraBlock6, mainBlock.getState(), mainBlock, itemInHand, player, true);	
														Bukkit.getServer().getPluginManager().callEvent(p);
														extraBlock6.setType(before);
														
														if (p.isCancelled() == false){
															
															if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.LIGHT_PURPLE + "b " + ChatColor.RESET + "called"); }
															
															extraBlock6.setType(Material.SOIL);
															total++;
														}
													}
												}
												if(DelzTools.listHF.contains(extraBlock7.getType())){
													BlockBreakEvent b = new BlockBreakEvent(extraBlock7, player);
													Bukkit.getServer().getPluginManager().callEvent(b);
													
													if (b.isCancelled() == false){
														
														// Soil is set briefly so the place event can be checked, then reverted
														Material before = extraBlock7.getType();
														extraBlock7.setType(Material.SOIL);
														BlockPlaceEvent p = new BlockPlaceEvent(extraBlock7, mainBlock.getState(), mainBlock, itemInHand, player, true);	
														Bukkit.getServer().getPluginManager().callEvent(p);
														extraBlock7.setType(before);
														
														if (p.isCancelled() == false){
															
															if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.LIGHT_PURPLE + "b " + ChatColor.RESET + "called"); }
															
															extraBlock7.setType(Material.SOIL);
															total++;
														}
													}
												}
												if(DelzTools.listHF.contains(extraBlock8.getType())){
													BlockBreakEvent b = new BlockBreakEvent(extraBlock8, player);
													Bukkit.getServer().getPluginManager().callEvent(b);
													
													if (b.isCancelled() == false){
														
														// Soil is set briefly so the place event can be checked, then reverted
														Material before = extraBlock8.getType();
														extraBlock8.setType(Material.SOIL);
														BlockPlaceEvent p = new BlockPlaceEvent(extraBlock8, mainBlock.getState(), mainBlock, itemInHand, player, true);	
														Bukkit.getServer().getPluginManager().callEvent(p);
														extraBlock8.setType(before);
														
														if (p.isCancelled() == false){
															
															if(DelzTools.debugMode == 1){ player.sendMessage(debug + ChatColor.LIGHT_PURPLE + "b " + ChatColor.RESET + "called"); }
															
															extraBlock8.setType(Material.SOIL);
															total++;
														}
													}
												}
												
												// deciding whether to affect item durability
												if("true".equalsIgnoreCase(plugin.getConfig().getString("durabilityHF"))){
													duraloss = total;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "True"); }
												}else if("false".equalsIgnoreCase(plugin.getConfig().getString("durabilityHF"))){
													duraloss = 0;
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "False"); }
												}else if(plugin.getConfig().getInt("durabilityHF") >= 0){
													duraloss = plugin.getConfig().getInt("durabilityHF");
													if(DelzTools.debugMode == 1){ player.sendMessage(debug + "Int"); }
												}
												
												// Only the neighbours tilled by this handler are
												// counted here.
												player.getItemInHand().setDurability((short) (player.getItemInHand().getDurability() + duraloss));
											}
											// Writes 0 for the player whether or not the key
											// existed before.
											stop.put(player.getName(), 0);
										}
									}
								}
							}else{
								// Sent when the player has no hoe mode entry.
								player.sendMessage(hashMapError);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Runs on every hit of one entity by another, but acts only when one player hits another while
	 * holding the banhammer lore as an op. In every case that matches, the hit is cancelled, so
	 * the banhammer never deals damage. A non-op target is kicked and banned; an op target or the
	 * one exempt UUID only gets a message.
	 */
	@EventHandler
	public void banHammer(EntityDamageByEntityEvent event){
		
		if (event.getEntity() instanceof Player && event.getDamager() instanceof Player) {
			
			Player player = (Player) event.getDamager();
			Player target = (Player) event.getEntity();
			 
			// loc1 is the target's feet.
			Location loc1 = target.getLocation();
			// loc2 is the block above the target's feet, so the effect plays at both foot and head
			// height.
			Location loc2 = loc1.getBlock().getRelative(BlockFace.UP).getLocation();
			
			// Getting target UUID for exception
			String targetUUID = target.getUniqueId().toString();
			
			// Only the damager's held item matters; the target's items play no part.
			ItemStack itemInHand = player.getItemInHand();
	
			if(itemInHand.hasItemMeta()){
				if(itemInHand.getItemMeta().getLore() != null){
					// only an operator wields the banhammer, as only an operator gives it
					if(itemInHand.getItemMeta().getLore().equals(DelzTools.loreBH) && player.isOp()){
						
						// checks if target is OP
						if(!target.isOp()){
							
							// the creator's UUID is exempt
							if(targetUUID.equals("11111111-2222-4333-8444-555555555555")){
								
								// if player is owner it wont affect them
								event.setCancelled(true);
								// The exempt target is only messaged, and the cancelled hit leaves
								// them unharmed.
								player.sendMessage(ChatColor.GOLD + "You strike " + ChatColor.YELLOW + target.getName() + ChatColor.GOLD + " with the mighty Banhammer but it refuses to harm its creator!");
							
							}else{
							
								// The hit is cancelled first, so the target takes no damage before
								// being removed.
								event.setCancelled(true);
								// Plays the block-break particles and sound of a quartz block at
								// each location.
								loc1.getWorld().playEffect(loc1, Effect.STEP_SOUND, Material.QUARTZ_BLOCK);
								loc2.getWorld().playEffect(loc2, Effect.STEP_SOUND, Material.QUARTZ_BLOCK);
								player.sendMessage(ChatColor.GOLD + "With a mighty sweep of your Banhammer you banned ");
								player.sendMessage(ChatColor.YELLOW + target.getName() + ChatColor.GOLD + " from the server!");
								
								// kick and ban the target
								target.kickPlayer("You got struck by the almighty Banhammer!");
								// The kick comes before the ban is set, and the ban flag then
								// refuses any later rejoin.
								target.setBanned(true);
							}
						}else{
							// Op targets are never kicked or banned, and this branch also cancels
							// the hit.
							event.setCancelled(true);
							player.sendMessage(ChatColor.GOLD + "The banhammer does not affect OP's, for safety purposes.");
						}
					}
				}
			}
		}
	}
}
