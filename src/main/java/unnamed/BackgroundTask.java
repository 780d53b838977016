package unnamed;

import javax.swing.SwingUtilities;

/**
 * Ends the start-up: the status bar says the program is ready and the progress bar stops.
 */
class BackgroundTask implements Runnable {

    BackgroundTask(StartupTask task) {
        startup = task;
    }

    public void run() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(this);
            return;
        }
        startup.app.statusBar.setMessage("Ready");
        startup.app.progressPanel.setBusy(false);
    }

    final StartupTask startup;
}
