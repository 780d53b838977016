package com2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A list of files: files dropped onto it are added.
 */
public class FocusSource extends ListComponent {

    private static final long serialVersionUID = 1L;

    boolean dropEnabled = true;

    public FocusSource() {
        super(new CellRenderer());
        setTransferHandler(new OwnerTransferHandler(this));
    }

    static boolean isDropEnabled(FocusSource source) {
        return source.dropEnabled;
    }

    public void addFiles(List<File> files) {
        for (File file : files) {
            itemModel.addElement(file);
        }
    }

    public List<File> getFiles() {
        List<File> files = new ArrayList<File>();
        for (int i = 0; i < itemModel.size(); i++) {
            files.add((File) itemModel.get(i));
        }
        return files;
    }
}
