package com2;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * Gives a panel the palette's light background, or its fill colour while disabled, again whenever
 * the panel is enabled or disabled.
 */
public class StyledContainerUI extends BasicPanelUI {

    private JPanel panel;

    public static ComponentUI createUI(JComponent c) {
        return new StyledContainerUI();
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        panel = (JPanel) c;
        updateStyle();
        c.addPropertyChangeListener("enabled", new ContainerPropertyWatcher(this));
    }

    void updateStyle() {
        panel.setBackground(panel.isEnabled() ? Palette2.lightColor : Palette2.fillColor);
    }
}
