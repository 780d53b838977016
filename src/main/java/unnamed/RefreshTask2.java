package unnamed;

import javax.swing.SwingUtilities;

class RefreshTask2 implements Runnable {

    RefreshTask2(StartupTask objRef) {
        objInstRef = objRef;
    }

    public void run() {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(this);
            return;
        }
        objInstRef.objInstRef.viewModel.refresh();
    }

    final StartupTask objInstRef;
}
