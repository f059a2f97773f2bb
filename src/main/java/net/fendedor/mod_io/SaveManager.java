/*
 * Stores a Save with Java serialization as its name plus .bin in the plugin's data folder. load
 * gives a new empty Save when that file is absent, save creates the folder first, and both rethrow
 * any failure wrapped in a RuntimeException.
 */
package net.fendedor.mod_io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.bukkit.plugin.java.JavaPlugin;

public final class SaveManager {
	@SuppressWarnings("unchecked")
	public static <T> Save<T> load(JavaPlugin plugin, String name) {
		File file = new File(plugin.getDataFolder(), name + ".bin");
		if (!file.exists()) return new Save<T>(name);
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			// Only the Save type is checked here, not its value type, so a wrong T fails later
			// where a value is used.
			return (Save<T>) in.readObject();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	
	public static void save(JavaPlugin plugin, Save<?> save) {
		plugin.getDataFolder().mkdirs();
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(plugin.getDataFolder(), save.name + ".bin")))) {
			out.writeObject(save);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
