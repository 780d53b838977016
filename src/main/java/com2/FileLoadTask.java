/*
 * Runnable that loads one file through the controller, then adds the resulting item only when
 * loading returned non-null.
 */
package com2;

import java.io.File;

class FileLoadTask implements Runnable {
	final File file;
	final ChildTreeController loader;

	FileLoadTask(ChildTreeController loader, File file) {
		this.loader = loader;
		this.file = file;
	}

	@Override
	public void run() {
		ChildItem browseFile = loader.loadItem(file);
		if (browseFile != null) {
			loader.addItem(browseFile);
		}
	}
}
