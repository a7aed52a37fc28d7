// Stand-in for the server API's meta of a book: title, author and pages.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BookMeta extends ItemMeta {
	private String title;
	private String author;
	private final List<String> pages = new ArrayList<String>();

	public boolean hasTitle() {
		return title != null;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public boolean hasAuthor() {
		return author != null;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public boolean hasPages() {
		return !pages.isEmpty();
	}

	public List<String> getPages() {
		// The live list; Bukkit returns an unmodifiable copy.
		return pages;
	}

	public void addPage(String... pages) {
		this.pages.addAll(Arrays.asList(pages));
	}
}
