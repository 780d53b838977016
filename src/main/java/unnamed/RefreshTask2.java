package unnamed;

import javax.swing.SwingUtilities;

class RefreshTask2 implements Runnable {

    RefreshTask2(StartupTask startup) {
        this.startup = startup;
    }

    public void run() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(this);
            return;
        }
        startup.app.viewModel.refresh();
    }

    final StartupTask startup;
}
