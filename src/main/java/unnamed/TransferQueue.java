package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the program's file transfers in the background, and counts the local copies made of each remote file so
 * that a new copy gets a name of its own.
 */
public class TransferQueue {

    final Map<String, Integer> copies = new HashMap<String, Integer>();

    public void add(TransferTask task) {
        App.executor.execute(task);
    }

    /**
     * How many local copies of the remote file on that host were made to the local path.
     */
    public synchronized int countExisting(String localPath, String remotePath, FileEntry profile) {
        return copies.getOrDefault(keyOf(localPath, remotePath, profile), 0);
    }

    /**
     * Takes copy number {@code index} of the remote file for the local path.
     */
    public synchronized void reserve(String localPath, String remotePath, FileEntry profile, int index) {
        copies.put(keyOf(localPath, remotePath, profile), index + 1);
    }

    static String keyOf(String localPath, String remotePath, FileEntry profile) {
        return profile.getName() + "|" + remotePath + "|" + localPath;
    }
}
