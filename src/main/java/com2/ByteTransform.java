/*
 * Declares a keyed byte transform: initialize with a mode, key and IV, then transform chunks and
 * poll isDone. The streaming, seeking, updating and finishing hooks default to doing nothing.
 */
package com2;

public interface ByteTransform {
    void initialize(int mode, byte[] key, byte[] iv) throws Exception;
    void transform(byte[] in, int off, int len, byte[] out, int outOff) throws Exception;
    boolean isDone();

    default boolean requiresPadding() { return false; }
    default void seek(int position) throws Exception {}
    default boolean isStreaming() { return false; }
    default void update(byte[] in, int off, int len) throws Exception {}
    default void finish(byte[] in, int off, int len, byte[] out, int outOff) throws Exception {}

    int getInputSize();
    int getOutputSize();
    default int getPadding() { return 0; }
}
