package com2;

/**
 * A session with a host: connecting, then connected.
 */
public class SyncSession {

    boolean connected;
    boolean connecting;

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }
}
