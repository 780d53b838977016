package unnamed;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders the folders or the files of a remote listing by name, as the collator compares them.
 */
class FileItemComparator implements Comparator<FileItem> {

    final RemoteFileSession session;
    final Collator collator;

    FileItemComparator(RemoteFileSession session, Collator collator) {
        this.session = session;
        this.collator = collator;
    }

    public int compare(FileItem a, FileItem b) {
        return collator.compare(a.getName(), b.getName());
    }
}
