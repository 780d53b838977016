package com2;

import java.io.File;
import java.util.EventListener;
import java.util.zip.ZipEntry;

/**
 * Listener notified about the progress of zip operations.
 */
public interface ZipProgressListener extends EventListener {
	/**
	 * Called for an entry being processed.
	 * @param entry The entry being processed.
	 * @param zipFile The zip file that contains the entry.
	 * @param index the number of the entry being currently processed. 
	 */
	void onEntry(ZipEntry entry, File zipFile, int index);
	
	/**
	 * Called when the progress changes.
	 * @param percent percentage done.
	 */
	void onProgress(int percent);
	
}
