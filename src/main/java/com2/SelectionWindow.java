package com2;

import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

/**
 * A window listing choices; selectedIndex is the chosen one, -1 once the window is closed.
 */
public class SelectionWindow extends JDialog {

    int selectedIndex = -1;

    public SelectionWindow(Window owner, String[] choices) {
        super(owner, "Select");
        JList<String> list = new JList<>(choices);
        list.addListSelectionListener(e -> selectedIndex = list.getSelectedIndex());
        add(new JScrollPane(list));
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new IndexResetWindowAdapter(this));
        pack();
    }
}
