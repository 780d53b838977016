package com2;

/**
 * Holds a view's session and its status.
 */
public class SessionHolder {

    SyncSession session;
    int status;

    public SyncSession getSession() {
        return session;
    }

    public int getStatus() {
        return status;
    }
}
