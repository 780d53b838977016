package unnamed;

/**
 * Lays the tab panel out again once the tabs have their new sizes.
 */
class TabLayoutTask implements Runnable {

    final TabPanel panel;

    TabLayoutTask(TabPanel panel) {
        this.panel = panel;
    }

    public void run() {
        panel.revalidate();
        panel.repaint();
    }
}
