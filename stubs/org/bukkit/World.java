// Stand-in for the server API: a flat world.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.entity.Player;

public class World {
	private final String name;
	private final List<Player> players = new ArrayList<Player>();
	
	public World(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
	public UUID getUID() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}
	public int getHighestBlockYAt(int x, int z) {
		// Unlike Bukkit, height is a fixed 64 everywhere.
		return 64;
	}
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}
	public List<Player> getPlayers() {
		return players;
	}
}
