package com2;

import java.io.File;

/**
 * A file or folder in a {@link ChildTreeController}: its path is its key, its name its label.
 */
public class ChildItem extends NamedBase {

    private static final long serialVersionUID = 1L;

    final File file;

    public ChildItem(File file) {
        super(file.getAbsolutePath(), file.getName().isEmpty() ? file.getPath() : file.getName());
        this.file = file;
    }

    public String getLabel() {
        return (String) getUserObject();
    }

    public File getFile() {
        return file;
    }
}
