package unnamed;

import java.util.Comparator;

/**
 * Orders the entries of the project cache by the time they were changed, the latest first.
 */
public class EntryDateComparator implements Comparator<FileEntry> {

    /**
     * @param manager the manager whose entries are sorted
     */
    public EntryDateComparator(ProjectCacheManager manager) {
    }

    public int compare(FileEntry a, FileEntry b) {
        return Long.compare(b.getModifiedTime(), a.getModifiedTime());
    }
}
