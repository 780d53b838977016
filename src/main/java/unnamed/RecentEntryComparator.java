package unnamed;

import java.util.Comparator;

/**
 * Orders the entries of the project cache by their last use, opened or changed, the latest first.
 */
public class RecentEntryComparator implements Comparator<FileEntry> {

    /**
     * @param manager the manager whose entries are sorted
     */
    public RecentEntryComparator(ProjectCacheManager manager) {
    }

    public int compare(FileEntry a, FileEntry b) {
        return Long.compare(lastUse(b), lastUse(a));
    }

    private static long lastUse(FileEntry entry) {
        return Math.max(entry.getAccessedTime(), entry.getModifiedTime());
    }
}
