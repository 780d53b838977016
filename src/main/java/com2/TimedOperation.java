package com2;

/**
 * An operation that a {@link TimeoutWatcher} marks done once it has run too long.
 */
class TimedOperation {

    final Status status = new Status();

    static class Status {
        volatile boolean done;
    }
}
