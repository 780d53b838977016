/*
 * Runnable whose run does nothing; it only keeps a reference to its task queue.
 */
package unnamed;

class IdleTask implements Runnable {

        final TaskQueue owner;
        
        IdleTask(TaskQueue s) {
            owner = s;
        }
        @Override
        public void run() {
            
        }
    }
