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
    public Component getListCellRendererComponent(JList listCheck, Object valueCheck, int indexCheck, boolean isSelectedCheck, boolean cellHasFocusCheck) {
        BaseListCellRenderer c = (BaseListCellRenderer) super.getListCellRendererComponent(listCheck, valueCheck, indexCheck, isSelectedCheck, cellHasFocusCheck);
        File file = (File) valueCheck;
        c.setIcon(FileUtils2.getFileIcon(file));
        c.setText(FileUtils2.highlight(FileUtils2.getFileName(file), FileChooserPanel.getFilterText(this.chooser)));
        return c;
    }
}
