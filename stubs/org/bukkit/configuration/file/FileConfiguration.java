/*
 * copyDefaults copies at once here; Bukkit's only sets an option.
 */
package org.bukkit.configuration.file;

import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for Bukkit's YAML configuration. */
public class FileConfiguration {
	private final Map<String, Object> values;
	private final Map<String, Object> defaults;

	public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults){
		this.values = values;
		this.defaults = defaults;
	}

	public FileConfiguration options(){
		return this;
	}

	public void copyDefaults(boolean copyDefaults){
		if (copyDefaults) defaults.forEach(values::putIfAbsent);
	}

	public String getString(String path){
		return Objects.toString(values.getOrDefault(path, defaults.get(path)), null);
	}

	public String saveToString(){
		return new Yaml().dumpAsMap(values);
	}
}
