package com2;

import java.util.List;

/**
 * Told of lines a terminal received.
 */
public interface LinesListener {

    void onLines(List<String> lines);
}
