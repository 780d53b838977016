package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Lets a file chooser show folders, to go through, and the files that can be read.
 */
class ItemFileFilter extends FileFilter {

    final FileChooserActionListener owner;

    ItemFileFilter(FileChooserActionListener owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File file) {
        return file.isDirectory() || file.canRead();
    }

    @Override
    public String getDescription() {
        return "Readable files";
    }
}
