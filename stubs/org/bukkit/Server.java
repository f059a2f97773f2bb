// Stand-in for the game server.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final World world;
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Integer, Runnable> tasks = new HashMap<Integer, Runnable>();
	private final List<long[]> times = new ArrayList<long[]>();
	
	public Server(String worldName) {
		world = new World(worldName);
	}
	
	public World getWorld(String name) {
		return world.getName().equals(name) ? world : null;
	}
	public List<World> getWorlds() {
		return Arrays.asList(world);
	}
	public Server getPluginManager() {
		return this;
	}
	public Server getScheduler() {
		return this;
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] {delay, period});
		tasks.put(times.size(), task);
		return times.size();
	}
	public void cancelTask(int id) {
		tasks.remove(id);
	}
}

