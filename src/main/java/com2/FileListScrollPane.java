package com2;

import javax.swing.JScrollPane;

/**
 * Scrolls a {@link FileList} up and down only.
 */
public class FileListScrollPane extends JScrollPane {

    private static final long serialVersionUID = 1L;

    public FileListScrollPane(FileList list) {
        super(list);
    }

    /**
     * The vertical bar shows as needed (0), never (1) or always (2); there is no horizontal bar.
     */
    void setPolicy(int policy) {
        setVerticalScrollBarPolicy(VERTICAL_SCROLLBAR_AS_NEEDED + policy);
        setHorizontalScrollBarPolicy(HORIZONTAL_SCROLLBAR_NEVER);
    }
}
