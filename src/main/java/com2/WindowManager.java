package com2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ManagedWindow;

/**
 * The managed windows whose owner component is on screen: only those can be shown; a window taken off is hidden.
 */
public final class WindowManager {

    private static final List<ManagedWindow> windows = new CopyOnWriteArrayList<>();

    public static void add(ManagedWindow window) {
        if (!windows.contains(window)) {
            windows.add(window);
        }
    }

    public static void remove(ManagedWindow window) {
        windows.remove(window);
        window.setShown(false);
    }

    public static boolean isManaged(ManagedWindow window) {
        return windows.contains(window);
    }
}
