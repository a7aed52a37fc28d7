// Stand-in for the server API's configuration section: keys in order, reached by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConfigurationSection {
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/** The keys of this section and their values, nested sections included as they are. */
	public Map<String, Object> getValues() {
		// The live map, no copy; Bukkit's getValues(deep) returns a new map, so edits here change
		// the section.
		return values;
	}

	/** The section that holds the last key of the path, null where a key on the way is no section. */
	private ConfigurationSection parentOf(String path, boolean create) {
		ConfigurationSection section = this;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && section != null; i++) {
			Object child = section.values.get(keys[i]);
			if (create && !(child instanceof ConfigurationSection)) {
				child = new ConfigurationSection();
				section.values.put(keys[i], child);
			}
			section = child instanceof ConfigurationSection ? (ConfigurationSection) child : null;
		}
		return section;
	}

	private static String lastKey(String path) {
		return path.substring(path.lastIndexOf('.') + 1);
	}

	private Object get(String path) {
		ConfigurationSection parent = parentOf(path, false);
		return parent == null ? null : parent.values.get(lastKey(path));
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** Puts a new, empty section at the path, in place of what stood there. */
	public ConfigurationSection createSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		set(path, section);
		return section;
	}

	/** A null value removes the path; a section is stored with its contents. */
	public void set(String path, Object value) {
		ConfigurationSection parent = parentOf(path, value != null);
		if (value != null) {
			parent.values.put(lastKey(path), value);
		} else if (parent != null) {
			parent.values.remove(lastKey(path));
		}
	}

	/** A new, modifiable list, empty where the path holds no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				// Every item is turned into text; Bukkit keeps only strings and primitive
				// wrappers.
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
}
