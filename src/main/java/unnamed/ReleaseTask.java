package unnamed;

/**
 * Drops the references of a disposed tab panel.
 */
class ReleaseTask implements Runnable {

    final TabPanel panel;

    ReleaseTask(TabPanel panel) {
        this.panel = panel;
    }

    public void run() {
        panel.clearReferences();
    }
}
