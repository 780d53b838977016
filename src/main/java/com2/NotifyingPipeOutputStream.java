/*
 * Wraps a piped output stream so that a connected ResizablePipeInputStream can grow its buffer
 * before each write. Writes then find room in the buffer instead of waiting for the reader.
 */
package com2;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * A pipe output stream that lets a connected resizable input stream grow
 * its buffer before each write.
 */
class NotifyingPipeOutputStream extends PipedOutputStream {
    /**
     * This field is set only when resizing was requested and the sink is a
     * ResizablePipeInputStream. When it is null, writes behave like a plain pipe.
     */
    private ResizablePipeInputStream in = null;

    NotifyingPipeOutputStream(PipedInputStream sink, boolean canResizeBuffer) throws IOException {
        super(sink);
        if (canResizeBuffer) {
            if (sink instanceof ResizablePipeInputStream) {
                in = (ResizablePipeInputStream) sink;
            }
        }
    }

    @Override
    public void write(int value) throws IOException {
        try {
            if (in != null) in.ensureCapacity(1);
        } catch (IOException ioe) {
            throw ioe;
        }
        super.write(value);
    }

    @Override
    public void write(byte[] data, int offset, int length) throws IOException {
        try {
            // Capacity is asked for the full length of the write at once, so a 3000-byte write can
            // grow the buffer in one step, up to the sink's maximum size.
            if (in != null) in.ensureCapacity(length);
        } catch (IOException ioe) {
            throw ioe;
        }
        super.write(data, offset, length);
    }

}
