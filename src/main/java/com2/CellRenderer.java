package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.filechooser.FileSystemView;

/**
 * Draws a list item as its icon and name on the left of the cell; the name's label is the part of the cell
 * that takes clicks. It renders every item of a list, so it is its own source.
 */
public class CellRenderer extends JPanel implements ListCellRenderer<Object>, RendererSource {

    private static final long serialVersionUID = 1L;

    final JLabel label = new JLabel();

    public CellRenderer() {
        super(new BorderLayout());
        add(label, BorderLayout.WEST);
    }

    public CellRenderer rendererFor(Object item) {
        return this;
    }

    public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected,
            boolean focused) {
        boolean isFile = value instanceof File;
        label.setText(isFile ? ((File) value).getName() : String.valueOf(value));
        label.setIcon(isFile ? FileSystemView.getFileSystemView().getSystemIcon((File) value) : null);
        setBackground(selected ? list.getSelectionBackground() : list.getBackground());
        label.setForeground(selected ? list.getSelectionForeground() : list.getForeground());
        return this;
    }

    /**
     * The part of the cell that takes clicks, its bounds relative to the cell.
     */
    public Component getComponent() {
        return label;
    }
}
