package com2;

import java.io.IOException;
import java.io.PipedOutputStream;

/**
 * A resizable pipe input stream whose close() closes the connected output stream
 * instead of this stream.
 */
class ClosingPipeInputStream extends ResizablePipeInputStream {
    /**
     * This field hides the inherited int read index named out. Within this class, out means the
     * connected output stream.
     */
    PipedOutputStream out;

    ClosingPipeInputStream(PipedOutputStream source, int size) throws IOException {
        super(source, size);
        out = source;
    }

    ClosingPipeInputStream(PipedOutputStream source) throws IOException {
        super(source);
        out = source;
    }

    @Override
    public void close() throws IOException {
        try {
            if (out != null) out.close();
        } catch (IOException ioe) {
            throw ioe;
        }
        out = null;
    }
}
