package unnamed;

/**
 * Takes the hover highlight off a {@link HoverTable} once the mouse has left it.
 */
class HoverResetScheduler implements Runnable {

    final HoverTable table;

    HoverResetScheduler(HoverTable table) {
        this.table = table;
    }

    public void run() {
        if (table.getMousePosition() == null && table.getHoverRow() != -1) {
            table.setHoverRow(-1);
            table.lastRow = -1;
            table.repaint();
        }
    }
}
