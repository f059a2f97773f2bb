/*
 * Drives the respawn plugin through the stub server, with a config of minRespawns 3 written first.
 * ann visits three chunks with 240-second waits, and the counts stored per chunk are checked. A
 * new server on the same folder must then reload ann's three entries and the full config, and a
 * server on a nether world must record nothing for bob.
 */
package net.fendedor.respawn;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RespawnPluginTest {
	@Rule public TemporaryFolder plugins = new TemporaryFolder();
	
	@Test
	public void visitsAndRespawns() throws Exception {
		Files.write(plugins.newFolder("Respawn").toPath().resolve("config.yml"), "minRespawns: 3".getBytes());
		Server server = new Server(plugins.getRoot(), "world");
		RespawnPlugin plugin = (RespawnPlugin) server.plugin;
		Player ann = server.join("ann");
		for (int z = 0; z < 48; z += 16) {
			assertEquals("0 64 0", server.respawn(ann).toString());
			// At x -17 and z 0, 16, 32 she stands in chunks (-2,0), (-2,1), (-2,2), since -17>>4
			// is -2 and z>>4 gives 0, 1, 2.
			ann.teleport(new Location(plugin.world, -17, 64, z));
			server.wait(240);
		}
		assertEquals(1, (int) plugin.data.get("ann").get(new RespawnLocation(-2, 2)));
		assertEquals(2, (int) plugin.data.get("ann").get(new RespawnLocation(server.respawn(ann).getChunk())));
		plugin.setEnabled(false);
		plugin = (RespawnPlugin) new Server(plugins.getRoot(), "world").plugin;
		// The map shows the keys the plugin set beside the given minRespawns, read back from the
		// same data folder.
		assertEquals("{minRespawns=3, main_world=world, respawnCreationDelay=240, respawnCreationMessage=}", plugin.getConfig().toString());
		assertEquals(3, plugin.data.get("ann").size());
		server = new Server(plugins.getRoot(), "nether");
		server.join("bob");
		assertFalse(((RespawnPlugin) server.plugin).data.contains("bob"));
	}
}
