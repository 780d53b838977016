/*
 * A cancellable one-shot run of a DelayedRunner's task, due a delay after construction; run()
 * checks the cancel flag and, if it fires early, reschedules itself for the time left.
 */
package com2;

import java.util.concurrent.TimeUnit;

class DelayedTask implements Runnable {
    final DelayedRunner owner;
    private final long deadline;
    /**
     * Volatile because cancel() is called under the runner's lock while run() reads it on the
     * scheduler thread.
     */
    private volatile boolean active;

    public DelayedTask(DelayedRunner owner) {
        this.owner = owner;
        this.active = true;
        deadline = System.nanoTime() + DelayedRunner.getDelay(owner);
    }

    public void cancel() {
        active = false;
    }

    @Override
    public void run()
    {
        int flag = TextSlice.getFlag();
        if (!active) {
            return;
        }
        final long timeRemaining = deadline - System.nanoTime();
        if (timeRemaining > 0) {
            // reschedule
            DelayedRunner.getScheduler().schedule(this, timeRemaining, TimeUnit.NANOSECONDS);
            if (flag == 0) {
                return;
            }
        }
        active = false;
        DelayedRunner.getTask(owner).run();
    }
}
