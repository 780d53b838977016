package unnamed;

/**
 * After a page was closed: the tab that took its place under the pointer shows its hover look.
 */
class PageRemovalTask implements Runnable {

    final TabPanel panel;
    final int index;

    PageRemovalTask(TabPanel panel, int index) {
        this.panel = panel;
        this.index = index;
    }

    public void run() {
        TabPage page = panel.getPage(index + 1);
        if (page != null) {
            page.getTab().scheduleHoverCheck();
        }
    }
}
