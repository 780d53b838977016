package unnamed;

/**
 * Opens the main window.
 */
class UiTask implements Runnable {

    UiTask(StartupTask startup) {
        this.startup = startup;
    }

    public void run() {
        App app = startup.app;
        app.mainWindow = new MainWindow(app);
        app.mainWindow.setVisible(true);
    }

    final StartupTask startup;
}
