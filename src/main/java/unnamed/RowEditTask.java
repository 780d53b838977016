package unnamed;

import javax.swing.SwingUtilities;

/**
 * Hands the editing of the chosen row of the browser's table to the Swing thread.
 */
class RowEditTask implements Runnable {

    final RowSelectAction action;
    final int row;

    RowEditTask(RowSelectAction action, int row) {
        this.action = action;
        this.row = row;
    }

    @Override
    public void run() {
        SwingUtilities.invokeLater(new EditCellTask(this));
    }
}
