/*
 * Extends the JDK pipe input stream, whose circular buffer uses in as the write index, out as the
 * read index, -1 in in for empty and in == out for full. ensureCapacity, called by
 * NotifyingPipeOutputStream before each write, copies the stored bytes into a larger array. It
 * moves wrapped data so the gap stays between in and out. Once the buffer is empty again, it
 * shrinks an oversized array back toward its starting size.
 */
package com2;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * A pipe input stream that can increase the size of the buffer up to a
 * maximum size, and shrink it again once it is empty.
 */
class ResizablePipeInputStream extends PipedInputStream {

    /**
     * The defaults give a 1024-byte limit. The (source, initialSize) constructor changes only
     * initialSize, so maxSize stays at 1024 there.
     */
    private int initialSize = 1024;
    private int maxSize = initialSize;

    ResizablePipeInputStream() throws IOException {
        super();
    }

    ResizablePipeInputStream(int initialSize) throws IOException {
        super();
        buffer = new byte[initialSize];
        this.initialSize = initialSize;
        maxSize = initialSize;
    }

    ResizablePipeInputStream(int initialSize, int maxSize) throws IOException {
        this(initialSize);
        this.maxSize = maxSize;
    }

    ResizablePipeInputStream(PipedOutputStream source) throws IOException {
        super(source);
    }

    ResizablePipeInputStream(PipedOutputStream source, int initialSize) throws IOException {
        super(source);
        buffer = new byte[initialSize];
        this.initialSize = initialSize;
    }

    public synchronized void resetBuffer() throws IOException {
        try {
            // The reset runs only when nothing is waiting to be read, so no unread data is lost.
            if (available() != 0) {
                return;
            }
        } catch (IOException ioe) {
            throw ioe;
        }
        in = 0;
        out = 0;
        // Put a single byte into the emptied buffer
        buffer[in++] = (byte) 0;
        // Consume the character
        read();
    }

    // Free bytes left in the buffer; in == -1 means the buffer is empty.
    private int countFreeSpace() {
        // Counts free space by the index layout. When out < in, it counts the run from in to the
        // end of the array. When in < out and in is -1, it counts the whole array. Otherwise it
        // counts the gap from in up to out. A full buffer (in == out) gives 0.
        int flag = StreamFlags.mode();
        int result = 0;
        if (out < in) {
            result = buffer.length - in;
            if (flag != 0) {
                return result;
            }
        }
        if (in < out) {
            if (in == -1) {
                result = buffer.length;
                if (flag != 0) {
                    return result;
                }
            }
            result = out - in;
        }
        return result;
    }

    // Grows the buffer so that eventSize more bytes fit, or shrinks an empty oversized buffer.
    synchronized void ensureCapacity(int eventSize) throws IOException {
        int flag = StreamFlags.mode();
        // Example with the default limit: length 1024, 1000 bytes used, and a 100-byte write.
        // Doubling gives 2048, but the 1024 cap leaves only 24 free bytes, so the method returns
        // and the write waits as usual.
        int freeSpace = countFreeSpace();
        if (freeSpace < eventSize) {
            int usedSpace = buffer.length - freeSpace;
            int newSize = buffer.length;
            while (newSize - usedSpace < eventSize) {
                newSize = newSize * 2;
                if (flag != 0) {
                    break;
                }
            }
            if (newSize > maxSize) {
                newSize = maxSize;
            }
            if (newSize - usedSpace < eventSize) {
                return;
            }
            byte[] newBuffer = new byte[newSize];
            copy: {
                if (out < in) {
                    // The data lies in one run from out to in, so copying the array as it is keeps
                    // both indices valid.
                    System.arraycopy(buffer, 0, newBuffer, 0, buffer.length);
                    if (flag != 0) {
                        break copy;
                    }
                }
                if (in < out) {
                    // An empty buffer has no data to move, so the new array stays blank.
                    if (in == -1) {
                        break copy;
                    }
                    System.arraycopy(buffer, 0, newBuffer, 0, in);

                    // The head of the data, from 0 up to in, stays in place. The tail, from out to
                    // the old end, is moved to the end of the new array, and out follows it.
                    // Example: old length 8, out 6, new length 16: the bytes at 6 and 7 move to 14
                    // and 15, and out becomes 14.
                    System.arraycopy(buffer, out, newBuffer, newBuffer.length - (buffer.length - out), buffer.length - out);
                    out = newBuffer.length - (buffer.length - out);
                    if (flag != 0) {
                        break copy;
                    }
                }
                if (in == out) {
                    // Full buffer: the data wraps from out to the end and on from 0 to in
                    System.arraycopy(buffer, 0, newBuffer, 0, in);
                    System.arraycopy(buffer, out, newBuffer, newBuffer.length - (buffer.length - out), buffer.length - out);
                    out = newBuffer.length - (buffer.length - out);
                }
            }
            buffer = newBuffer;
            if (flag != 0) {
                return;
            }
        }
        // Shrinking happens only when the whole array is free, that is when the buffer is empty.
        // After a growth step the lengths differ, so this returns.
        if (buffer.length != freeSpace) {
            return;
        }
        if (freeSpace <= initialSize) {
            return;
        }
        // Example: an empty 4096-byte buffer with initialSize 1024 becomes 2048 bytes. A 1536-byte
        // buffer becomes 1024, because the result is never below initialSize. in is still -1, so
        // the new array counts as empty.
        int newSize = freeSpace / 2;
        if (newSize < initialSize) {
            newSize = initialSize;
        }
        buffer = new byte[newSize];
    }

}
