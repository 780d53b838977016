/*
 * Mutable holder for a path, title and description with plain getters and setters; all three start
 * as null.
 */
package unnamed;

public class FileEntry2 {

	String path;
	String title;
	String description;

	FileEntry2() {
	}

	public String getPath() {
		return path;
	}

	public void setPath(String s) {
		path = s;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String s) {
		title = s;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String s) {
		description = s;
	}
}
