package com2;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * An undecorated dialog that edits the text of one item of a component in place, over the item.
 * Enter commits the text, Escape commits null, and leaving the field commits what it holds.
 */
public class EditDialog extends JDialog {

    final JTextField textField;

    /** An edit of the item at the index, whose bounds are given in the component's coordinates. */
    public EditDialog(Component component, Rectangle bounds, int index, String text, EditCallback2 callback) {
        super(SwingUtilities.getWindowAncestor(component));
        setUndecorated(true);
        textField = new JTextField(text);
        FieldFocusLostAdapter focusListener = new FieldFocusLostAdapter(this, index, component, textField, callback);
        textField.addFocusListener(focusListener);
        textField.addKeyListener(new TextFieldKeyCommitHandler(this, textField, focusListener, index, component, callback));
        add(textField);
        Point location = bounds.getLocation();
        SwingUtilities.convertPointToScreen(location, component);
        setBounds(location.x, location.y, bounds.width, bounds.height);
    }

    /**
     * Closes the component's open edit, gives the component the focus back and hands the text to
     * the callback; an edit that is already closed is not committed again.
     */
    static void commitEdit(int index, Component component, String text, EditCallback2 callback) {
        boolean open = false;
        for (Window window : SwingUtilities.getWindowAncestor(component).getOwnedWindows()) {
            if (window instanceof EditDialog && window.isDisplayable()) {
                window.dispose();
                open = true;
            }
        }
        if (open) {
            component.requestFocusInWindow();
            callback.editCommitted(index, text);
        }
    }
}
