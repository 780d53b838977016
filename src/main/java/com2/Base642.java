/*
 * Decodes text written in a 64-character alphabet into bytes. The static initializer builds the
 * alphabet and its reverse lookup table once. All three decode overloads follow the same steps:
 * trim characters with no table entry at both ends, count trailing '=' padding, detect
 * line-wrapped input, size the output, and turn each full four-character group into three bytes
 * before decoding the final partial group. The char-array overload and the ranged String overload
 * read only the given slice, while the single-argument overload reads the whole string.
 */
package com2;

import java.util.Arrays;

public class Base642 {
    /**
     * Characters in index order; the index of each one is the six-bit value it encodes.
     */
    public static final char[] ALPHABET;
    /**
     * Maps a character code below 256 to its six-bit value, or to -1 for a character outside the
     * alphabet.
     */
    public static final int[] DECODE_TABLE;

    static {
        char[] cArr = ""
                .toCharArray();
        // restores the stored alphabet characters in place
        int i = 0;
        do {
            int i2;
            // Each stored character is XORed with 13 ^ k, where k is one of seven keys chosen by
            // the position modulo 7.
            switch (i % 7) {
                case 0:
                    i2 = 28;
                    break;
                case 1:
                    i2 = 44;
                    break;
                case 2:
                    i2 = 108;
                    break;
                case 3:
                    i2 = 33;
                    break;
                case 4:
                    i2 = 24;
                    break;
                case 5:
                    i2 = 70;
                    break;
                default:
                    i2 = 30;
                    break;
            }
            cArr[i] = (char) (cArr[i] ^ (13 ^ i2));
            i++;
        } while (i < cArr.length);
        // toCharArray on the interned string returns a fresh array, so ALPHABET does not share the
        // working buffer cArr.
        ALPHABET = new String(cArr).intern().toCharArray();
        DECODE_TABLE = new int[256];
        // Filling with -1 first marks every code outside the alphabet as invalid, which the
        // trimming scans in decode rely on.
        Arrays.fill(DECODE_TABLE, -1);
        int length = ALPHABET.length;
        for (i = 0; i < length; i++) {
            DECODE_TABLE[ALPHABET[i]] = i;
        }
        // '=' decodes to zero, so a padding character adds no bits if it is ever read into a
        // group.
        DECODE_TABLE[61] = 0;
    }

    /**
     * Decodes iLen characters of in starting at iIn; an empty range returns an empty array before
     * any lookup.
     */
    public static byte[] decode(char[] in, int iIn, int iLen) {
        int[] jadx_priority_markers = Flags2.getFlags();
        if (iLen == 0) {
            return new byte[0];
        }
        int iLen2;
        int outBuff;
        int iEnd = (iIn + iLen) - 1;
        // Skips leading characters that have no table entry, such as whitespace, stopping no later
        // than the last index of the range.
        while (iIn < iEnd && DECODE_TABLE[in[iIn]] < 0) {
            iIn++;
            if (jadx_priority_markers != null) {
                break;
            }
        }
        // Moves iEnd back to the last character with a table entry; '=' counts here because it
        // maps to 0.
        while (iEnd > 0 && DECODE_TABLE[in[iEnd]] < 0) {
            iEnd--;
            if (jadx_priority_markers != null) {
                break;
            }
        }
        // One or two trailing '=' signs mean one or two fewer output bytes.
        int padding = in[iEnd] == '=' ? in[iEnd - 1] == '=' ? 2 : 1 : 0;
        int iOff = iEnd - iIn;
        int inLength = iOff + 1;
        // Input wrapped at 76 characters with CRLF has 78 characters per line, so a '\r' at index
        // 76 means inLength / 78 separator pairs, each of which removes two characters before
        // sizing.
        int lineSepCnt = iLen > 76 ? in[76] == '\r' ? inLength / 78 : 0 : 0;
        // Each character carries six bits; for example, 156 characters with 2 separator pairs give
        // (152 * 6) / 8 = 114 bytes, less the padding.
        int outLength = (((inLength - (lineSepCnt << 1)) * 6) >> 3) - padding;
        byte[] out = new byte[outLength];
        int oIndex = 0;
        int iterCount = 0;
        // The main loop writes only whole three-byte groups, and the tail step below writes any
        // remaining bytes.
        int iThreeMultCnt = (outLength / 3) * 3;
        while (oIndex < iThreeMultCnt) {
            // In this loop iLen2 accumulates the 24-bit group, while outBuff, iIn2 and iIn3 hold
            // read positions.
            iLen2 = iIn + 1;
            outBuff = DECODE_TABLE[in[iIn]] << 18;
            int iIn2 = iLen2 + 1;
            iLen2 = outBuff | (DECODE_TABLE[in[iLen2]] << 12);
            outBuff = iIn2 + 1;
            iLen2 |= DECODE_TABLE[in[iIn2]] << 6;
            int iIn3 = outBuff + 1;
            iLen2 |= DECODE_TABLE[in[outBuff]];
            int oIndex2 = oIndex + 1;
            // The 24 bits split into three bytes, high byte first.
            out[oIndex] = (byte) (iLen2 >> 16);
            oIndex = oIndex2 + 1;
            out[oIndex2] = (byte) (iLen2 >> 8);
            oIndex2 = oIndex + 1;
            out[oIndex] = (byte) iLen2;
            // After 19 groups, which is 76 characters, a line is complete and the two separator
            // characters are stepped over.
            if (lineSepCnt > 0) {
                iterCount++;
                if (iterCount == 19) {
                    iIn = iIn3 + 2;
                    iterCount = 0;
                } else {
                    iIn = iIn3;
                }
            } else {
                iIn = iIn3;
            }
            oIndex = oIndex2;
            if (jadx_priority_markers != null) {
                break;
            }
        }
        // Handles a last group when the output length is not a multiple of three; for example, 8
        // characters ending in two '=' give 4 bytes, 3 from the loop and 1 here.
        if (oIndex < outLength) {
            // Drops the '=' signs from the read range; from here on iLen2 is the shift for the
            // next byte and outBuff is the accumulator.
            iEnd -= padding;
            iLen2 = 16;
            int iIn4 = iIn;
            int sidx = 0;
            outBuff = 0;
            while (true) {
                iIn = iIn4;
                if (iIn > iEnd) {
                    break;
                }
                iIn4 = iIn + 1;
                // Each remaining character fills the next six-bit slot from the top of the 24-bit
                // buffer, at shifts 18, 12 and 6.
                outBuff |= DECODE_TABLE[in[iIn]] << (18 - (sidx * 6));
                sidx++;
                if (jadx_priority_markers != null) {
                    break;
                }
            }
            while (true) {
                iIn = oIndex;
                if (iIn >= outLength) {
                    break;
                }
                oIndex = iIn + 1;
                // Bytes are taken from the top down, at shift 16 and then 8, until the output is
                // full.
                out[iIn] = (byte) (outBuff >> iLen2);
                iLen2 -= 8;
                if (jadx_priority_markers != null) {
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Same algorithm as the char-array overload, reading the range of s that starts at iIn through
     * charAt.
     */
    public static byte[] decode(String s, int iIn, int iLen) {
        int[] jadx_priority_markers = Flags2.getFlags();
        if (iLen == 0) {
            return new byte[0];
        }
        int iEnd = (iIn + iLen) - 1;
        while (iIn < iEnd && DECODE_TABLE[s.charAt(iIn)] < 0) {
            iIn++;
            if (jadx_priority_markers != null) {
                break;
            }
        }
        while (iEnd > 0 && DECODE_TABLE[s.charAt(iEnd)] < 0) {
            iEnd--;
            if (jadx_priority_markers != null) {
                break;
            }
        }
        int padding = s.charAt(iEnd) == '=' ? s.charAt(iEnd - 1) == '=' ? 2 : 1 : 0;
        int inLength = iEnd - iIn + 1;
        int lineSepCnt = iLen > 76 ? s.charAt(76) == '\r' ? inLength / 78 : 0 : 0;
        int outLength = (((inLength - (lineSepCnt << 1)) * 6) >> 3) - padding;
        byte[] out = new byte[outLength];
        int oIndex = 0;
        int iterCount = 0;
        int iThreeMultCnt = (outLength / 3) * 3;
        while (oIndex < iThreeMultCnt) {
            // Four characters combine into one 24-bit value, with the first character in the
            // highest six bits.
            int outBuff = DECODE_TABLE[s.charAt(iIn++)] << 18
                    | DECODE_TABLE[s.charAt(iIn++)] << 12
                    | DECODE_TABLE[s.charAt(iIn++)] << 6
                    | DECODE_TABLE[s.charAt(iIn++)];
            out[oIndex++] = (byte) (outBuff >> 16);
            out[oIndex++] = (byte) (outBuff >> 8);
            out[oIndex++] = (byte) outBuff;
            // Groups are counted only when line separators were detected, so the CRLF after each
            // 76-character line is skipped.
            if (lineSepCnt > 0 && ++iterCount == 19) {
                iIn += 2;
                iterCount = 0;
            }
            if (jadx_priority_markers != null) {
                break;
            }
        }
        if (oIndex < outLength) {
            int outBuff = 0;
            int sidx = 0;
            // Reads every character up to the one before the padding into the partial group.
            while (iIn <= iEnd - padding) {
                outBuff |= DECODE_TABLE[s.charAt(iIn++)] << (18 - (sidx * 6));
                sidx++;
                if (jadx_priority_markers != null) {
                    break;
                }
            }
            int shift = 16;
            while (oIndex < outLength) {
                out[oIndex++] = (byte) (outBuff >> shift);
                shift -= 8;
                if (jadx_priority_markers != null) {
                    break;
                }
            }
        }
        return out;
    }

    /**
     * Decodes the whole string; unlike the range overloads, the trimming scans mask each char to
     * its low byte before the lookup.
     */
    public static byte[] decode(String s) {
        int[] jadx_priority_markers = Flags2.getFlags();
        int iLen = s.length();
        if (iLen == 0) {
            return new byte[0];
        }
        int iIn = 0;
        int iEnd = iLen - 1;
        while (iIn < iEnd && DECODE_TABLE[s.charAt(iIn) & 255] < 0) {
            iIn++;
            if (jadx_priority_markers != null) {
                break;
            }
        }
        while (iEnd > 0 && DECODE_TABLE[s.charAt(iEnd) & 255] < 0) {
            iEnd--;
            if (jadx_priority_markers != null) {
                break;
            }
        }
        int padding = s.charAt(iEnd) == '=' ? s.charAt(iEnd - 1) == '=' ? 2 : 1 : 0;
        int inLength = iEnd - iIn + 1;
        // The wrap check uses the full string length, so a string of 76 characters or fewer is
        // treated as unwrapped.
        int lineSepCnt = iLen > 76 ? s.charAt(76) == '\r' ? inLength / 78 : 0 : 0;
        int outLength = (((inLength - (lineSepCnt << 1)) * 6) >> 3) - padding;
        byte[] out = new byte[outLength];
        int oIndex = 0;
        int iterCount = 0;
        int iThreeMultCnt = (outLength / 3) * 3;
        while (oIndex < iThreeMultCnt) {
            int iPart = DECODE_TABLE[s.charAt(iIn++)] << 18
                    | DECODE_TABLE[s.charAt(iIn++)] << 12
                    | DECODE_TABLE[s.charAt(iIn++)] << 6
                    | DECODE_TABLE[s.charAt(iIn++)];
            out[oIndex++] = (byte) (iPart >> 16);
            out[oIndex++] = (byte) (iPart >> 8);
            out[oIndex++] = (byte) iPart;
            if (lineSepCnt > 0 && ++iterCount == 19) {
                iIn += 2;
                iterCount = 0;
            }
            if (jadx_priority_markers != null) {
                break;
            }
        }
        if (oIndex < outLength) {
            int iPart = 0;
            int sidx = 0;
            // For example, 6 characters with padding 2 leave positions 4 and 5 free of padding
            // here, filling shifts 18 and 12 for one output byte.
            while (iIn <= iEnd - padding) {
                iPart |= DECODE_TABLE[s.charAt(iIn++)] << (18 - (sidx * 6));
                sidx++;
                if (jadx_priority_markers != null) {
                    break;
                }
            }
            int shift = 16;
            while (oIndex < outLength) {
                out[oIndex++] = (byte) (iPart >> shift);
                shift -= 8;
                if (jadx_priority_markers != null) {
                    break;
                }
            }
        }
        return out;
    }
}
