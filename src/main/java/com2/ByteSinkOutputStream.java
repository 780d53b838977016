/*
 * Adapts a ByteSink to OutputStream: each byte written reaches the sink as a one-element array,
 * and flush is forwarded.
 */
package com2;

import java.io.IOException;
import java.io.OutputStream;

public class ByteSinkOutputStream extends OutputStream {

    ByteSink sink;

    ByteSinkOutputStream(ByteSink sink) {
        this.sink = sink;
    }


    /**
     * One array is reused for every single-byte write.
     */
    byte[] buffer = new byte[1];

    @Override
    public void write(int b) throws IOException {
        buffer[0] = (byte) b;
        sink.writeBytes(buffer);
    }

    @Override
    public void write(byte[] ba, int off, int len) throws IOException {
        // The inherited version calls write(int) per byte, so arrays also reach the sink one byte
        // at a time.
        super.write(ba, off, len);
    }

    @Override
    public void flush() throws IOException {
        sink.flush();
    }
}
