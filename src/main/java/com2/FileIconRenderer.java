/*
 * Renders each File list entry as its file icon and its plain, unhighlighted file name, after the
 * base renderer sets font, colors and padding.
 */
package com2;

import java.awt.Component;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;

class FileIconRenderer extends FileListCellRenderer {

    final PathAutoCompleteListener listener;

    FileIconRenderer(PathAutoCompleteListener fileComponent) {
        this.listener = fileComponent;
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        // The base first shows value as text, and the icon and name then overwrite it, so value
        // must be a File.
        JLabel c = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        c.setIcon(FileUtils2.getFileIcon((File) value));
        c.setText(FileUtils2.getFileName((File) value));
        return c;
    }
}
