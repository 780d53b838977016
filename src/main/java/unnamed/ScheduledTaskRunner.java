/*
 * Runs one scheduled task's runnable on the current thread after recording that thread in the
 * task. If the task is not done and is still in the scheduled state afterwards, it sets the next
 * run to now plus the delay and clears the scheduled flag. An exception from the runnable skips
 * that step.
 */
package unnamed;

class ScheduledTaskRunner implements Runnable {

        final TaskQueue owner;
        
        private final ScheduledTask task;

        ScheduledTaskRunner(TaskQueue taskQueue, ScheduledTask t) {
            owner = taskQueue;
            task = t;
        }

        @Override
        public void run() {
            task.setThread(Thread.currentThread());
            task.getRunnable().run();
            if (!task.isDone() && 
                    task.getState() == ScheduledTask.STATE_SCHEDULED) {
                task.setNextRun(System.currentTimeMillis() + task.getDelay());
                task.setScheduled(false);
            }
       
        }
    }
