package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.SwingUtilities;

/**
 * A timer that runs on a thread of its own ({@link TimerRunnable}) and tells its listeners on the Swing thread
 * ({@link ListenerNotifier}). It waits the initial delay (the repeat delay when none is given), then ticks once,
 * or every repeat delay while it repeats, until stopped. Each start begins a new run; a run that is no longer
 * the current one stops ticking. Also holds the shared tokens checked by the tree helpers and the flags read by
 * the fading listeners (null unless set).
 */
public class Timer {

    private static String[] tokens;
    private static String[] flags;

    final List<ActionListener> listeners = new CopyOnWriteArrayList<>();
    private final String name;
    private final long delay;
    private final long initialDelay;
    private String command;
    private int run;
    private boolean running;
    private Thread thread;
    boolean repeats = true;
    int tickCount;
    long lastTickTime;
    long lastDelay;

    public Timer(long delay) {
        this(null, delay, -1L, null);
    }

    public Timer(String name, long delay) {
        this(name, delay, -1L, null);
    }

    public Timer(long delay, long initialDelay) {
        this(null, delay, initialDelay, null);
    }

    public Timer(String name, long delay, long initialDelay) {
        this(name, delay, initialDelay, null);
    }

    public Timer(long delay, ActionListener listener) {
        this(null, delay, -1L, listener);
    }

    public Timer(String name, long delay, ActionListener listener) {
        this(name, delay, -1L, listener);
    }

    public Timer(long delay, long initialDelay, ActionListener listener) {
        this(null, delay, initialDelay, listener);
    }

    public Timer(String name, long delay, long initialDelay, ActionListener listener) {
        this.name = name;
        this.command = name;
        this.delay = delay;
        this.initialDelay = initialDelay;
        addActionListener(listener);
    }

    public void addActionListener(ActionListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void setActionCommand(String command) {
        this.command = command;
    }

    public void setRepeats(boolean repeats) {
        this.repeats = repeats;
    }

    /** Starts a new run; a run already going ends. */
    public synchronized void start() {
        stop();
        running = true;
        thread = new Thread(new TimerRunnable(this, run), name == null ? "Timer" : name);
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        running = false;
        run++;
        if (thread != null && thread != Thread.currentThread()) {
            thread.interrupt();
        }
        thread = null;
    }

    /** Ends the animation. */
    public void finish() {
        stop();
    }

    public synchronized boolean isRunning() {
        return running;
    }

    /** Whether the run of that index is the current one and still going (after that many ticks). */
    synchronized boolean isRunning(int ticks, int index) {
        return running && index == run;
    }

    synchronized void markStarted(int index, boolean started) {
        if (index == run) {
            running = started;
        }
    }

    /** The run of that index has ended. */
    synchronized void finish(int index) {
        if (index == run) {
            running = false;
            thread = null;
        }
    }

    /** Tells the listeners, on the Swing thread, that the run of that index ticked. */
    void tick(int index) {
        if (isRunning(tickCount, index)) {
            SwingUtilities.invokeLater(new ListenerNotifier(this, listeners,
                    new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command)));
        }
    }

    long getInitialDelay() {
        return initialDelay;
    }

    long getRepeatDelay() {
        return delay;
    }

    public static String[] getTokens() {
        return tokens;
    }

    public static void setTokens(String[] value) {
        tokens = value;
    }

    public static String[] getFlags() {
        return flags;
    }
}
