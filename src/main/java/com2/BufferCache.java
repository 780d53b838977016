/*
 * Hands out per-thread scratch char and byte arrays and a per-thread decoder, reusing them across
 * calls. Each array kind sits behind a SoftReference in a ThreadLocal, so the collector may drop
 * it and the next request simply allocates again. Arrays are handed back without being cleared.
 */
package com2;

import java.lang.ref.SoftReference;
import java.nio.charset.CharsetDecoder;

public class BufferCache {
    private static final ThreadLocal<SoftReference<char[]>> charCache = new ThreadLocal<>();
    private static final ThreadLocal<CharsetDecoder> decoderCache = new ThreadLocal<>();

    public static CharsetDecoder getDecoder() {
        CharsetDecoder cached = decoderCache.get();
        // The decoder is created lazily, once per thread, and the same instance is returned on
        // later calls from that thread.
        CharsetDecoder d = cached != null ? cached : new SafeUtf8Decoder();
        if (cached == null) decoderCache.set(d);
        return d;
    }

    public static void clearCharCache() { charCache.set(null); }

    public static char[] getCharBuffer(int size) {
        var ref = charCache.get();
        char[] buf = ref != null ? ref.get() : null;
        // A cached array longer than requested is returned as is, so callers must use their own
        // size rather than buf.length.
        if (buf == null) buf = allocChars(size);
        else if (buf.length < size) buf = allocChars(size);
        return buf;
    }

    private static char[] allocChars(int size) {
        // Requests above 131072 get an exact, uncached array, and any smaller cached array stays
        // in place.
        if (size > 0x20000) return new char[size];
        char[] buf = new char[powerOfTwoAtLeast(10, 17, size)];
        charCache.set(new SoftReference<>(buf));
        return buf;
    }

    /** Smallest power of two that is at least size, but never less than 1 &lt;&lt; minPow. */
    private static int powerOfTwoAtLeast(int minPow, int maxPow, int size) {
        assert (1 << maxPow) >= size;
        // For sizes under 1024 the shift gives 0, so 1024 is returned; size 1500 gives 1 << (32 -
        // 21) = 2048, and size 1024 stays 1024.
        if (size >>> minPow <= 0) return 1 << minPow;
        return 1 << (32 - Integer.numberOfLeadingZeros(size - 1));
    }

    private static final ThreadLocal<SoftReference<byte[]>> byteCache = new ThreadLocal<>();

    public static void clearByteCache() { byteCache.set(null); }

    public static byte[] getByteBuffer(int size) {
        var ref = byteCache.get();
        byte[] buf = ref != null ? ref.get() : null;
        if (buf == null) buf = allocBytes(size);
        else if (buf.length < size) buf = allocBytes(size);
        return buf;
    }

    private static byte[] allocBytes(int size) {
        if (size > 0x20000) return new byte[size];
        byte[] buf = new byte[powerOfTwoAtLeast(10, 17, size)];
        byteCache.set(new SoftReference<>(buf));
        return buf;
    }
}
