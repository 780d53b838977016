package com2;

import java.awt.Component;

/**
 * TooltipBootstrap registers implementations with HandlerRegistry. A null or empty config adds no
 * new tooltips.
 */
public interface TooltipSetter {
    /**
     * Applies appropriate tooltips to the given component according to the specified
     * configuration.
     *
     * @param component The component to apply the tooltips to.
     * @param config A {@link TooltipConfig} object containing tooltip entries configuration.
     */
    void applyTooltip(Component component, TooltipConfig config);
}
