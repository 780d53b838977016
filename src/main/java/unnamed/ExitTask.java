package unnamed;

import javax.swing.SwingUtilities;

/**
 * After the pointer has left a tab: records the tab's window and where the pointer went.
 */
class ExitTask implements Runnable {

    final ItemPanel2 panel;

    ExitTask(ItemPanel2 panel) {
        this.panel = panel;
    }

    public void run() {
        panel.window = SwingUtilities.getWindowAncestor(panel);
        panel.updateSelection();
    }
}
