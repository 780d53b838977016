package com2;

/**
 * Told when the expansion of a node starts and when it is done.
 */
public interface NodeCallback {

    void onStart(NamedBase node);

    void onFinish(NamedBase node);
}
