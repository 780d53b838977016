package com2;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

/**
 * The components' tooltips, and their fading tips: a tip shows when the mouse has rested on its component for
 * the tooltip delay (in an active window) and hides when the mouse leaves or presses.
 */
public final class TooltipFactory {

    // Starts true: the fade steps go on after the first only while this is set; unset, a tip shows and goes at once.
    private static boolean instantMode = true;
    private static final Map<Component, List<FadeOverlay>> tips = new WeakHashMap<>();

    public static boolean isInstantMode() {
        return instantMode;
    }

    public static void setInstantMode(boolean value) {
        instantMode = value;
    }

    public static FadeOverlay createTip(Component component, String text) {
        return createTip(component, text, SwingConstants.LEFT, null);
    }

    public static FadeOverlay createTip(Component component, String text, int alignment, int limit) {
        return createTip(component, text, alignment, Integer.valueOf(limit));
    }

    private static FadeOverlay createTip(Component component, String text, int alignment, Integer limit) {
        FadeOverlay tip = new FadeOverlay(component, text, alignment, limit);
        tip.delay = new Timer(ToolTipManager.sharedInstance().getInitialDelay(), e -> tip.open());
        tip.delay.setRepeats(false);
        tip.trigger = new WindowActivationListener(new WeakReference<>(component), tip.delay);
        component.addMouseListener(tip.trigger);
        tips.computeIfAbsent(component, c -> new ArrayList<>()).add(tip);
        return tip;
    }

    /** Takes the tips off their component: they no longer show, and those shown go. */
    public static void removeTips(Component component, List<FadeOverlay> removed) {
        for (FadeOverlay tip : removed) {
            component.removeMouseListener(tip.trigger);
            tip.delay.stop();
            tip.hide();
        }
        if (tips.containsKey(component)) {
            tips.get(component).removeAll(removed);
        }
    }

    /** Hides the tooltip shown for the component, as if the mouse had left it, and its fading tips. */
    public static void hide(Component component) {
        if (component instanceof JComponent) {
            ToolTipManager.sharedInstance().mouseExited(
                    new MouseEvent(component, MouseEvent.MOUSE_EXITED, System.currentTimeMillis(), 0, 0, 0, 0, false));
        }
        for (FadeOverlay tip : tips.getOrDefault(component, new ArrayList<>())) {
            tip.hide();
        }
    }
}
