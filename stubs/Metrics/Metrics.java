// Stand-in for the plug-in-statistics client: its server can't be reached here, so it sends nothing.
package Metrics;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public void start() {
	}
}
