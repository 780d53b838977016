package unnamed;

import java.io.File;

/**
 * A file or folder listed in a file table.
 */
class TreeItem {

    final File file;

    TreeItem(File file) {
        this.file = file;
    }
}
