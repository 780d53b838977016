/*
 * Declares the setters a JScrollBar delegate adds: auto-hide, track and thumb visibility, and the
 * track and thumb rectangles.
 */
package com2;

import java.awt.Rectangle;

import javax.swing.JScrollBar;

public interface ScrollBarComponent<E extends JScrollBar>
        extends ComponentDelegate<E>,
        DelegateSettings {

    void setAutoHide(boolean hide);

    void setTrackVisible(boolean tVis);

    void setThumbVisible(boolean tVis);

    void setThumbBounds(Rectangle r);

    void setTrackBounds(Rectangle r);

}
