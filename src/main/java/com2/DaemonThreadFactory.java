package com2;

import java.util.concurrent.ThreadFactory;

import m.ChartSegment;

/**
 * This thread factory provides an easy way to define daemon threads, i.e. threads that will be automatically be
 * destroyed as soon as the <B>only</B> threads currently running on the JVM are daemon threads.
 */
public class DaemonThreadFactory implements ThreadFactory {
  /**
   * Shared flags, checked each time a thread is created.
   */
  private static int[] flags;

  static {
    if (getFlags() != null) setFlags(new int[5]);
  }

  @Override
  public Thread newThread(Runnable r) {
    final int[] currentFlags = getFlags();
    Thread thread = new Thread(r);
    thread.setDaemon(true);
    if (currentFlags != null) ChartSegment.setFlags(new String[5]);
    return thread;
  }

  /**
   * Set the shared flags.
   * @param flags the flags to set.
   */
  public static void setFlags(final int[] flags) {
    DaemonThreadFactory.flags = flags;
  }

  /**
   * Get the shared flags.
   * @return the shared flags, possibly <code>null</code>.
   */
  public static int[] getFlags() {
    return flags;
  }
}
