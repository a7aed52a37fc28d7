// Stand-in for the server API's chat colours: each prints as the server's colour code.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only these two, unlike Bukkit's full colour set.
	 */
	GREEN('a'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
