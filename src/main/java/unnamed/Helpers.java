package unnamed;

class Helpers {

    /**
     * Shows all the program's views again.
     */
    static void refreshAll() {
        App.getInstance().refresh();
    }
}
