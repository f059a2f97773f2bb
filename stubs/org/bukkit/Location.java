// Stand-in for the server API.
package org.bukkit;

public class Location {
	private final int x;
	private final int y;
	private final int z;
	
	public Location(World world, double x, double y, double z) {
		// Unlike Bukkit, floors coordinates and drops world.
		this.x = (int) Math.floor(x);
		this.y = (int) Math.floor(y);
		this.z = (int) Math.floor(z);
	}
	
	public Chunk getChunk() {
		return new Chunk(x >> 4, z >> 4);
	}
	
	@Override
	public String toString() {
		return x + " " + y + " " + z;
	}
}
