/*
 * Runnable that calls openDialog on the main window it holds.
 */
package unnamed;

class FrameRefreshTask implements Runnable {

    final MainWindow frame;
    
    FrameRefreshTask(MainWindow aFrame) {
        frame = aFrame;
    }
    
    @Override
    public void run() {
        frame.openDialog();
    }
}
