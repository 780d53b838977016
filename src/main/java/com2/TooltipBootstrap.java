/*
 * Fills HandlerRegistry with ten handlers the first time init runs, discarding anything registered
 * before; later calls do nothing while the initialized flag stays true.
 */
package com2;

public class TooltipBootstrap {

    protected static boolean initialized = false;

    public synchronized static void init() {
        if (!initialized) {
            // Set before registering, so a nested init from the same thread, which the reentrant
            // lock admits, does not register twice.
            initialized = true;
            HandlerRegistry.reset();
            HandlerRegistry.register(new TooltipStyler());
            HandlerRegistry.register(new ToolTipHandlerTwo());
            HandlerRegistry.register(new ChartData());
            HandlerRegistry.register(new ToolTipHandlerFour());
            HandlerRegistry.register(new ToolTipHandlerFive());
            HandlerRegistry.register(new ToolTipHandlerSix());
            HandlerRegistry.register(new ToolTipHandlerSeven());
            HandlerRegistry.register(new ToolTipHandlerEight());
            HandlerRegistry.register(new TooltipTracker());
            HandlerRegistry.register(new ToolTipHandlerNine());
        }
    }
}
