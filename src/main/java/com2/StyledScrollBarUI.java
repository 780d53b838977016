package com2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * A scroll bar with an accent-coloured thumb on a light track, grey while disabled; restyled
 * whenever the bar is enabled or disabled.
 */
public class StyledScrollBarUI extends BasicScrollBarUI {

    public static ComponentUI createUI(JComponent c) {
        return new StyledScrollBarUI();
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        scrollbar.addPropertyChangeListener("enabled", new ScrollBarPropertyListener(this));
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        updateStyle();
    }

    void updateStyle() {
        thumbColor = Palette2.accentColor;
        trackColor = scrollbar.isEnabled() ? Palette2.lightColor : Palette2.fillColor;
        scrollbar.repaint();
    }
}
