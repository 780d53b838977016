package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Chooses a file: the path field above opens a folder, the list shows its entries, a press on one opens a folder
 * or selects a file into the name field, and Open (or Enter in the name field) chooses the file selected.
 */
public class FileChooserPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    final TextEditorField pathBar = new TextEditorField();
    final FileList list = new FileList();
    final JButton openButton = new JButton("Open");
    final JCheckBox clickOnOpen = new JCheckBox("Open on click");

    /**
     * @param chosen told of the file chosen: the command is its path, or null when none is selected
     */
    public FileChooserPanel(File directory, ActionListener chosen) {
        super(new BorderLayout());
        pathBar.pathField.setEditable(true);
        pathBar.addActionListener(chosen);
        pathBar.addPropertyChangeListener("currentDirectory", e -> showDirectory());
        pathBar.textField.setHint("File name");
        pathBar.textField.addCaretListener(e -> list.repaint());
        list.addMouseListener(new FileListActivateHandler(this, list));
        list.addKeyListener(new KeyReleaseFocusAdapter(this, pathBar.textField));
        list.addKeyListener(new KeyPressForwarder(null, new KeyDismissListener(list)));
        addAncestorListener(new AncestorRemovedDisposer(this, list));
        openButton.addActionListener(e -> pathBar.commit());
        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(clickOnOpen, BorderLayout.WEST);
        bottom.add(pathBar.textField);
        bottom.add(openButton, BorderLayout.EAST);
        add(pathBar, BorderLayout.NORTH);
        add(new JScrollPane(list));
        add(bottom, BorderLayout.SOUTH);
        pathBar.setCurrentDirectory(directory);
    }

    /**
     * Draws the entries with their icons, the name field's text in bold, and lists the typed folder's entries
     * under the path field.
     */
    public void showDetails() {
        list.setCellRenderer(new FileDetailRenderer(this));
        pathBar.setCompletionEnabled(true);
    }

    /** Lists the entries of the current directory (the roots, when there is none), in name order. */
    void showDirectory() {
        File directory = pathBar.currentDirectory;
        File[] files = directory == null ? File.listRoots() : directory.listFiles();
        files = files == null ? new File[0] : files;
        Arrays.sort(files);
        list.setListData(files);
        pathBar.select(null);
    }

    /** A folder opens; a file becomes the selected entry. */
    void openFile(File file) {
        if (file.isDirectory()) {
            pathBar.setCurrentDirectory(file);
        } else {
            pathBar.select(file);
        }
    }

    Component getActionComponent() {
        return openButton;
    }

    static boolean isClickOnOpen(FileChooserPanel panel) {
        return panel.clickOnOpen.isSelected();
    }

    /** The name field's text, which the list shows in bold. */
    static String getFilterText(FileChooserPanel panel) {
        return panel.pathBar.textField.getText();
    }
}
