package unnamed;

/**
 * Checks a hovered tab again, for as long as the pointer stays on it.
 */
class HoverCheckTask implements Runnable {

    final ItemPanel2 panel;

    HoverCheckTask(ItemPanel2 panel) {
        this.panel = panel;
    }

    public void run() {
        if (panel.lastHover) {
            panel.scheduleHoverCheck();
        }
    }
}
