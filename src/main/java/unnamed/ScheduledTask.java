package unnamed;

/**
 * A task that a TaskQueue runs again, delay milliseconds after each run ends, until it is cancelled.
 */
class ScheduledTask {

    static final int STATE_SCHEDULED = 1;
    static final int STATE_REMOVED = 2;

    private final Runnable runnable;
    private final long delay;
    private volatile int state;
    private volatile boolean scheduled;
    private volatile boolean done;
    private volatile long nextRun;
    private volatile Thread thread;

    ScheduledTask(Runnable runnable, long delay) {
        this.runnable = runnable;
        this.delay = delay;
    }

    Runnable getRunnable() {
        return runnable;
    }

    long getDelay() {
        return delay;
    }

    int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    boolean isScheduled() {
        return scheduled;
    }

    void setScheduled(boolean scheduled) {
        this.scheduled = scheduled;
    }

    boolean isDone() {
        return done;
    }

    /**
     * Runs the task no more; a run that is going on ends first.
     */
    void cancel() {
        done = true;
    }

    long getNextRun() {
        return nextRun;
    }

    void setNextRun(long nextRun) {
        this.nextRun = nextRun;
    }

    void setThread(Thread thread) {
        this.thread = thread;
    }
}
