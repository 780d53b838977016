package com2;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The program's log, with a Refresh button that shows it again and scrolls to its end.
 */
public class Logger2 extends JPanel {

    final RefreshController controller;

    public Logger2() {
        super(new BorderLayout());
        JTextArea area = new JTextArea(20, 60);
        area.setEditable(false);
        controller = new RefreshController(area);
        JButton refresh = new JButton("Refresh");
        refresh.addActionListener(new OwnerActionListener(this));
        add(new JScrollPane(area));
        add(refresh, BorderLayout.SOUTH);
        controller.update(false, true);
    }
}
