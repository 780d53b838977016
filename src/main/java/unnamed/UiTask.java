package unnamed;

/**
 * Opens the main window.
 */
class UiTask implements Runnable {

    UiTask(StartupTask objRef) {
        objInstRef = objRef;
    }

    public void run() {
        App app = objInstRef.objInstRef;
        app.mainWindow = new MainWindow(app);
        app.mainWindow.setVisible(true);
    }

    final StartupTask objInstRef;
}
