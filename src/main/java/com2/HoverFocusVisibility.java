package com2;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * Shows or hides a target component depending on whether a watched component is focused and/or hovered.
 */
public class HoverFocusVisibility implements FocusListener, MouseListener {

    /**
     * Each flag has three states. Null means the condition is ignored, TRUE shows the target only
     * while it holds, and FALSE shows it only while it does not.
     */
    private Boolean showOnFocus;
    private Boolean showOnHover;
    private Component target;
    private boolean focused = false;
    private boolean hovered = false;

    /**
     * Installs a new HoverFocusVisibility listener with the specified arguments
     *
     * @param component the component whose focus and hover are watched
     * @param target the target component
     * @param showOnFocus whether to show when focused
     * @param showOnHover whether to show when hovered
     */
    public static void install(Component component, Component target, Boolean showOnFocus, Boolean showOnHover) {
        HoverFocusVisibility hfv = new HoverFocusVisibility(target, showOnFocus, showOnHover);
        // Listeners are added only for non-null flags, so an ignored condition never gets events
        // from the component.
        if (showOnFocus != null) {
            component.addFocusListener(hfv);
        }
        if (showOnHover != null) {
            component.addMouseListener(hfv);
        }
    }

    /**
     * 
     * @param target the target component
     */
    public HoverFocusVisibility(Component target) {
        // With both flags null, shouldBeVisible is always true.
        this(target, null, null);
    }

    /**
     * 
     * @param target the target component
     * @param showOnFocus whether to show when focused
     * @param showOnHover whether to show when hovered
     */
    public HoverFocusVisibility(Component target, Boolean showOnFocus, Boolean showOnHover) {
        setTarget(target);
        setShowOnFocus(showOnFocus);
        setShowOnHover(showOnHover);
    }

    public Boolean getShowOnFocus() {
        return showOnFocus;
    }

    public void setShowOnFocus(Boolean showOnFocus) {
        this.showOnFocus = showOnFocus;
    }

    public Boolean getShowOnHover() {
        return showOnHover;
    }

    public void setShowOnHover(Boolean showOnHover) {
        this.showOnHover = showOnHover;
    }

    public Component getTarget() {
        return target;
    }

    public void setTarget(Component target) {
        this.target = target;
    }

    @Override
    public void focusGained(FocusEvent e) {
        // While showOnFocus is null the event is ignored, and focused keeps its last value.
        if (showOnFocus != null) {
            focused = true;
            updateVisibility();
        }
    }

    @Override
    public void focusLost(FocusEvent e) {
        if (showOnFocus != null) {
            focused = false;
            updateVisibility();
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        // Do nothing
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Do nothing
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        // Do nothing
    }

    @Override
    public void mouseEntered(MouseEvent e) {
        if (showOnHover != null) {
            hovered = true;
            updateVisibility();
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // While showOnHover is null the event is ignored, and hovered keeps its last value.
        if (showOnHover != null) {
            hovered = false;
            updateVisibility();
        }
    }

    public void updateVisibility() {
        // The target must be non-null, or this throws NullPointerException.
        target.setVisible(shouldBeVisible());
    }

    public boolean shouldBeVisible() {
        // For example, showOnFocus FALSE with showOnHover TRUE shows the target only while it is
        // hovered and not focused.
        boolean fVis = showOnFocus == null || showOnFocus.booleanValue() == focused;
        boolean mVis = showOnHover == null || showOnHover.booleanValue() == hovered;
        return fVis && mVis;
    }
}
