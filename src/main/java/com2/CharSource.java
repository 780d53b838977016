package com2;

import java.io.IOException;

/**
 * Hands out the characters of a terminal stream one at a time.
 */
public interface CharSource {
    char nextChar() throws IOException;
}
