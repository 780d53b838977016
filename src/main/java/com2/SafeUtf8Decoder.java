/*
 * Decodes UTF-8 byte sequences of one to four bytes into UTF-16 chars. decodeLoop hands
 * array-backed buffers to decodeArrays and routes others through heap copies. decodeArrays works
 * on absolute array indices and, whenever it stops, writes positions back through
 * overflowOrUnderflow or decodeAndAdvance. A malformed sequence leaves the source at its first
 * byte, and decodeMalformed works out how many bytes the error result covers.
 */
package com2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;

public class SafeUtf8Decoder extends CharsetDecoder {
   private static final Charset charset;

   static {
      // Decode the charset name.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;

      do {
         chars[index] ^= 88 ^ (index % 7 == 0?54:(index % 7 == 1?78:(index % 7 == 2?99:(index % 7 == 3?121:(index % 7 == 4?70:(index % 7 == 5?87:9))))));
         ++index;
      } while(index < length);

      charset = Charset.forName((new String(chars)).intern());
   }

   public SafeUtf8Decoder() {
      // One char per byte as both average and maximum still holds for four-byte sequences, which
      // yield two chars.
      super(charset, 1.0F, 1.0F);
   }

   /**
    * Continuation bytes have the form 10xxxxxx, so masking with 192 must leave 128: 0xA9 & 0xC0 is
    * 0x80 and passes, 0x41 gives 0x40 and fails.
    */
   private static boolean isNotContinuation(int value) {
      return (value & 192) != 128;
   }

   /**
    * A lead whose bits 1 to 4 are all zero is 0xC0 or 0xC1, which could only encode values below
    * 0x80 and is rejected as overlong.
    */
   private static boolean isInvalidTwoByteTail(int lead, int second) {
      return (second & 192) != 128 || (lead & 30) == 0;
   }

   /**
    * Lead 0xE0 (signed -32) with a second byte from 0x80 to 0x9F would encode a value below 0x800
    * and is rejected as overlong.
    */
   private static boolean isInvalidThreeByteSequence(int lead, int second, int third) {
      return (second & 192) != 128 || (third & 192) != 128 || lead == -32 && (second & 224) == 128;
   }

   /**
    * Checks only the continuation pattern; the code point's range is checked in decodeArrays.
    */
   private static boolean isInvalidFourByteTail(int second, int third, int fourth) {
      return (second & 192) != 128 || (third & 192) != 128 || (fourth & 192) != 128;
   }

   /**
    * With the lead already read, reads the following bytes and ends the error at the first
    * non-continuation byte: for length 5, with bytes two and three valid and byte four not, count
    * reaches 3 and the result covers 3 bytes.
    */
   private static CoderResult malformedResult(ByteBuffer src, int length) {
      int[] flags = Flags2.getFlags();
      int count = 1;

      do {
         if(count >= length) {
            return CoderResult.malformedForLength(length);
         }

         try {
            if(isNotContinuation(src.get())) {
               return CoderResult.malformedForLength(count);
            }
         } catch (IllegalStateException e) {
            throw unwrap(e);
         }

         ++count;
      } while(flags == null);

      return CoderResult.malformedForLength(length);
   }

   /**
    * Given the length of the sequence that failed, rereads its bytes from the current position and
    * chooses how many the malformed result covers, so decoding resumes at the first byte that
    * might start a new sequence; any length outside 1 to 4 throws.
    */
   public static CoderResult decodeMalformed(ByteBuffer src, int length) {
      switch(length) {
      case 1: {
         byte lead = src.get();

         try {
            // Signed lead >> 2 == -2 matches 0xF8 to 0xFB, a five-byte lead form; too few
            // following bytes give UNDERFLOW so more input arrives before the length is judged.
            if(lead >> 2 == -2) {
               if(src.remaining() < 4) {
                  return CoderResult.UNDERFLOW;
               }

               return malformedResult(src, 5);
            }

            // Signed lead >> 1 == -2 matches 0xFC and 0xFD, a six-byte lead form, needing five
            // following bytes.
            if(lead >> 1 == -2) {
               if(src.remaining() < 5) {
                  return CoderResult.UNDERFLOW;
               }

               return malformedResult(src, 6);
            }
         } catch (IllegalStateException e) {
            throw unwrap(e);
         }

         return CoderResult.malformedForLength(1);
      }
      case 2:
         // A two-byte failure lies in the lead or second byte, so only the lead is reported.
         return CoderResult.malformedForLength(1);
      case 3: {
         byte lead = src.get();
         byte second = src.get();

         try {
            try {
               // An overlong 0xE0 prefix or a bad second byte covers one byte; otherwise the third
               // byte was bad and two are reported.
               return CoderResult.malformedForLength(lead == -32 && (second & 224) == 128 || isNotContinuation(second)?1:2);
            } catch (IllegalStateException e) {
               throw unwrap(e);
            }
         } catch (IllegalStateException e) {
            throw unwrap(e);
         }
      }
      case 4: {
         int lead = src.get() & 255;
         int second = src.get() & 255;

         label68: {
            try {
               // The prefix is valid when the lead is at most 0xF4, 0xF0 is followed by 0x90 to
               // 0xBF, 0xF4 by 0x80 to 0x8F, and the second byte is a continuation; anything else
               // reports just the lead.
               if(lead <= 244 && (lead != 240 || second >= 144 && second <= 191) && (lead != 244 || (second & 240) == 128) && !isNotContinuation(second)) {
                  break label68;
               }
            } catch (IllegalStateException e) {
               throw unwrap(e);
            }

            return CoderResult.malformedForLength(1);
         }

         try {
            // After a valid prefix, a bad third byte reports 2; otherwise the fourth byte or the
            // range failed and 3 are reported.
            if(isNotContinuation(src.get())) {
               return CoderResult.malformedForLength(2);
            } else {
               return CoderResult.malformedForLength(3);
            }
         } catch (IllegalStateException e) {
            throw unwrap(e);
         }
      }
      default:
         throw new IllegalStateException();
      }
   }

   private static CoderResult decodeAndAdvance(ByteBuffer src, int srcPos, CharBuffer dst, int dstPos, int length) {
      // Converts the array index back to a buffer position; after decodeMalformed reads ahead, the
      // source is reset to the start of the bad sequence, and the output position keeps every char
      // written so far.
      src.position(srcPos - src.arrayOffset());
      CoderResult result;
      result = decodeMalformed(src, length);
      src.position(srcPos - src.arrayOffset());
      dst.position(dstPos - dst.arrayOffset());
      return result;
   }

   /**
    * Writes both positions back before choosing the result; a three-byte lead with two bytes left
    * gives UNDERFLOW, and needed 0 always does.
    */
   private static CoderResult overflowOrUnderflow(Buffer src, int srcPos, int srcLimit, Buffer dst, int dstPos, int needed) {
      try {
         src.position(srcPos - src.arrayOffset());
         dst.position(dstPos - dst.arrayOffset());
         // Enough input for the sequence means the output is full.
         if(needed != 0 && srcLimit - srcPos >= needed) {
            return CoderResult.OVERFLOW;
         }
      } catch (IllegalStateException e) {
         throw unwrap(e);
      }

      return CoderResult.UNDERFLOW;
   }

   private CoderResult decodeArrays(ByteBuffer src, CharBuffer dst) {
      byte[] srcArray = src.array();
      int srcPos = src.arrayOffset() + src.position();
      int[] flags = Flags2.getFlags();
      int srcLimit = src.arrayOffset() + src.limit();
      char[] dstArray = dst.array();
      int dstPos = dst.arrayOffset() + dst.position();
      int dstLimit = dst.arrayOffset() + dst.limit();
      // Bounding by whichever of input or output runs out first keeps the fast loop inside both
      // arrays: with 10 input bytes and 4 free chars from dstPos 0, asciiLimit is 4.
      int asciiLimit = Math.min(srcLimit - srcPos, dstLimit - dstPos) + dstPos;

      // Fast path for a leading run of ASCII bytes.
      try {
         while(dstPos < asciiLimit && srcArray[srcPos] >= 0) {
            dstArray[dstPos++] = (char)srcArray[srcPos++];
            if(flags != null) {
               break;
            }
         }
      } catch (IllegalStateException e) {
         throw unwrap(e);
      }

      try {
         while(srcPos < srcLimit) {
            byte lead = srcArray[srcPos];

            if(lead >= 0) {
               if(dstPos >= dstLimit) {
                  return overflowOrUnderflow(src, srcPos, srcLimit, dst, dstPos, 1);
               }

               dstArray[dstPos++] = (char)lead;
               ++srcPos;
               if(flags == null) {
                  continue;
               }
            }

            // Signed lead >> 5 == -2 means top bits 110, a two-byte lead.
            if(lead >> 5 == -2) {
               if(srcLimit - srcPos < 2 || dstPos >= dstLimit) {
                  return overflowOrUnderflow(src, srcPos, srcLimit, dst, dstPos, 2);
               }

               byte second = srcArray[srcPos + 1];
               if(isInvalidTwoByteTail(lead, second)) {
                  return decodeAndAdvance(src, srcPos, dst, dstPos, 2);
               }

               // XOR with 0xF80 cancels the marker and sign bits of both bytes, and the char cast
               // drops the rest: 0xC3 0xA9 gives 0xF69 before that XOR and U+00E9 after.
               dstArray[dstPos++] = (char)(lead << 6 ^ second ^ 3968);
               srcPos += 2;
               if(flags == null) {
                  continue;
               }
            }

            // Top bits 1110 select a three-byte lead.
            if(lead >> 4 == -2) {
               if(srcLimit - srcPos < 3 || dstPos >= dstLimit) {
                  return overflowOrUnderflow(src, srcPos, srcLimit, dst, dstPos, 3);
               }

               byte second = srcArray[srcPos + 1];
               byte third = srcArray[srcPos + 2];
               if(isInvalidThreeByteSequence(lead, second, third)) {
                  return decodeAndAdvance(src, srcPos, dst, dstPos, 3);
               }

               // Same cancellation with 0x1F80 plus truncation: 0xE2 0x82 0xAC decodes to U+20AC.
               dstArray[dstPos++] = (char)(lead << 12 ^ second << 6 ^ third ^ 8064);
               srcPos += 3;
               if(flags == null) {
                  continue;
               }
            }

            // Top bits 11110 select a four-byte lead, which also needs room for two output chars.
            if(lead >> 3 == -2) {
               if(srcLimit - srcPos < 4 || dstLimit - dstPos < 2) {
                  return overflowOrUnderflow(src, srcPos, srcLimit, dst, dstPos, 4);
               }

               byte second = srcArray[srcPos + 1];
               byte third = srcArray[srcPos + 2];
               byte fourth = srcArray[srcPos + 3];
               int codePoint = (lead & 7) << 18 | (second & 63) << 12 | (third & 63) << 6 | fourth & 63;
               // The 0x10000 to 0x10FFFF range rejects overlong forms and values beyond Unicode.
               if(isInvalidFourByteTail(second, third, fourth) || codePoint < 65536 || codePoint > 1114111) {
                  return decodeAndAdvance(src, srcPos, dst, dstPos, 4);
               }

               // Split the supplementary code point into a surrogate pair.
               dstArray[dstPos++] = (char)(55296 | codePoint - 65536 >> 10 & 1023);
               // U+1F600 leaves 0xF600 after subtracting 0x10000, giving the pair 0xD83D and
               // 0xDE00.
               dstArray[dstPos++] = (char)(56320 | codePoint - 65536 & 1023);
               srcPos += 4;
               if(flags == null) {
                  continue;
               }
            }

            // Any other byte, such as a stray continuation byte or a lead of 0xF8 or above, goes
            // to the one-byte case.
            return decodeAndAdvance(src, srcPos, dst, dstPos, 1);
         }
      } catch (IllegalStateException e) {
         throw unwrap(e);
      }

      // All input consumed: positions are written back and UNDERFLOW is returned.
      return overflowOrUnderflow(src, srcPos, srcLimit, dst, dstPos, 0);
   }

   @Override
   protected CoderResult decodeLoop(ByteBuffer src, CharBuffer dst) {
      if(src.hasArray() && dst.hasArray()) {
         return this.decodeArrays(src, dst);
      }

      // A direct or read-only buffer has no array: decode through copies that have one.
      ByteBuffer srcCopy = ByteBuffer.allocate(src.remaining()).put(src.duplicate()).flip();
      // The output copy is sized to dst's free space, so putting its flipped contents cannot
      // overflow and writes only the chars produced.
      CharBuffer dstCopy = CharBuffer.allocate(dst.remaining());
      CoderResult result = this.decodeArrays(srcCopy, dstCopy);
      src.position(src.position() + srcCopy.position());
      dst.put(dstCopy.flip());
      return result;
   }

   private static IllegalStateException unwrap(IllegalStateException e) {
      return e;
   }
}
