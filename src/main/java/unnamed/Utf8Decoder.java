package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class Utf8Decoder extends CharsetDecoder {
    private static final Charset charset;

    static {

        String setSource = "";
        StringBuilder sb = new StringBuilder();
        char decryptionKey = 17;
        for (int i = 0; i < setSource.length(); i++) {
            char ch = setSource.charAt(i);
            switch (i % 7) {
                case 0: {
                    ch ^= 6;
                } break;
                case 1: {
                    ch ^= 18;
                } break;
                case 2: {
                    ch ^= 4;
                } break;
                case 3: {
                    ch ^= 115;
                } break;
                case 4: {
                    ch ^= 46;
                } break;
                case 5: {
                    ch ^= 7;
                } break;
                default: {
                    ch ^= 109;
                }
            }
            sb.append((char) (ch ^ decryptionKey));
        }

        String set = String.valueOf(sb).intern();
        charset = Charset
                .forName(set);
    }

    public Utf8Decoder() {
        super(charset, 1.0f, 1.0f);
    }

    private static boolean isNotContinuation(int b) {
        return (b & 0xc0) != 0x80;
    }

    // overlong lead byte or missing continuation byte
    private static boolean isBadTwoByte(int b1, int b2) {
        return (b1 & 0x1e) == 0 || (b2 & 0xc0) != 0x80;
    }

    // overlong form or missing continuation bytes
    private static boolean isBadThreeByte(int b1, int b2, int b3) {
        return (b1 == (byte)0xe0 && (b2 & 0xe0) == 0x80) ||
                (b2 & 0xc0) != 0x80 ||
                (b3 & 0xc0) != 0x80;
    }

    private static boolean hasBadContinuation(int b2, int b3, int b4) {
        return ((b2 & 0xc0) != 0x80) ||
                ((b3 & 0xc0) != 0x80) ||
                ((b4 & 0xc0) != 0x80);
    }

    private static CoderResult malformedUpTo(ByteBuffer ibuf, int len) {
        for (int i = 1; i < len; i++) {
            if (isNotContinuation(ibuf.get())) {
                return CoderResult.malformedForLength(i);
            }
        }
        return CoderResult.malformedForLength(len);
    }

    public static CoderResult checkLeadByte(ByteBuffer ibuf, int lead) {

        switch (lead) {
            // lead byte that starts no accepted sequence
            case 1:
                byte b0 = ibuf.get();
                if ((b0 >> 2) == -2) {                              // 111110xx
                    if (ibuf.remaining() < 4) {
                        return CoderResult.UNDERFLOW;
                    } else {
                        return malformedUpTo(ibuf, 5);
                    }
                }
                if ((b0 >> 1) == -2) {                              // 1111110x
                    if (ibuf.remaining() < 5) {
                        return CoderResult.UNDERFLOW;
                    } else {
                        return malformedUpTo(ibuf, 6);
                    }
                }
                return CoderResult.malformedForLength(1);

            // two byte sequence
            case 2:
                return CoderResult.malformedForLength(1);

            // three byte sequence
            case 3:
                b0 = ibuf.get();
                byte b1 = ibuf.get();
                return CoderResult.malformedForLength(((b0 == (byte)0xe0 && (b1 & 0xe0) == 0x80) ||
                        isNotContinuation(b1)) ? 1 : 2);

            // four byte sequence
            case 4:
                int b1_positive = ibuf.get() & 0xff;
                int b2 = ibuf.get() & 0xff;
                if (b1_positive > 0xF4 ||
                        (b1_positive == 0xF0 && (b2 < 0x90 || b2 > 0xBF)) ||
                        (b1_positive == 0xF4 && (b2 & 0xF0) != 0x80) ||
                        isNotContinuation(b2)) {
                    return CoderResult.malformedForLength(1);
                }
                if (isNotContinuation(ibuf.get())) {
                    return CoderResult.malformedForLength(2);
                }
                return CoderResult.malformedForLength(3);

            default:
                throw new IllegalStateException();
        }
    }

    private static CoderResult decodeAt(ByteBuffer src, int sp,
                                        CharBuffer dst, int dp,
                                        int sl) {
        src.position(sp - src.arrayOffset());
        CoderResult cr = checkLeadByte(src, sl);
        setPositions(src, sp, dst, dp);
        return cr;
    }

    private static CoderResult finishDecode(Buffer src, int sp, int sl,
                                            Buffer dst, int dp, int need) {
        setPositions(src, sp, dst, dp);
        return (need != 0 && sl - sp >= need) ? CoderResult.OVERFLOW
                : CoderResult.UNDERFLOW;
    }

    private CoderResult decodeBytes(ByteBuffer src, CharBuffer dst)
    {
        byte[] sa = src.array();
        int sp = src.arrayOffset() + src.position();
        int sl = src.arrayOffset() + src.limit();

        char[] da = dst.array();
        int dp = dst.arrayOffset() + dst.position();
        int dl = dst.arrayOffset() + dst.limit();

        int sl0 = sp + Math.min(sl - sp, dl - dp);

        // fast path for leading ASCII
        do {
            if (sp >= sl0 || sa[sp] < 0) break;
            int b1 = sa[sp++];
            da[dp++] = (char)b1;
        } while (true);

        while (sp < sl) {
            byte b1 = sa[sp];
            if (b1 >= 0) {
                if (dp >= dl)
                    return finishDecode(src, sp, sl, dst, dp, 1);
                // ascii
                da[dp++] = (char)b1;
                sp++;
                continue;
            }
            // two byte
            if ( (b1 >> 5) == -2) {
                if (sl - sp < 2 || dp >= dl)
                    return finishDecode(src, sp, sl, dst, dp, 2);
                byte b2 = sa[sp + 1];
                if (isBadTwoByte(b1, b2))
                    return decodeAt(src, sp, dst, dp, 2);
                da[dp++] = (char)(b1 << 6 ^ b2 ^ 0x0F80);
                sp += 2;
                continue;
            }
            // three byte
            if ((b1 >> 4) == -2) {
                if (sl - sp < 3 || dp >= dl)
                    return finishDecode(src, sp, sl, dst, dp, 3);
                byte b2 = sa[sp + 1];
                byte b3 = sa[sp + 2];
                if (isBadThreeByte(b1, b2, b3))
                    return decodeAt(src, sp, dst, dp, 3);
                da[dp++] = (char)(b1 << 12 ^ b2 << 6 ^ b3 ^ 0x1F80);
                sp += 3;
                continue;
            }
            // four byte
            if ((b1 >> 3) == -2) {
                if (sl - sp < 4 || dl - dp < 2)
                    return finishDecode(src, sp, sl, dst, dp, 4);
                byte b2 = sa[sp + 1];
                byte b3 = sa[sp + 2];
                byte b4 = sa[sp + 3];
                int uc = ((b1 & 0x07) << 18) |
                        ((b2 & 0x3f) << 12) |
                        ((b3 & 0x3f) << 6)  |
                        (b4 & 0x3f);
                // isSupplementaryCodePoint(uc)
                if (hasBadContinuation(b2, b3, b4) ||
                        !Character.isSupplementaryCodePoint(uc)) {
                    return decodeAt(src, sp, dst, dp, 4);
                }
                da[dp++] = Character.highSurrogate(uc);
                da[dp++] = Character.lowSurrogate(uc);
                sp += 4;
                continue;
            }
            return decodeAt(src, sp, dst, dp, 1);
        }
        return finishDecode(src, sp, sl, dst, dp, 0);
    }

    @Override
    protected CoderResult decodeLoop(ByteBuffer src, CharBuffer dst) {
        return decodeBytes(src, dst);
    }

    static void setPositions(Buffer src, int sp, Buffer dst, int dp) {
        src.position(sp);
        dst.position(dp);
    }
}
