/*
 * Runs on the scheduler and, for each player in the main world, adds one to the count of the chunk
 * they stand in, creating the entry at 1 when new.
 */
package net.fendedor.respawn;

import java.util.HashMap;
import java.util.List;

import org.bukkit.entity.Player;

final class RespawnSelector implements Runnable {
	private final RespawnPlugin plugin;
	
	RespawnSelector(RespawnPlugin plugin) {
		this.plugin = plugin;
	}
	
	@Override
	public void run() {
		List<Player> players = plugin.world.getPlayers();
		for (Player player : players) {
			RespawnLocation rloc = new RespawnLocation(player.getLocation().getChunk());
			HashMap<RespawnLocation, Integer> respawns = plugin.data.get(player.getName());	
			if (respawns.containsKey(rloc)) {
				respawns.put(rloc, respawns.get(rloc) + 1);
			} else {
				respawns.put(rloc, 1);
			}
			// A null or empty message means players are told nothing.
			if (plugin.respawnCreationMessage != null && !plugin.respawnCreationMessage.isEmpty()) {
				player.sendMessage(plugin.respawnCreationMessage);
			}
		}
	}
}
