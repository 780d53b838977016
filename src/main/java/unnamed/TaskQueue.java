package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs scheduled tasks again and again: ten times a second it hands each task whose time has come to the program's
 * executor, and drops the tasks that are done.
 */
class TaskQueue {

    private final List<ScheduledTask> tasks = new CopyOnWriteArrayList<ScheduledTask>();
    private Thread thread;

    /**
     * Runs the task now and then every task delay, until it is cancelled.
     */
    synchronized void add(ScheduledTask task) {
        task.setState(ScheduledTask.STATE_SCHEDULED);
        task.setScheduled(false);
        task.setNextRun(0);
        tasks.add(task);
        if (thread == null) {
            thread = new Thread(this::poll, "task queue");
            thread.setDaemon(true);
            thread.start();
        }
    }

    private void poll() {
        while (true) {
            long now = System.currentTimeMillis();
            for (ScheduledTask task : tasks) {
                if (task.isDone()) {
                    tasks.remove(task);
                    task.setState(ScheduledTask.STATE_REMOVED);
                } else if (!task.isScheduled() && task.getNextRun() <= now) {
                    task.setScheduled(true);
                    App.executor.execute(new ScheduledTaskRunner(this, task));
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
