package com2;

import java.util.Arrays;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/**
 * A pinned tip: a popup under its anchor that shows the text of a {@link TextTarget}. It fades in and out, stays
 * under the anchor as the anchor moves, goes when the anchor goes, and shows the target's text anew when a
 * property of the anchor that the text may follow changes, and every second while it is shown. Disabled (while
 * the anchor's hierarchy changes) it comes back on after half a second.
 */
public class PopupController extends BoundsTarget {

    private static final List<String> PROPERTY_NAMES = Arrays.asList("ToolTipText", "enabled", "text");

    final JComponent anchor;
    final TextTarget target;
    final JLabel label = new JLabel();
    private boolean shown;
    private final Timer enabler = new Timer(500L, new EnableActionListener(this));

    public PopupController(JComponent anchor, TextTarget target) {
        this.anchor = anchor;
        this.target = target;
        fadeEnabled = true;
        enabler.setRepeats(false);
        setBackground(UIManager.getColor("ToolTip.background"));
        setBorder(BorderFactory.createLineBorder(UIManager.getColor("ToolTip.foreground")));
        add(label);
        addAncestorListener(new AncestorPositionListener(this));
        ComponentBoundTimer.create(this, 1000L, new RefreshActionListener(this));
        anchor.addPropertyChangeListener(new PropertyRefreshListener(this, target));
        anchor.addHierarchyListener(new VisibilityListener(this));
    }

    /** Shows the popup under the anchor, or fades it out. */
    public void setShown(boolean shown) {
        this.shown = shown;
        if (!shown) {
            fadeOut();
        } else if (isEnabled()) {
            refreshAll();
            if (getParent() == null) {
                showAt(anchor, 0, anchor.getHeight(), getPreferredSize().width, getPreferredSize().height);
                anchor.addAncestorListener(new AncestorVisibilityListener(this));
            } else {
                setVisible(true);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        label.setEnabled(enabled);
        if (!enabled) {
            enabler.start();
        }
    }

    void updatePosition() {
        if (getParent() != null) {
            applyBounds(anchor, 0, anchor.getHeight(), getPreferredSize().width, getPreferredSize().height);
        }
    }

    void refreshAll() {
        refresh(this, target, getState(this));
    }

    static List<String> propertyNames() {
        return PROPERTY_NAMES;
    }

    /** While the popup is to be shown, it shows the target's text, and takes the size that text needs. */
    static void refresh(PopupController popup, TextTarget target, boolean shown) {
        if (shown) {
            popup.label.setText(target.getText());
            popup.updatePosition();
            popup.validate();
        }
    }

    static boolean getState(PopupController popup) {
        return popup.shown;
    }
}
