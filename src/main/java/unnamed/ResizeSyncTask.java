/*
 * Queued step of a resize: when run, it builds a ResizeValidationTask that points back here and
 * runs it at once on the same thread.
 */
package unnamed;

class ResizeSyncTask implements Runnable {

    final ResizeSyncListener listener;
    
    ResizeSyncTask(ResizeSyncListener resizeSyncListener2) {
        listener = resizeSyncListener2;
    }

    @Override
    public void run() {
        ResizeValidationTask task = new ResizeValidationTask(this);
        task.run();
    }
}
