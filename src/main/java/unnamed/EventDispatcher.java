package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each event of the bus to the listeners, in the order they were added.
 */
public class EventDispatcher {

    final List<CacheListener> listeners = new CopyOnWriteArrayList<CacheListener>();

    public void addListener(CacheListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CacheListener listener) {
        listeners.remove(listener);
    }

    void dispatch(CacheEvent event) {
        for (CacheListener listener : listeners) {
            listener.cacheChanged(event);
        }
    }
}
