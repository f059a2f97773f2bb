/*
 * A string-keyed map with a name, which SaveManager uses as the file name, and a metadata string
 * that starts empty.
 */
package net.fendedor.mod_io;

import java.util.HashMap;

public class Save<T> extends HashMap<String, T> {
	final String name;
	private String metaData = "";
	
	Save(String name) {
		this.name = name;
	}
	
	public String getMetaData() {
		return metaData;
	}
	public void setMetaData(String metaData) {
		this.metaData = metaData;
	}
	
	public boolean contains(String key) {
		return super.containsKey(key);
	}
	public void set(String key, T value) {
		super.put(key, value);
	}
}
