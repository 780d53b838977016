package com2;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.UIManager;

/**
 * Shows one value picked from a list of choices. Down opens the choices (and, while they are open, moves to the
 * next one); the confirm key takes the marked choice; a right click clears the value; losing the focus closes the
 * choices. Also holds the shared marker flag checked by the selection handlers.
 */
public class SelectionComponent extends JComponent {

    private static final long serialVersionUID = 1L;

    // Starts non-null: with null, HalfHeightClickHandler collapses both parts on an upper-half click.
    private static String[] selectionMarker = new String[0];

    final JList<String> choices;
    final JPopupMenu popup = new JPopupMenu();
    String value;

    public SelectionComponent(String... choices) {
        this.choices = new JList<>(choices);
        this.choices.setFocusable(false);
        popup.setFocusable(false);
        popup.add(this.choices);
        setFocusable(true);
        addKeyListener(new ListKeyAdapter(this));
        addMouseListener(new RightClickHandler(this));
        addFocusListener(new FocusLostHideHandler(this));
    }

    public static String[] selectionMarker() {
        return selectionMarker;
    }

    public static void setSelectionMarker(String[] value) {
        selectionMarker = value;
    }

    /** Opens the choices at the value shown, or moves the mark to the next choice while they are open. */
    void startEditing() {
        if (!popup.isVisible()) {
            choices.setSelectedValue(value, true);
            if (choices.getSelectedIndex() == -1) {
                choices.setSelectedIndex(0);
            }
            popup.show(this, 0, getHeight());
        } else {
            choices.setSelectedIndex((choices.getSelectedIndex() + 1) % choices.getModel().getSize());
        }
    }

    /** Takes the marked choice as the value while the choices are open, and shows the value again. */
    void refresh() {
        if (popup.isVisible()) {
            value = choices.getSelectedValue();
            popup.setVisible(false);
        }
        repaint();
    }

    void onRightClick() {
        value = null;
        repaint();
    }

    void onFocusLost() {
        popup.setVisible(false);
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(160, getFontMetrics(getFont()).getHeight() + 8);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(UIManager.getColor("TextField.background"));
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(UIManager.getColor("TextField.foreground"));
        g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        g.drawString(value == null ? "" : value, 6, (getHeight() + g.getFontMetrics().getAscent()) / 2 - 2);
        if (isFocusOwner()) {
            g.drawRect(2, 2, getWidth() - 5, getHeight() - 5);
        }
    }
}
