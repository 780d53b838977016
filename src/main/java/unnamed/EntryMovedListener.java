package unnamed;

/**
 * Follows up a change of one entry of the project cache: when the event of the entry's change is
 * dispatched, it records the change in the usage statistics, refreshes the view of the cache and
 * leaves the dispatcher.
 */
public class EntryMovedListener implements CacheListener {

    final FileEntry entry;

    /**
     * @param manager the manager that changed the entry
     */
    public EntryMovedListener(ProjectCacheManager manager, FileEntry entry) {
        this.entry = entry;
    }

    public void cacheChanged(CacheEvent event) {
        if (entry.getPath().equals(event.getPath())) {
            App app = App.getInstance();
            app.getBus().getDispatcher().removeListener(this);
            app.getUsageStats().logChange(entry.getId(), entry.getTitle(), CacheOperation.ENTRY);
            app.getCacheTree().refresh();
        }
    }
}
