// Stand-in for the server API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Player {
	private final String name;
	private Location location;
	
	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}
	
	public String getName() {
		return name;
	}
	public Location getLocation() {
		return location;
	}
	public void teleport(Location location) {
		this.location = location;
	}
	public void sendMessage(String message) {
		// Prints to standard output, unlike Bukkit's client message.
		System.out.println("[" + name + "] " + message);
	}
}
