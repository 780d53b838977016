package unnamed;

/**
 * Ends the program: saveAndStop keeps the settings and closes the main window, exit ends the process, shutdown
 * does both without saving. Nothing starts the program again after it has ended.
 */
public class Lifecycle {

    final App app;

    Lifecycle(App app) {
        this.app = app;
    }

    public void saveAndStop() {
        app.saveSettings();
        app.mainWindow.dispose();
    }

    public void exit(int status) {
        Runtime.getRuntime().exit(status);
    }

    public void shutdown() {
        app.mainWindow.dispose();
        exit(0);
    }
}
