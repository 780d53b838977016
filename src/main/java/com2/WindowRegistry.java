/*
 * A base registry that keeps windows in insertion order alongside a weak map from window to
 * context. add and remove update both structures under one lock and then call updateLayout while
 * still holding it.
 */
package com2;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class WindowRegistry<W extends Window, C> implements RegistryListener<W, C> {
    protected final List<W> items = new ArrayList<W>();
    /**
     * Weak keys let an entry drop out once its window is otherwise unreachable.
     */
    protected final Map<W, C> itemsByWindow = new WeakHashMap<W, C>();
    protected final Object lock = new Object();

    public WindowRegistry() {
    }

    /**
     * Registers a window with a null context.
     */
    public void register(W window) {
        this.add(window, null);
    }

    @Override
    public void add(W window, C context) {
        synchronized (this.lock) {
            // The list accepts duplicates, so adding a window twice stores it twice while the map
            // keeps a single entry.
            this.items.add(window);
            this.itemsByWindow.put(window, context);
            this.updateLayout();
        }
    }

    @Override
    public void remove(W window) {
        synchronized (this.lock) {
            this.items.remove(window);
            this.itemsByWindow.remove(window);
            this.updateLayout();
        }
    }
}
