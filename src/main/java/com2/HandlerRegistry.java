package com2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JComponent;

import m.ChartSegment;

/**
 * The tooltip handlers ({@link TooltipBootstrap} registers them) and the components that carry a
 * {@link TooltipConfig}: each time such a component is shown, every handler applies its config to it.
 */
public final class HandlerRegistry {

    // Starts non-null: the handlers go on past the first entry of a config only while this is set.
    private static ChartSegment[] segments = new ChartSegment[0];
    private static final List<TooltipSetter> handlers = new CopyOnWriteArrayList<>();

    public static ChartSegment[] getSegments() {
        return segments;
    }

    public static void setSegments(ChartSegment[] value) {
        segments = value;
    }

    static void reset() {
        handlers.clear();
    }

    static void register(TooltipSetter handler) {
        handlers.add(handler);
    }

    /** Applies the component's config through every handler. */
    public static void register(JComponent component) {
        TooltipConfig config = (TooltipConfig) component.getClientProperty(TooltipConfig.class);
        for (TooltipSetter handler : handlers) {
            handler.applyTooltip(component, config);
        }
    }

    /**
     * Gives the component its config, applied now if it is shown, again each time it is shown and when an entry
     * is added to the config while it is shown.
     */
    public static void install(JComponent component, TooltipConfig config) {
        TooltipBootstrap.init();
        component.putClientProperty(TooltipConfig.class, config);
        component.addAncestorListener(new WeakComponentListener(new WeakReference<>(component)));
        config.addListener((name, changed) -> {
            if (component.isShowing()) {
                register(component);
            }
        });
        if (component.isShowing()) {
            register(component);
        }
    }
}
