package com2;

import java.io.IOException;

/**
 * Takes the bytes written to a {@link ByteSinkOutputStream}.
 */
public interface ByteSink {
    void writeBytes(byte[] bytes) throws IOException;

    void flush() throws IOException;
}
