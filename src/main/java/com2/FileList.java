package com2;

import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JList;
import javax.swing.ToolTipManager;

/**
 * A list of files; the tooltip over a row is the file's path.
 */
public class FileList extends JList<Object> {

    private static final long serialVersionUID = 1L;

    public FileList() {
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    /** With fixed cells every row is as high as the home folder's, so long lists lay out without measuring each row. */
    void setFixedCells(boolean fixed) {
        setPrototypeCellValue(fixed ? new File(System.getProperty("user.home")) : null);
    }

    @Override
    public String getToolTipText(MouseEvent e) {
        int index = locationToIndex(e.getPoint());
        return index < 0 || !getCellBounds(index, index).contains(e.getPoint()) ? null
                : ((File) getModel().getElementAt(index)).getPath();
    }
}
