/*
 * Debounces edits. Each onEdit cancels any pending DelayedTask and schedules a new one on a shared
 * one-thread scheduler, so the task runs only after delayNanos pass with no further edit. onClear
 * drops the pending task. The lock guards pending, and DelayedTask reads the delay, scheduler and
 * task through the static accessors.
 */
package com2;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DelayedRunner implements EditListener
{
    private final Runnable task;
    private final long delayNanos;
    private final Object lock = new Object();
    private DelayedTask pending = null;

    private static final ScheduledExecutorService SCHEDULER = Executors.newScheduledThreadPool(1);

    public DelayedRunner(Runnable task, long delayNanos)
    {
        this.task = task;
        this.delayNanos = delayNanos;
    }

    @Override
    public void onEdit()
    {
        synchronized(lock)
        {
            if(pending != null)
            {
                // Cancelling only marks the old task inactive; it stays queued and returns without
                // running when it fires.
                pending.cancel();
            }

            pending = new DelayedTask(this);
            SCHEDULER.schedule(pending, delayNanos, TimeUnit.NANOSECONDS);
        }
    }

    @Override
    public void onClear()
    {
        synchronized(lock)
        {
            if(pending != null)
            {
                pending.cancel();
                pending = null;
            }
        }
    }

    static long getDelay(DelayedRunner runner)
    {
        return runner.delayNanos;
    }

    static ScheduledExecutorService getScheduler()
    {
        return SCHEDULER;
    }

    static Runnable getTask(DelayedRunner runner)
    {
        return runner.task;
    }
}
