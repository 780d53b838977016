package com2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * Gives a component the palette's text colour, or its foreground colour while disabled, again
 * whenever the component is enabled or disabled.
 */
public class StyledComponentUI extends ComponentUI {

    private JComponent component;

    public static ComponentUI createUI(JComponent c) {
        return new StyledComponentUI();
    }

    @Override
    public void installUI(JComponent c) {
        component = c;
        updateStyle();
        c.addPropertyChangeListener("enabled", new ComponentPropertyWatcher(this));
    }

    void updateStyle() {
        component.setForeground(component.isEnabled() ? Palette2.textColor : Palette2.foregroundColor);
    }
}
