/*
 * Declares a byte channel to open, read from, write to and query.
 */
package com2;

public interface ByteSource {
    void open() throws Exception;
    byte[] read() throws Exception;
    int available();
    void write(byte[] data, int offset, int length) throws Exception;

    default String describe() { return ""; }
}
