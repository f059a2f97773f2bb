/*
 * Identifies a map chunk by its x and z chunk coordinates, so it can serve as a hash map key for
 * per-chunk counts; equality and hashing use only those two numbers.
 */
package net.fendedor.respawn;

import java.io.Serializable;

import org.bukkit.Chunk;

public final class RespawnLocation implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private final int chunkX;
	private final int chunkZ;
	
	public RespawnLocation(Chunk chunk) {
		this(chunk.getX(), chunk.getZ());
	}
	public RespawnLocation(int chunkX, int chunkZ) {
		this.chunkX = chunkX;
		this.chunkZ = chunkZ;
	}
	
	public boolean equals(Object o) {
		if (!(o instanceof RespawnLocation)) return false;
		RespawnLocation loc = (RespawnLocation) o;
		if (loc.chunkX == this.chunkX && loc.chunkZ == this.chunkZ) return true;
		return false;
	}
	
	/**
	 * Combines both coordinates, so chunk (2, 3) hashes to 31*2+3 = 65; large values simply wrap
	 * around in int arithmetic.
	 */
	@Override
	public int hashCode() {
		return 31 * chunkX + chunkZ;
	}
	
	public int getChunkX() {
		return chunkX;
	}
	public int getChunkZ() {
		return chunkZ;
	}
}
