/*
 * Refreshes the search panel's results, reaching the panel through the task and listener chain
 * that created it.
 */
package unnamed;

class ResizeValidationTask implements Runnable {

    final ResizeSyncTask owner;
    
    ResizeValidationTask(ResizeSyncTask task) {
        owner = task;
    }

    @Override
    public void run() {
        owner.listener.owner.getResults().refresh();
    }
}
