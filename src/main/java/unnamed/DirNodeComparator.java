package unnamed;

import java.text.Collator;

/**
 * Orders the folders of a remote listing by name, as the collator compares them.
 */
class DirNodeComparator extends FileItemComparator {

    DirNodeComparator(RemoteFileSession session, Collator collator) {
        super(session, collator);
    }
}
