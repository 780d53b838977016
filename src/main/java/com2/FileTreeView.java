package com2;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

/**
 * The files below a folder as a tree beside a preview of the file opened (by a double click, or by dropping an
 * image onto the view); an image previewed can be dragged out. The path field above shows the opened file's
 * folder, and the filter field below narrows the tree to the names that hold its text.
 */
public class FileTreeView extends JPanel {

    private static final long serialVersionUID = 1L;

    private static boolean restricted;

    final ChildTreeController tree;
    final TextEditorField pathField = new TextEditorField();
    final JLabel preview = new JLabel("", JLabel.CENTER);
    final JTextField filterField = new JTextField();
    ImageTransferHandler3 previewHandler;
    boolean openEnabled = true;

    public FileTreeView(File root) {
        super(new BorderLayout());
        tree = new ChildTreeController(root);
        tree.addMouseListener(new DoubleClickOpenHandler(this));
        setTransferHandler(new SingleFileTransferHandler(this));
        JPanel previewPanel = new JPanel(new BorderLayout());
        previewPanel.add(preview);
        add(pathField, BorderLayout.NORTH);
        JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(tree), previewPanel);
        split.setDividerLocation(240);
        add(split);
        add(filterField, BorderLayout.SOUTH);
        filterField.addActionListener(e -> filter(filterField.getText()));
        setPreferredSize(new Dimension(640, 420));
    }

    public static boolean isRestricted() {
        return restricted;
    }

    public static void setRestricted(boolean value) {
        restricted = value;
    }

    static boolean canOpen(FileTreeView view) {
        return view.openEnabled;
    }

    static ChildTreeController selectionOf(FileTreeView view) {
        return view.tree;
    }

    /**
     * Previews the file (an image, or else its name) and shows its folder in the path field.
     */
    public void openFile(File file) {
        pathField.setCurrentDirectory(file.getParentFile());
        if (!ImageConverter.isImageFile(file.getName())) {
            preview.setIcon(null);
            preview.setText(file.getName());
            return;
        }
        ImageIcon image = new ImageIcon(file.getPath());
        preview.setText(null);
        preview.setIcon(image);
        if (previewHandler == null) {
            previewHandler = new ImageTransferHandler3(preview, image);
            preview.setTransferHandler(previewHandler);
        } else {
            previewHandler.setDragImage(ImageConverter.toBufferedImage(image.getImage()));
        }
    }

    /**
     * Opens the file and, if it lies below the tree's folder, expands the tree down to it and selects it.
     */
    public void setFile(File file) {
        openFile(file);
        File rootFile = tree.getRootNode().getFile().getAbsoluteFile();
        List<String> keys = new ArrayList<String>();
        for (File f = file.getAbsoluteFile(); f != null; f = f.getParentFile()) {
            if (f.equals(rootFile)) {
                Collections.reverse(keys);
                tree.expandChildren(tree.getRootNode(), keys, false, true, null);
                return;
            }
            keys.add(f.getPath());
        }
    }

    /**
     * Shows only the items whose names hold the text (with their folders), reloading the tree's top folder.
     */
    void filter(String text) {
        if (SharedState.queue instanceof FilterableTreeModel) {
            ((FilterableTreeModel<?>) SharedState.queue).setFilterText(text);
            ((FilterableTreeModel<?>) SharedState.queue).clearCache();
        }
        tree.refreshNode(tree.getRootNode());
    }
}
