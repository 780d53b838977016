package unnamed;

/**
 * Tells the listeners of the project cache to show it again, once the cache is rebuilt from an index.
 */
class CacheRefreshTask implements Runnable {

    final ProjectCacheManager manager;

    CacheRefreshTask(ProjectCacheManager manager) {
        this.manager = manager;
    }

    public void run() {
        manager.notifyRefresh();
    }
}
