package com2;

import java.awt.AWTEvent;
import java.awt.AlphaComposite;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.RootPaneContainer;

/**
 * A popup that fades in over a window's content and fades out once it is dismissed: by a mouse
 * press outside it, or when the focus leaves the program.
 */
public class ProgressPopup extends JPanel {

    final Object lock = new Object();
    float progress;
    float step = 0.1f;
    boolean active;
    boolean fadingIn;
    boolean fadingOut;
    javax.swing.Timer fadeInTimer;
    javax.swing.Timer fadeOutTimer;
    private float opacity;
    private final OutsideClickListener outsideClickListener = new OutsideClickListener(this);
    private final FocusListener2 focusWatcher = new FocusWatcher(this);
    private final PropertyChangeListener focusedWindowListener =
            event -> focusWatcher.focusChanged((Component) event.getOldValue(), (Component) event.getNewValue());

    public ProgressPopup(Component content) {
        super(new BorderLayout());
        setOpaque(false);
        // The border and the content lie on a panel that takes mouse presses, so that a press anywhere on the popup
        // lands on a child of it rather than on what lies behind.
        JPanel body = new JPanel(new BorderLayout());
        body.setOpaque(false);
        body.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Palette2.borderColor),
                BorderFactory.createEmptyBorder(8, 12, 8, 12)));
        body.add(content);
        body.addMouseListener(new MouseAdapter() { });
        add(body);
    }

    /** Shows the popup in the middle of the window's popup layer and starts fading it in. */
    public void show(RootPaneContainer window) {
        JLayeredPane layers = window.getLayeredPane();
        setSize(getPreferredSize());
        setLocation((layers.getWidth() - getWidth()) / 2, (layers.getHeight() - getHeight()) / 2);
        layers.add(this, JLayeredPane.POPUP_LAYER);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusedWindow", focusedWindowListener);
        synchronized (lock) {
            active = true;
            fadingIn = true;
            fadeInTimer = new javax.swing.Timer(20, new FadeInTick2(this));
            fadeInTimer.start();
        }
    }

    /** Fades the popup out, stopping a fade-in that has not ended. */
    void dismiss() {
        synchronized (lock) {
            active = false;
            if (fadeInTimer != null) {
                fadeInTimer.stop();
                fadeInTimer = null;
                fadingIn = false;
            }
            fadingOut = true;
            fadeOutTimer = new javax.swing.Timer(20, new FadeOutTick2(this));
            fadeOutTimer.start();
        }
    }

    void setProgress(float progress) {
        opacity = progress;
    }

    void afterFadeInTick() {
        repaint();
    }

    void afterFadeOutTick() {
        repaint();
    }

    /** Once the popup is fully shown, a mouse press outside it dismisses it. */
    void onFadeInComplete() {
        Toolkit.getDefaultToolkit().addAWTEventListener(outsideClickListener, AWTEvent.MOUSE_EVENT_MASK);
    }

    /** Called when the fade-out has ended: takes the popup off the window and stops listening. */
    void onFadeOutStart() {
        Toolkit.getDefaultToolkit().removeAWTEventListener(outsideClickListener);
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("focusedWindow", focusedWindowListener);
        Container parent = getParent();
        if (parent != null) {
            parent.remove(this);
            parent.repaint(getX(), getY(), getWidth(), getHeight());
        }
    }

    /** Fills the background itself: the popup is not opaque, so that what lies behind shows through the fade. */
    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
    }

    /** Paints the popup and its content as opaque as the fade has got. */
    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, opacity));
        super.paint(g2);
        g2.dispose();
    }
}
