package com2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;

/**
 * A notification inside a window: a panel on the window's layered pane, in its bottom right corner. A press on it
 * closes it; a primary press hides it first.
 */
public class Panel2 extends JPanel {

    boolean visible;
    boolean mouseEnabled = true;
    private final JLayeredPane host;
    private final ManagedAction visibility = new PanelVisibilityAction(this);
    private final ManagedAction closing = new UnregisterHandlerAction(this);

    public Panel2(String message, JLayeredPane host) {
        super(new BorderLayout());
        this.host = host;
        setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.GRAY),
                BorderFactory.createEmptyBorder(8, 12, 8, 12)));
        add(new JLabel(message));
        addMouseListener(new ViewPressListener(this));
        setVisible(false);
        host.add(this, JLayeredPane.POPUP_LAYER);
        Registry.panels.add(this);
    }

    /** Shows the notification if it is hidden, hides it if it is shown. */
    public void toggle() {
        visibility.begin();
        visibility.finish();
    }

    /** Closes the notification: it leaves the window and the open notifications. */
    public void close() {
        host.remove(this);
        host.repaint();
        visibility.reset();
        closing.finish();
    }

    /** Sizes the panel to its message and places it in the host's bottom right corner. */
    static void prepare(Panel2 panel) {
        Dimension size = panel.getPreferredSize();
        panel.setBounds(panel.host.getWidth() - size.width - WindowPlacer.GAP,
                panel.host.getHeight() - size.height - WindowPlacer.GAP, size.width, size.height);
    }

    /** Lays the message out in the panel's new size. */
    static void release(Panel2 panel) {
        panel.validate();
    }

    void showNow() {
        setVisible(true);
        visible = true;
    }

    void hideNow() {
        setVisible(false);
        visible = false;
    }

    void onPrimaryPress() {
        hideNow();
    }

    void onPress() {
        close();
    }
}
