/*
 * Sends each player who respawns to one of the chunks where they have spent time, favouring the
 * least used one. On enable it loads per-player maps from chunk to count, fills missing or
 * mistyped config values with defaults, ties the saved data to the main world's UID, and schedules
 * RespawnSelector to record player chunks at a fixed interval. Logins create an empty map for new
 * player names. Respawns pick among sampled chunks and bump the chosen count. Disable saves the
 * data and cancels the task.
 */
package net.fendedor.respawn;

import java.io.File;
import java.util.HashMap;
import java.util.Random;
import java.util.logging.Logger;

import net.fendedor.mod_io.Save;
import net.fendedor.mod_io.SaveManager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

public final class RespawnPlugin extends JavaPlugin implements Listener {
	/**
	 * Keyed by player name; each map counts how often a chunk was recorded or used as a respawn
	 * point, and the metadata holds the main world's UID.
	 */
	Save<HashMap<RespawnLocation, Integer>> data;
	World world;
	int minRespawns;
	/**
	 * Seconds between recordings, multiplied by 20 ticks per second when scheduling, so the
	 * default 240 gives 4800 ticks.
	 */
	int respawnCreationDelay;
	String respawnCreationMessage;
	private int taskID;
	
	@Override
	public void onEnable() {
		// load data file
		this.data = SaveManager.load(this, "data");
		
		// load config
		FileConfiguration config = super.getConfig();
		if (!config.contains("main_world") 
				|| !config.isString("main_world") 
				|| super.getServer().getWorld(config.getString("main_world")) == null) {
			// Falls back to the first world the server lists when the key is absent, not a string,
			// or names a world that is not loaded.
			config.set("main_world", super.getServer().getWorlds().get(0).getName());
		}
		if (!config.contains("minRespawns") 
				|| !config.isInt("minRespawns")) {
			config.set("minRespawns", 5);
		}
		if (!config.contains("respawnCreationDelay") 
				|| !config.isInt("respawnCreationDelay")) {
			config.set("respawnCreationDelay", 240);
		}
		if (!config.contains("respawnCreationMessage") 
				|| !config.isString("respawnCreationMessage")) {
			config.set("respawnCreationMessage", "");
		}
		// Writes the defaults back so the config file holds every key.
		super.saveConfig();
		world = super.getServer().getWorld(config.getString("main_world"));
		minRespawns = config.getInt("minRespawns");
		respawnCreationDelay = config.getInt("respawnCreationDelay");
		respawnCreationMessage = config.getString("respawnCreationMessage");
		
		// Empty metadata means fresh data, so it is tagged with this world; a different UID means
		// the stored chunks belong to another world, so the plugin disables itself before
		// registering listeners or the task.
		if (data.getMetaData().isEmpty()) {
			data.setMetaData(world.getUID().toString());
		} else if (!data.getMetaData().equalsIgnoreCase(world.getUID().toString())) {
			Logger.getLogger("Minecraft").severe("[Respawn] ATTENTION! The main world has changed. If the old one is not going to be restored, please delete the \"data.bin\" file in the \"plugins" + File.separator + "Respawn\" directory.");
			Logger.getLogger("Minecraft").severe("[Respawn] Shutting down...");
			super.setEnabled(false);
			return;
		}
		
		// register events
		super.getServer().getPluginManager().registerEvents(this, this);
		
		//register scheduler
		taskID = super.getServer().getScheduler().scheduleSyncRepeatingTask(this, new RespawnSelector(this), this.respawnCreationDelay * 20L, this.respawnCreationDelay * 20L);
	}
	
	@Override
	public void onDisable() {
		// save data file
		SaveManager.save(this, data);
		
		// stop scheduler
		super.getServer().getScheduler().cancelTask(taskID);
	}
	
	@EventHandler(priority=EventPriority.LOW)
	public void onPlayerLogin(PlayerLoginEvent e) {
		Player player = e.getPlayer();
		// Only creates an entry for unseen names, so counts survive relogging.
		if (!data.contains(player.getName())) {
			data.set(player.getName(), new HashMap<RespawnLocation, Integer>());
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerRespawn(PlayerRespawnEvent e) {
		Player player = e.getPlayer();
		HashMap<RespawnLocation, Integer> respawns = data.get(player.getName());
		// With fewer recorded chunks than minRespawns, the world spawn is used instead.
		if (respawns.size() >= minRespawns) {
			Random rand = new Random();
			// Sample size n lies between 1 and size-1, e.g. 1 to 4 with five chunks; sampling is
			// with replacement, so a chunk may be drawn twice.
			int n = rand.nextInt(respawns.size() - 1) + 1;	
			
			RespawnLocation[] respawn_locs = respawns.keySet().toArray(new RespawnLocation[respawns.size()]);
			RespawnLocation[] random_respawn_locs = new RespawnLocation[n];
			for (int i = 0; i < n; i++) {
				random_respawn_locs[i] = respawn_locs[rand.nextInt(respawn_locs.length)];
			}
			
			// Keeps the sampled chunk with the smallest count; the <= test lets later samples win
			// ties.
			RespawnLocation lowest = random_respawn_locs[0];
			for (int i = 1; i < n; i++) {
				if (respawns.get(random_respawn_locs[i]) <= respawns.get(lowest)) {
					lowest = random_respawn_locs[i];
				}
			}
			// Raising the count makes this chunk less likely to win again.
			respawns.put(lowest, respawns.get(lowest) + 1);
			
			// Random block column inside the chunk, e.g. chunk 3 covers x 48 to 63; y is the
			// highest block there, so the player lands on the surface.
			int x = lowest.getChunkX() * 16 + rand.nextInt(16);
			int z = lowest.getChunkZ() * 16 + rand.nextInt(16);
			
			e.setRespawnLocation(new Location(world, x, world.getHighestBlockYAt(x, z), z));
		} else {
			e.setRespawnLocation(world.getSpawnLocation());
		}
	}
}
