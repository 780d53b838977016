/*
 * Runnable that calls reload on the Resources instance it was built with, so a reload can be
 * queued as a task.
 */
package unnamed;

class RefreshTask4 implements Runnable {

        final Resources owner;
        
        RefreshTask4(Resources task) {
            owner = task;
        }
        
        @Override
        public void run() {
            owner.reload();
        }
    }
