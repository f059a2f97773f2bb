// Stand-in for the server API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public boolean contains(String path) {
		// Unlike Bukkit, dotted paths are not split into sections.
		return containsKey(path);
	}
	public boolean isString(String path) {
		return get(path) instanceof String;
	}
	public boolean isInt(String path) {
		return get(path) instanceof Integer;
	}
	public String getString(String path) {
		return (String) get(path);
	}
	public int getInt(String path) {
		return (Integer) get(path);
	}
	public void set(String path, Object value) {
		put(path, value);
	}
}
