package unnamed;

import javax.swing.SwingUtilities;

/**
 * Ends the start-up: the status bar says the program is ready and the progress bar stops.
 */
class BackgroundTask implements Runnable {

    BackgroundTask(StartupTask task) {
        objInstRef = task;
    }

    public void run() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(this);
            return;
        }
        objInstRef.objInstRef.statusBar.setMessage("Ready");
        objInstRef.objInstRef.progressPanel.setBusy(false);
    }

    final StartupTask objInstRef;
}
