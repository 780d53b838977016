package unnamed;

/**
 * Is told of the changes of the project cache (see {@link EventDispatcher}).
 */
public interface CacheListener {

    void cacheChanged(CacheEvent event);
}
