package com2;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * A field that acts as a button: a left press, or Space or Enter released, tells its action listeners. It is drawn
 * sunk in while held, and with a focus mark while it has the focus.
 */
public class ClickableField extends JComponent {

    private static final long serialVersionUID = 1L;
    private static int[] pulseView;

    private final String text;
    private boolean pressed;

    public ClickableField(String text) {
        this.text = text;
        setFocusable(true);
        addMouseListener(new FocusOnPressHandler(this));
        addKeyListener(new TogglePressAdapter(this));
        addFocusListener(new FocusRepaintHandler(this));
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    /** A press is taken only while the field is not held already. */
    static boolean isPressable(ClickableField field) {
        return !field.pressed;
    }

    static boolean isArmed(ClickableField field) {
        return field.pressed;
    }

    static void setPressed(ClickableField field, boolean pressed) {
        field.pressed = pressed;
    }

    static int[] pulseView() {
        return pulseView;
    }

    void fire() {
        ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, text);
        for (ActionListener l : listenerList.getListeners(ActionListener.class)) {
            l.actionPerformed(e);
        }
    }

    @Override
    public Dimension getPreferredSize() {
        return new Dimension(getFontMetrics(getFont()).stringWidth(text) + 24, getFontMetrics(getFont()).getHeight() + 10);
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(UIManager.getColor("TextField.background"));
        g.fill3DRect(0, 0, getWidth(), getHeight(), !pressed);
        g.setColor(UIManager.getColor(isEnabled() ? "TextField.foreground" : "TextField.inactiveForeground"));
        g.drawString(text, 12 + (pressed ? 1 : 0), (getHeight() + g.getFontMetrics().getAscent()) / 2 - 2 + (pressed ? 1 : 0));
        if (isFocusOwner()) {
            g.drawRect(3, 3, getWidth() - 7, getHeight() - 7);
        }
    }
}
