package com2;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the big-endian fields of SFTP packets from a channel's input.
 */
class StreamReader {

    final DataInputStream in;

    StreamReader(InputStream in) {
        this.in = new DataInputStream(in);
    }

    int readByte() throws IOException {
        return in.readUnsignedByte();
    }

    int readInt() throws IOException {
        return in.readInt();
    }

    long readLong() throws IOException {
        return in.readLong();
    }

    byte[] readString() throws IOException {
        byte[] data = new byte[in.readInt()];
        in.readFully(data);
        return data;
    }

    void skip(int count) throws IOException {
        in.skipNBytes(count);
    }
}
