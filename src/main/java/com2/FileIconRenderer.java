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
    public Component getListCellRendererComponent(JList listCheck, Object valueCheck, int indexCheck, boolean isSelectedCheck, boolean cellHasFocusCheck) {
        JLabel c = (JLabel) super.getListCellRendererComponent(listCheck, valueCheck, indexCheck, isSelectedCheck, cellHasFocusCheck);
        c.setIcon(FileUtils2.getFileIcon((File) valueCheck));
        c.setText(FileUtils2.getFileName((File) valueCheck));
        return c;
    }
}
