package unnamed;

/**
 * Refreshes the launcher's list every second while its table is shown in a window.
 */
class ListTableUpdater extends Thread {

    final ListTable table;

    ListTableUpdater(ListTable table) {
        super("list updater");
        this.table = table;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            while (true) {
                Thread.sleep(1000);
                if (table.isShowing()) {
                    table.scheduleRefresh();
                }
            }
        } catch (InterruptedException e) {
            Log.log("List updater stopped");
        }
    }
}
