/*
 * Gives the file renderers a shared cell look. Each call copies the list's font, enabled state,
 * orientation and selection-dependent foreground onto this one reused component. It shows an Icon
 * value as an icon and any other value as its string, then sets padding from the list UI's
 * metrics. The component name is built once from keyAt's repeating key and applied in the
 * constructor.
 */
package com2;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.ListUI;

import m.ChartSegment;

public class FileListCellRenderer extends BaseListCellRenderer implements ListCellRenderer {
    /**
     * The static initializer sets this before any constructor runs, so every instance gets the
     * same interned name.
     */
    private static final String componentName;

    public FileListCellRenderer() {
        setName(componentName);
    }

    static {
        // Decodes the component name; strings of length 0 or 1 get one pass before the bounds check
        char[] b = "".toCharArray();
        int i = 0;
        int i2 = b.length;
        if (i2 <= 1) {
            b[i] = (char) (b[i] ^ (97 ^ keyAt(i)));
            i++;
        }
        while (i < i2) {
            b[i] = (char) (b[i] ^ (97 ^ keyAt(i)));
            i++;
        }
        componentName = new String(b).intern();
    }

    /**
     * Returns one of seven fixed values chosen by index modulo 7, so the key repeats every seven
     * characters.
     */
    private static int keyAt(int index) {
        switch (index % 7) {
            case 0:
                return 78;
            case 1:
                return 15;
            case 2:
                return 121;
            case 3:
                return 92;
            case 4:
                return 75;
            case 5:
                return 23;
            default:
                return 2;
        }
    }

    @Override
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        Color foreground;
        int[] flags = RuntimeFlags.get();
        setFont(list.getFont());
        setEnabled(list.isEnabled());
        if (isSelected) {
            foreground = list.getSelectionForeground();
        } else {
            foreground = list.getForeground();
        }
        setForeground(foreground);
        if (value instanceof Icon) {
            setIcon((Icon) value);
            setText("");
            // When RuntimeFlags.get() returns non-null, the Icon is dropped and its toString text
            // is shown instead.
            if (flags != null) {
                ChartSegment.setLabels(new String[3]);
                setIcon(null);
                setText(value.toString());
            }
        } else {
            setIcon(null);
            setText(value == null ? "" : value.toString());
        }
        ListUI listUI = list.getUI();
        // A ListUI that implements ListUIMetrics supplies its own padding; otherwise the
        // LayoutMetrics default is used.
        int cellPadding = listUI instanceof ListUIMetrics ? ((ListUIMetrics) listUI).getCellPadding() : LayoutMetrics.cellPadding;
        // Every side gets 2 to 4 added to the base padding, and the second value gets 2 with an
        // icon and 4 without. For example, padding 3 gives 5,5,5,7 with an icon and 5,7,5,7
        // without.
        setPadding(cellPadding + 2, cellPadding + (getIcon() != null ? 2 : 4), cellPadding + 2, cellPadding + 4);
        setComponentOrientation(list.getComponentOrientation());
        return this;
    }
}
