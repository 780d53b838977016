package com2;

import unnamed.Log;

/**
 * Writes user events to the program's log as "key id=value".
 */
public final class EventLog {

    public static void log(String key, Object id, Object value) {
        Log.write(key + " " + id + "=" + value);
    }
}
