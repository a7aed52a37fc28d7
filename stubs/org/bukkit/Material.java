// Stand-in for the server API's item types: a Material for every id, equal when the ids are.
package org.bukkit;

public final class Material {
	public static final Material AIR = new Material(0);
	public static final Material BOOK_AND_QUILL = new Material(386);
	public static final Material WRITTEN_BOOK = new Material(387);

	private final int id;

	private Material(int id) {
		this.id = id;
	}

	/**
	 * Never null here; Bukkit gives null for an unknown id.
	 */
	public static Material getMaterial(int id) {
		return new Material(id);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Material && ((Material) other).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}
}
