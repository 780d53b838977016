/*
 * Renders each File in the chooser's list with its file icon and its name, the name passed through
 * FileUtils2.highlight with the panel's current filter text.
 */
package com2;

import java.awt.Component;
import java.io.File;

import javax.swing.JList;

class FileDetailRenderer extends FileListCellRenderer {

    final FileChooserPanel chooser;

    FileDetailRenderer(FileChooserPanel parent) {
        this.chooser = parent;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The base class sets font, colors and padding, and it returns itself, which is why this
        // cast holds.
        BaseListCellRenderer c = (BaseListCellRenderer) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        File file = (File) value;
        c.setIcon(FileUtils2.getFileIcon(file));
        c.setText(FileUtils2.highlight(FileUtils2.getFileName(file), FileChooserPanel.getFilterText(this.chooser)));
        return c;
    }
}
