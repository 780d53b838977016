package com2;

import java.awt.Rectangle;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JTextField;

/**
 * Edits the items of a list in place: the search key opens a field over the selected item; the select key, or the
 * focus leaving the field, keeps what was typed, the confirm key drops it.
 */
public class ListHandler {

    private static String[] pulseView;

    final JTextField component = new JTextField();
    private final ListFocusLostAdapter focusLost;
    /** The item being edited, -1 while none is. */
    private int editing = -1;

    public ListHandler(JList<String> list) {
        focusLost = new ListFocusLostAdapter(this, list);
        component.addKeyListener(new FocusKeyAdapter(this, focusLost, list));
        list.addKeyListener(new ListKeyReleaseAdapter(this, list));
    }

    static String[] pulseView() {
        return pulseView;
    }

    /** Opens the field over the item at this index; -1 (no selection) opens nothing. */
    void select(JList list, int index) {
        if (index < 0) {
            return;
        }
        editing = index;
        Rectangle cell = list.getCellBounds(index, index);
        component.setText(String.valueOf(list.getModel().getElementAt(index)));
        component.setBounds(cell.x, cell.y, list.getWidth(), cell.height);
        list.add(component);
        component.addFocusListener(focusLost);
        component.requestFocusInWindow();
    }

    /** Puts the text typed into the edited item, then closes the field. */
    @SuppressWarnings("unchecked")
    void commit(JList list) {
        if (editing != -1) {
            ((DefaultListModel<String>) list.getModel()).set(editing, component.getText());
        }
        discard(list);
    }

    /** Closes the field, leaving the item as it was. */
    void discard(JList list) {
        component.removeFocusListener(focusLost);
        editing = -1;
        list.remove(component);
        list.repaint();
    }
}
