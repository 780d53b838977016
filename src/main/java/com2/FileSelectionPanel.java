package com2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The recent files, each with a button that removes it from the list.
 */
public class FileSelectionPanel extends JPanel {

    final List<File> recentFiles = new ArrayList<>();

    public FileSelectionPanel(List<File> files) {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        recentFiles.addAll(files);
        refreshRecentFiles();
    }

    void refreshRecentFiles() {
        removeAll();
        for (File file : recentFiles) {
            JPanel row = new JPanel();
            row.add(new JLabel(file.getPath()));
            JButton remove = new JButton("Remove");
            remove.addActionListener(new RemoveFileAction(this, file));
            row.add(remove);
            add(row);
        }
        revalidate();
        repaint();
    }
}
