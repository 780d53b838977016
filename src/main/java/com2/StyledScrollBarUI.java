package com2;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * A scroll bar with an accent-coloured thumb on a light track, grey while disabled; restyled
 * whenever the bar is enabled or disabled, and repainted on every adjustment, while it is the
 * bar's UI. A style names the look-and-feel colour its thumb takes instead of the accent
 * ({@code style + ".thumb"}).
 */
public class StyledScrollBarUI extends BasicScrollBarUI {

    private String style;
    private final ScrollBarPropertyListener enabledListener = new ScrollBarPropertyListener(this);
    private final ScrollBarAdjustmentListener adjustmentListener = new ScrollBarAdjustmentListener(this);

    public static ComponentUI createUI(JComponent c) {
        return new StyledScrollBarUI();
    }

    static JScrollBar getScrollBar(StyledScrollBarUI ui) {
        return ui.scrollbar;
    }

    @Override
    protected void installListeners() {
        super.installListeners();
        scrollbar.addPropertyChangeListener("enabled", enabledListener);
        scrollbar.addAdjustmentListener(adjustmentListener);
    }

    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        scrollbar.removePropertyChangeListener("enabled", enabledListener);
        scrollbar.removeAdjustmentListener(adjustmentListener);
    }

    @Override
    protected void installDefaults() {
        super.installDefaults();
        updateStyle();
    }

    public void setStyle(String style) {
        this.style = style;
        updateStyle();
    }

    void updateStyle() {
        Color styled = style == null ? null : UIManager.getColor(style + ".thumb");
        thumbColor = styled != null ? styled : Palette2.accentColor;
        trackColor = scrollbar.isEnabled() ? Palette2.lightColor : Palette2.fillColor;
        scrollbar.repaint();
    }
}
