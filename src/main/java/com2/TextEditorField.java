package com2;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileFilter;

import javax.swing.JPanel;
import javax.swing.JTextField;

import m.ChartSegment;

/**
 * A path field: it shows the current directory; a file or folder dropped onto it makes its folder the current
 * directory, if the field's filter takes it.
 */
public class TextEditorField extends JPanel {

    private static final long serialVersionUID = 1L;

    // Starts non-null: with null, the show and hide animations end after their first step.
    private static ChartSegment[] segments = new ChartSegment[0];

    final JTextField pathField = new JTextField(30);
    boolean dropEnabled = true;
    FileFilter fileFilter;
    File currentDirectory;

    public TextEditorField() {
        super(new BorderLayout());
        add(pathField);
        pathField.setEditable(false);
        pathField.setTransferHandler(new DirectoryTransferHandler(this));
    }

    public static ChartSegment[] getSegments() {
        return segments;
    }

    public static void setSegments(ChartSegment[] value) {
        segments = value;
    }

    public FileFilter getFileFilter() {
        return fileFilter;
    }

    public void setCurrentDirectory(File directory) {
        currentDirectory = directory;
        pathField.setText(directory == null ? "" : directory.getPath());
    }
}
