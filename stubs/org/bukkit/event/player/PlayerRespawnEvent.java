// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent {
	private final Player player;
	private Location respawnLocation;
	
	public PlayerRespawnEvent(Player player, Location location) {
		this.player = player;
		respawnLocation = location;
	}
	
	public Player getPlayer() {
		return player;
	}
	public Location getRespawnLocation() {
		return respawnLocation;
	}
	public void setRespawnLocation(Location location) {
		// Accepts null, where Bukkit rejects it.
		respawnLocation = location;
	}
}
