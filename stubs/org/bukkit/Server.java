// Stand-in for the game server.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final JavaPlugin plugin;
	private final World world;
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final Map<Integer, Runnable> tasks = new HashMap<Integer, Runnable>();
	private final List<long[]> times = new ArrayList<long[]>();
	
	public Server(File pluginsFolder, String worldName) throws Exception {
		world = new World(worldName);
		Map<String, String> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, description.get("name")));
		plugin.setEnabled(true);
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
	private void call(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Handlers are matched by exact event class and run in listener order, ignoring
				// the priority that Bukkit sorts by.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
					method.invoke(listener, event);
				}
			}
		}
	}
	
	/**
	 * Unlike Bukkit's scheduler, ids count from 1 and a task runs only when its countdown hits
	 * exactly zero, so a zero delay never fires.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		times.add(new long[] {delay, period});
		tasks.put(times.size(), task);
		return times.size();
	}
	public void cancelTask(int id) {
		tasks.remove(id);
	}
	
	/**
	 * Runs seconds*20 ticks at once rather than in real time.
	 */
	public void wait(int seconds) {
		for (int i = 0; i < seconds * 20; i++) {
			for (int id : tasks.keySet()) {
				long[] time = times.get(id - 1);
				if (--time[0] == 0) {
					time[0] = time[1];
					tasks.get(id).run();
				}
			}
		}
	}
	
	public Player join(String name) throws Exception {
		Player player = new Player(name, world.getSpawnLocation());
		call(new PlayerLoginEvent(player));
		world.getPlayers().add(player);
		return player;
	}
	public Location respawn(Player player) throws Exception {
		PlayerRespawnEvent event = new PlayerRespawnEvent(player, world.getSpawnLocation());
		call(event);
		player.teleport(event.getRespawnLocation());
		return event.getRespawnLocation();
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), args.length > 0 ? args[0] : "world");
		Map<String, Player> players = new HashMap<String, Player>();
		Scanner in = new Scanner(System.in);
		String command;
		while (in.hasNext() && !(command = in.next()).equals("stop")) {
			if (command.equals("wait")) {
				server.wait(in.nextInt());
				continue;
			}
			String name = in.next();
			if (command.equals("join")) {
				players.put(name, server.join(name));
			} else if (command.equals("move")) {
				int x = in.nextInt();
				int z = in.nextInt();
				players.get(name).teleport(new Location(server.world, x, server.world.getHighestBlockYAt(x, z), z));
			} else if (command.equals("respawn")) {
				System.out.println(name + " respawns at " + server.respawn(players.get(name)));
			}
		}
		server.plugin.setEnabled(false);
	}
}
