package com2;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A tooltip laid over the window of its component, under it and aligned with one of its sides: it fades in when
 * shown and out when hidden; a mouse press anywhere, or its component moving or going, hides it.
 */
public class FadeOverlay extends JLabel {

    private static final int FADE_DURATION_MILLIS = 200;
    private static final int FRAMES_PER_SECOND = 25;

    private final Component component;
    private final int alignment;
    private float alpha;
    private FadeMode mode = FadeMode.fadeIn;
    private final Timer animator = new Timer(1000L / FRAMES_PER_SECOND, new FadeTimerListener(this));
    private final MouseDismissListener dismissListener = new MouseDismissListener(this);
    private final AncestorCancelListener cancelListener = new AncestorCancelListener(this);
    /** The timer that shows the tip after the mouse rests on its component, and the listener that starts it. */
    Timer delay;
    WindowActivationListener trigger;

    FadeOverlay(Component component, String text, int alignment, Integer limit) {
        super(limit == null ? text : "<html><body style='width:" + limit + "px'>" + text);
        this.component = component;
        this.alignment = alignment;
        setBackground(UIManager.getColor("ToolTip.background"));
        setForeground(UIManager.getColor("ToolTip.foreground"));
        setBorder(UIManager.getBorder("ToolTip.border"));
        addAncestorListener(new FadeAncestorListener(this));
    }

    public Component getComponent() {
        return component;
    }

    /** Lays the tip over its component's window, or fades it back in if it is fading out. */
    void open() {
        if (getParent() == null) {
            JLayeredPane layer = SwingUtilities.getRootPane(component).getLayeredPane();
            layer.add(this, JLayeredPane.POPUP_LAYER);
        } else {
            mode = FadeMode.fadeIn;
            animator.start();
        }
    }

    /** Fades the tip out; it leaves the window when it is gone. */
    @Override
    @SuppressWarnings("deprecation")
    public void hide() {
        if (getParent() != null) {
            mode = FadeMode.fadeOut;
            animator.start();
        }
    }

    void updateBounds() {
        setSize(getPreferredSize());
    }

    /** Places the tip under its component, on the side it is aligned with. */
    void updatePosition() {
        if (getParent() == null) {
            return;
        }
        Point below = SwingUtilities.convertPoint(component, 0, component.getHeight(), getParent());
        int x = below.x;
        if (alignment == SwingConstants.RIGHT) {
            x += component.getWidth() - getWidth();
        } else if (alignment == SwingConstants.CENTER) {
            x += (component.getWidth() - getWidth()) / 2;
        }
        setLocation(x, below.y + 2);
    }

    /** While it fades, the tip is see-through: it paints its background itself, at its opacity. */
    @Override
    public boolean isOpaque() {
        return alpha >= 1.0f;
    }

    @Override
    public void paint(Graphics g) {
        GraphicsState.paintFaded(this, g, alpha, super::paint);
    }

    /** A tip shown again starts from nothing: an earlier fade stops. */
    static void reset(FadeOverlay overlay) {
        overlay.animator.stop();
    }

    static float getAlpha(FadeOverlay overlay) {
        return overlay.alpha;
    }

    static void setAlpha(FadeOverlay overlay, float alpha) {
        overlay.alpha = alpha;
    }

    static FadeMode getMode(FadeOverlay overlay) {
        return overlay.mode;
    }

    static void setMode(FadeOverlay overlay, FadeMode mode) {
        overlay.mode = mode;
    }

    static Timer getAnimator(FadeOverlay overlay) {
        return overlay.animator;
    }

    /** From now on a mouse press anywhere, or the component moving or going, hides the tip. */
    static void onShown(FadeOverlay overlay) {
        Toolkit.getDefaultToolkit().addAWTEventListener(overlay.dismissListener, AWTEvent.MOUSE_EVENT_MASK);
        if (overlay.component instanceof JComponent) {
            ((JComponent) overlay.component).addAncestorListener(overlay.cancelListener);
        }
    }

    static void finishFadeIn(FadeOverlay overlay) {
        overlay.alpha = 1.0f;
        overlay.repaint();
    }

    /** The tip has left the window: it no longer listens for what hides it. */
    static void dispose(FadeOverlay overlay) {
        Toolkit.getDefaultToolkit().removeAWTEventListener(overlay.dismissListener);
        if (overlay.component instanceof JComponent) {
            ((JComponent) overlay.component).removeAncestorListener(overlay.cancelListener);
        }
        overlay.animator.stop();
    }

    static int getFadeDurationMillis() {
        return FADE_DURATION_MILLIS;
    }

    static int getFramesPerSecond() {
        return FRAMES_PER_SECOND;
    }
}
