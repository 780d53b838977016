package unnamed;

import java.util.Comparator;

/**
 * Orders the entries of the project cache by title, A to Z whatever the case.
 */
public class EntryNameComparator implements Comparator<FileEntry> {

    /**
     * @param manager the manager whose entries are sorted
     */
    public EntryNameComparator(ProjectCacheManager manager) {
    }

    public int compare(FileEntry a, FileEntry b) {
        return String.CASE_INSENSITIVE_ORDER.compare(String.valueOf(a.getTitle()), String.valueOf(b.getTitle()));
    }
}
