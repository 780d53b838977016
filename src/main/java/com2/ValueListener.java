package com2;

/**
 * Told of a path a {@link PluginManager} starts or ends scanning, and whether the scan is recursive.
 */
public interface ValueListener {

    void valueChanged(String value, boolean flag);
}
