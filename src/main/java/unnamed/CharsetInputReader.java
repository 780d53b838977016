/*
 * Decodes bytes from an InputStream or a ReadableByteChannel into chars through a CharsetDecoder.
 * Undecoded bytes sit in one ByteBuffer: fillBuffer tops it up and decodeInto drains it. Reads
 * synchronize on the lock given at construction. A second char left over from a one-char read
 * waits in pendingChar until the next read. When decodeInto sees "**", any one byte, then "B00"
 * among the buffered bytes, it sets markerFound and returns the raw bytes it consumed, one char
 * per byte, in place of decoded text. close releases the source once, and after that ensureOpen
 * makes reads fail.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.ReadableByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.IllegalCharsetNameException;
import java.util.ArrayList;

public class CharsetInputReader extends Reader
{
  /**
   * Volatile, so getEncoding can read it without holding the lock; close writes it under the lock.
   */
  private volatile boolean closed;

  /**
   * Called first under the lock by read and ready, so a closed reader throws before touching the
   * buffer.
   */
  private void ensureOpen() throws IOException {
    if (this.closed)
      throw new IOException(decryptString(31567, 30002)); 
  }
  /**
   * Set only when readOneChar decoded two chars. The next read of either kind returns the held
   * char before any new decoding.
   */
  private boolean hasPendingChar = false;
  private char pendingChar;
  /**
   * Shared by all instances. Once getFileChannel catches UnsatisfiedLinkError it turns false, and
   * later calls return null without trying again.
   */
  private static volatile boolean fileChannelEnabled;
  private Charset charset;
  private CharsetDecoder decoder;
  /**
   * Kept in read mode between calls: position to limit are the bytes not yet decoded. Both
   * constructors flip it after allocation, so it starts empty with position and limit zero.
   */
  private ByteBuffer byteBuffer;
  private InputStream inputStream;
  private ReadableByteChannel channel;

  /**
   * A null name falls back to the default charset. A name that is unsupported, or that Charset
   * rejects as illegal, ends in UnsupportedEncodingException carrying that name.
   */
  public static CharsetInputReader ofCharsetName(InputStream is, Object lock, String charsetName)
    throws UnsupportedEncodingException
  {
    String csn = charsetName;
    if (csn == null)
      csn = Charset.defaultCharset().name();
    try {
      // isSupported throws IllegalCharsetNameException for a malformed name. The catch routes that
      // case to the same exception as an unsupported name.
      if (Charset.isSupported(csn))
        return new CharsetInputReader(is, lock, Charset.forName(csn));
    }
    catch (IllegalCharsetNameException illegalCharsetNameException)
    {
    }
    throw new UnsupportedEncodingException(csn);
  }

  public static CharsetInputReader ofCharset(InputStream is, Object lock, Charset cs)
  {
    return new CharsetInputReader(is, lock, cs);
  }

  /**
   * The decoder is used as given, so its own error actions decide whether bad input is replaced or
   * thrown by rc.throwException in decodeInto.
   */
  public static CharsetInputReader ofDecoder(InputStream is, Object lock, CharsetDecoder dec)
  {
    return new CharsetInputReader(is, lock, dec);
  }

  /**
   * No lock is passed, so the constructor's implicit super() makes Reader use this object as its
   * lock.
   */
  public static CharsetInputReader ofChannel(ReadableByteChannel channel, CharsetDecoder dec, int minBufferCap)
  {
    return new CharsetInputReader(channel, dec, minBufferCap);
  }

  /**
   * Returns null after close, otherwise the canonical name of the decoder's charset.
   */
  public String getEncoding()
  {
    return isOpen() ? getCharsetName() : null;
  }

  @Override
  public int read() throws IOException {
    return readOneChar();
  }

  /**
   * Asks for two chars because decodeInto needs room for at least two. When two come back, the
   * second is parked in pendingChar.
   */
  private int readOneChar() throws IOException {
    synchronized (this.lock) {
      if (this.hasPendingChar) {
        this.hasPendingChar = false;
        return this.pendingChar;
      }
      char[] cc = new char[2];
      int n = read(cc, 0, 2);
      // case 2 has no body, so control leaves the switch and stores cc[1]. Any count other than
      // -1, 1 or 2 trips the assertion when assertions are on, and is otherwise reported as end of
      // input.
      switch (n) {
      case -1:
        return -1;
      default:
        assert (false) : n;
        return -1;
      case 1:
        return cc[0];
      case 2:
      }
      this.pendingChar = cc[1];
      this.hasPendingChar = true;
      return cc[0];
    }
  }

  @Override
  public int read(char[] cbuf, int offset, int length) throws IOException
  {
    int off = offset;
    int len = length;
    synchronized (this.lock) {
      ensureOpen();
      // The off + len < 0 test catches int overflow. For example, off 1 with len Integer.MAX_VALUE
      // wraps negative and is rejected.
      if ((off < 0) || (off > cbuf.length) || (len < 0) || (off + len > cbuf.length) || (off + len < 0))
      {
        throw new IndexOutOfBoundsException();
      }if (len == 0)
        return 0;
      int size = 0;
      // The pending char goes out first. The method returns right after it when the request is
      // filled or when nothing more can be had without blocking, so a lone pending char never
      // waits on the source.
      if (this.hasPendingChar) {
        cbuf[(off++)] = this.pendingChar;
        len--;
        this.hasPendingChar = false;
        size = 1;
        if ((len == 0) || (!hasBufferedBytes()))
          return size;
      }
      // A single char of room goes through readOneChar, because decodeInto needs at least two. It
      // returns -1 only when nothing was delivered in this call.
      if (len == 1) {
        int c = readOneChar();
        if (c == -1)
          return size == 0 ? -1 : size;
        cbuf[off] = (char)c;
        return size + 1;
      }
      // At least two chars of room remain here, which decodeInto's assertion needs.
      return size + decodeInto(cbuf, off, off + len);
    }
  }

  @Override
  public boolean ready()
    throws IOException
  {
    synchronized (this.lock) {
      ensureOpen();
      // True when a char is pending, bytes are buffered, the stream reports available bytes, or
      // the source is a FileChannel.
      return (this.hasPendingChar) || (hasBufferedBytes());
    }
  }

  @Override
  public void close() throws IOException {
    // Repeated calls do nothing. closed is set only after closeSource returns, so if closing the
    // source throws, the reader stays open.
    synchronized (this.lock) {
      if (this.closed)
        return;
      closeSource();
      this.closed = true;
    }
  }

  private boolean isOpen() {
    return !this.closed;
  }

  private static FileChannel getFileChannel(FileInputStream fis)
  {
    if (!fileChannelEnabled)
      return null;
    try
    {
      return fis.getChannel();
    } catch (UnsatisfiedLinkError e) {
      fileChannelEnabled = false; }
    return null;
  }

  /**
   * REPLACE means malformed or unmappable bytes become the charset's replacement text instead of
   * exceptions.
   */
  CharsetInputReader(InputStream is, Object lock, Charset cs)
  {
    this(is, lock, cs
      .newDecoder()
      .onMalformedInput(CodingErrorAction.REPLACE)
      .onUnmappableCharacter(CodingErrorAction.REPLACE));
  }

  /**
   * The channel field is still null here, so the stream branch always runs. It gives an 8192-byte
   * buffer, flipped so it starts empty.
   */
  CharsetInputReader(InputStream is, Object lock, CharsetDecoder decoder)
  {
    super(lock);
    this.charset = decoder.charset();
    this.decoder = decoder;

    if (this.channel == null) {
      this.inputStream = is;
      this.channel = null;
      this.byteBuffer = ByteBuffer.allocate(8192);
    }
    this.byteBuffer.flip();
  }

  CharsetInputReader(ReadableByteChannel channel, CharsetDecoder decoder, int minBufferCap) {
    this.inputStream = null;
    this.channel = channel;
    this.decoder = decoder;
    this.charset = decoder.charset();
    // Capacity: a negative request gives 8192, a request under 32 gives 32, anything else is used
    // as is. For example, 10 gives 32 and 4096 gives 4096.
    this.byteBuffer = ByteBuffer.allocate(minBufferCap < 0 ? 8192 : minBufferCap < 32 ? 32 : minBufferCap);
    this.byteBuffer.flip();
  }

  /**
   * compact moves unread bytes to the front and switches to write mode. The finally flip restores
   * read mode even when the read throws. It returns a negative value at end of input, otherwise
   * the total now buffered, not just the new bytes. For example, 3 leftover bytes plus 100 read
   * returns 103.
   */
  private int fillBuffer() throws IOException
  {
    this.byteBuffer.compact();
    try {
      if (this.channel != null) {
        int n = this.channel.read(this.byteBuffer);
        if (n < 0)
          return n;
      } else {
        int lim = this.byteBuffer.limit();
        int pos = this.byteBuffer.position();
        assert (pos <= lim);
        int rem = pos <= lim ? lim - pos : 0;
        assert (rem > 0);
        // Reads straight into the backing array at the current position, then advances position by
        // hand by the count read.
        int n = this.inputStream.read(this.byteBuffer
          .array(), this.byteBuffer
          .arrayOffset() + pos, rem);
        if (n < 0) {
          return n;
        }
        // InputStream.read blocks until at least one byte is read for a positive length, so 0 here
        // breaks that contract and is raised as an error.
        if (n == 0) {
          throw new IOException(decryptString(31566, 22346));
        }
        assert (n <= rem) : (decryptString(31564, 10858) + n + decryptString(31565, 1356) + rem);
        this.byteBuffer.position(pos + n);
      }
    }
    finally
    {
      this.byteBuffer.flip();
    }


    int n = this.byteBuffer.remaining();
    assert (n != 0) : n;
    return n;
  }

  /**
   * Stays set across reads once decodeInto sees the marker; only setMarkerFound clears it.
   */
  boolean markerFound = false;
  /**
   * Raw bytes the decoder consumed during the current decodeInto call, in order; cleared at the
   * start of each call.
   */
  ArrayList<Byte> pendingBytes = new ArrayList<Byte>();
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  /**
   * Builds encodedStrings from packed text. Each part's length sits in the char before it. Each
   * char is XORed with a pass key and a mask picked by its index modulo 7, and a second pass uses
   * a different key. decodedStrings starts empty for decryptString to fill on demand.
   */
  static
  {
    String[] strings = new String[4];
    int count = 0;
    String packed = "";
    int packedLength = "".length();
    char partLength = '\004';
    int pos = -1;
    boolean secondPart = false;

    // Parts are XOR-masked; the length of each following part is stored in the char before it
    while (true)
    {
      int key = secondPart ? 6 : 16;
      pos++;
      char[] chars = packed.substring(pos, pos + partLength).toCharArray();
      int index = 0;
      do {
        int mask;
        switch (index % 7) {
        case 0:
          mask = 121;
          break;
        case 1:
          mask = 92;
          break;
        case 2:
          mask = 121;
          break;
        case 3:
          mask = 106;
          break;
        case 4:
          mask = 53;
          break;
        case 5:
          mask = 96;
          break;
        default:
          mask = 122;
          break;
        }
        chars[index] = (char)(chars[index] ^ (key ^ mask));
        index++;
      } while (index < chars.length);
      strings[(count++)] = new String(chars).intern();
      pos += partLength;
      if (pos < packedLength) {
        partLength = packed.charAt(pos);
        continue;
      }
      if (secondPart)
        break;
      packed = "";
      packedLength = "".length();
      partLength = '+';
      pos = -1;
      secondPart = true;
    }
    encodedStrings = strings;
    decodedStrings = new String[4];
    fileChannelEnabled = true;
  }

  /**
   * Decodes into cbuf between offset and end and returns the count written, or -1 at end of input
   * with nothing written. In marker mode it returns a byte count instead.
   */
  int decodeInto(char[] cbuf, int offset, int end) throws IOException
  {
    this.pendingBytes.clear();

    // A range over 101 chars gives up its last 100. For example, offset 0 and end 8192 decode into
    // 0 to 8092, and availCbuf below is measured against that reduced end.
    if (end - offset > 101)
      end -= 100;
    assert (end - offset > 1);
    int totalDecodedBytes = 0;
    // Slicing makes cb's position count only the chars written in this call. A wrap at offset 0
    // already starts at position 0.
    CharBuffer cb = CharBuffer.wrap(cbuf, offset, end - offset);
    if (cb.position() != 0)
      cb = cb.slice();
    boolean endOfInput = false;
    int totalRead = 0;
    boolean compact = false;

    int startPos = cb.position();
    while (true)
    {
      int p0 = this.byteBuffer.position();
      CoderResult rc = this.decoder.decode(this.byteBuffer, cb, endOfInput);
      int decodedBytes = this.byteBuffer.position() - p0;
      totalDecodedBytes += decodedBytes;

      if (decodedBytes < 0)
        System.currentTimeMillis();
      // remember the raw bytes consumed by this decode step
      int k = p0;
      while (k < p0 + decodedBytes) {
        byte b = this.byteBuffer.array()[k];

        this.pendingBytes.add(Byte.valueOf(b));
        k++;
      }
      // Underflow means the decoder needs more bytes. The loop stops once output is full or input
      // has ended. It also stops, rather than block, when some chars are out and no bytes are
      // available now. Otherwise it refills.
      if (rc.isUnderflow()) {
        if ((endOfInput) || (!cb.hasRemaining()))
          break;
        if ((cb.position() > 0) && (!hasMoreBytes()))
          break;
        int more = fillBuffer();
        compact = true;
        // At end of input, a final decode pass with endOfInput true flushes any partial trailing
        // sequence. If nothing was written and no bytes remain, the loop stops at once.
        if (more < 0) {
          endOfInput = true;
          if ((cb.position() == 0) && (!this.byteBuffer.hasRemaining()))
            break;
          this.decoder.reset();
          continue;
        }

        // Adds fillBuffer's return, which is the total buffered after each fill rather than the
        // newly read count.
        totalRead += more;
        continue;
      }
      if (rc.isOverflow()) {
        assert (cb.position() > 0);
        break;
      }
      // Malformed or unmappable input reaches here only when the decoder's action is REPORT; the
      // matching exception is thrown.
      rc.throwException();
    }

    int totalOut = cb.position();
    // Reset after end of input so the decoder can start a fresh sequence on a later call.
    if (endOfInput) {
      this.decoder.reset();
    }

    if (cb.position() == 0) {
      if (endOfInput)
        return -1;
      assert (false);
    }
    int n = cb.position();
    int j = 0;
    byte[] bytes = this.byteBuffer.array();
    // Room left after decoding, and the buffered bytes capped by that room. For example, 10 chars
    // of room with 6 written and 20 bytes buffered gives 4 and 4.
    int availCbuf = end - offset - (totalOut - startPos);
    int availBuf = 0;
    if ((availCbuf > 0) && (this.byteBuffer.remaining() > 0)) {
      availBuf = Math.min(availCbuf, this.byteBuffer.remaining());
    }

    // scan the bytes the buffer holds (up to its limit) for a "**" marker followed by one byte and "B00"
    for (byte b : bytes)
    {
      if ((j >= 2) && (j + 3 < this.byteBuffer.limit()) && (bytes[(j - 1)] == 42) && (bytes[(j - 2)] == 42))
      {
        if ((bytes[(j + 1)] == 66) && (bytes[(j + 2)] == 48) && (bytes[(j + 3)] == 48))
        {
          this.markerFound = true;
        }
      }
      j++;
    }
    int totalDecodedString = totalRead - this.pendingBytes.size();

    int rawCount = availBuf;
    if (this.markerFound) {
      // replace the decoded chars by the raw bytes, then append the bytes not yet decoded
      int i = offset;
      int k = 0;
      while ((i < end) && (k < this.pendingBytes.size())) {
        byte b = this.pendingBytes.get(k).byteValue();
        char c = cbuf[i];
        cbuf[i] = (char)b;
        i++;
        k++;
      }
      n = totalDecodedBytes;
      if (rawCount > 0) {
        k = 0;
        while (k < rawCount) {
          cbuf[(i + k)] = (char)this.byteBuffer.array()[(this.byteBuffer.position() + k)];
          k++;
        }
        this.byteBuffer.position(this.byteBuffer.position() + rawCount);
        return n + rawCount;
      }
      return n;
    }
    return n;
  }

  String getCharsetName()
  {
    return this.charset.name();
  }

  private boolean hasMoreBytes()
  {
    try {
      // A FileChannel source always counts as having more bytes. Other channel types never do, and
      // an IOException from available counts as none.
      return ((this.inputStream != null) && 
        (this.inputStream.available() > 0)) || 
        (this.channel instanceof FileChannel);
    }
    catch (IOException e)
    {
      return false;
    }
  }

  boolean hasBufferedBytes()
  {
    // True when undecoded bytes are buffered or hasMoreBytes reports more from the source.
    return (this.byteBuffer.hasRemaining()) || (hasMoreBytes());
  }

  void closeSource() throws IOException
  {
    // Closes only the channel when one exists, otherwise the stream.
    if (this.channel != null) {
      this.channel.close();
      if (true) {
        return;
      }
    }
    this.inputStream.close();
  }

  public boolean isMarkerFound()
  {
    return this.markerFound;
  }

  /**
   * Clearing it only lasts until the next decodeInto scan, which may set it again.
   */
  public void setMarkerFound(boolean markerFound) {
    this.markerFound = markerFound;
  }

  /**
   * The id is XORed and masked to a table slot, and the result is interned and cached so the work
   * runs once per slot. The first char picks a value from a fixed table, which is subtracted
   * modulo 256 from each seed byte. That gives separate running keys for even and odd positions.
   * Each key rotates right by 3 bits and mixes in the char just produced.
   */
  private static String decryptString(int stringId, int seed) {
    int stringIdHash = (stringId ^ 0x7B4C) & 0xFFFF;
    if (decodedStrings[stringIdHash] == null) {
      char[] chars = encodedStrings[stringIdHash].toCharArray();
      char first = chars[0];
      int s;
      switch (first & 0xFF) {
      case 0: s = 192; break; case 1: s = 116; break; case 2: s = 221; break; case 3: s = 173; break;
      case 4: s = 32; break; case 5: s = 148; break; case 6: s = 206; break; case 7: s = 225; break;
      case 8: s = 209; break; case 9: s = 4; break; case 10: s = 118; break; case 11: s = 236; break;
      case 12: s = 222; break; case 13: s = 82; break; case 14: s = 202; break; case 15: s = 62; break;
      case 16: s = 213; break; case 17: s = 234; break; case 18: s = 85; break; case 19: s = 237; break;
      case 20: s = 5; break; case 21: s = 168; break; case 22: s = 185; break; case 23: s = 79; break;
      case 24: s = 129; break; case 25: s = 43; break; case 26: s = 46; break; case 27: s = 198; break;
      case 28: s = 212; break; case 29: s = 159; break; case 30: s = 15; break; case 31: s = 215; break;
      case 32: s = 13; break; case 33: s = 31; break; case 34: s = 113; break; case 35: s = 117; break;
      case 36: s = 188; break; case 37: s = 124; break; case 38: s = 194; break; case 39: s = 37; break;
      case 40: s = 88; break; case 41: s = 86; break; case 42: s = 10; break; case 43: s = 246; break;
      case 44: s = 120; break; case 45: s = 207; break; case 46: s = 80; break; case 47: s = 231; break;
      case 48: s = 251; break; case 49: s = 242; break; case 50: s = 60; break; case 51: s = 71; break;
      case 52: s = 72; break; case 53: s = 70; break; case 54: s = 132; break; case 55: s = 254; break;
      case 56: s = 26; break; case 57: s = 39; break; case 58: s = 67; break; case 59: s = 1; break;
      case 60: s = 74; break; case 61: s = 128; break; case 62: s = 103; break; case 63: s = 195; break;
      case 64: s = 240; break; case 65: s = 33; break; case 66: s = 94; break; case 67: s = 181; break;
      case 68: s = 41; break; case 69: s = 42; break; case 70: s = 27; break; case 71: s = 30; break;
      case 72: s = 105; break; case 73: s = 7; break; case 74: s = 131; break; case 75: s = 47; break;
      case 76: s = 23; break; case 77: s = 142; break; case 78: s = 193; break; case 79: s = 3; break;
      case 80: s = 167; break; case 81: s = 102; break; case 82: s = 170; break; case 83: s = 205; break;
      case 84: s = 8; break; case 85: s = 245; break; case 86: s = 171; break; case 87: s = 38; break;
      case 88: s = 133; break; case 89: s = 157; break; case 90: s = 93; break; case 91: s = 59; break;
      case 92: s = 143; break; case 93: s = 66; break; case 94: s = 29; break; case 95: s = 204; break;
      case 96: s = 28; break; case 97: s = 36; break; case 98: s = 186; break; case 99: s = 220; break;
      case 100: s = 165; break; case 101: s = 61; break; case 102: s = 75; break; case 103: s = 214; break;
      case 104: s = 229; break; case 105: s = 177; break; case 106: s = 174; break; case 107: s = 40; break;
      case 108: s = 210; break; case 109: s = 81; break; case 110: s = 149; break; case 111: s = 97; break;
      case 112: s = 44; break; case 113: s = 135; break; case 114: s = 89; break; case 115: s = 233; break;
      case 116: s = 123; break; case 117: s = 172; break; case 118: s = 255; break; case 119: s = 112; break;
      case 120: s = 48; break; case 121: s = 111; break; case 122: s = 57; break; case 123: s = 35; break;
      case 124: s = 253; break; case 125: s = 147; break; case 126: s = 99; break; case 127: s = 127; break;
      case 128: s = 12; break; case 129: s = 140; break; case 130: s = 153; break; case 131: s = 183; break;
      case 132: s = 144; break; case 133: s = 134; break; case 134: s = 95; break; case 135: s = 248; break;
      case 136: s = 45; break; case 137: s = 19; break; case 138: s = 161; break; case 139: s = 125; break;
      case 140: s = 92; break; case 141: s = 249; break; case 142: s = 187; break; case 143: s = 184; break;
      case 144: s = 151; break; case 145: s = 227; break; case 146: s = 217; break; case 147: s = 189; break;
      case 148: s = 21; break; case 149: s = 191; break; case 150: s = 226; break; case 151: s = 130; break;
      case 152: s = 14; break; case 153: s = 176; break; case 154: s = 17; break; case 155: s = 68; break;
      case 156: s = 87; break; case 157: s = 178; break; case 158: s = 109; break; case 159: s = 51; break;
      case 160: s = 110; break; case 161: s = 179; break; case 162: s = 197; break; case 163: s = 247; break;
      case 164: s = 137; break; case 165: s = 108; break; case 166: s = 228; break; case 167: s = 77; break;
      case 168: s = 96; break; case 169: s = 24; break; case 170: s = 106; break; case 171: s = 53; break;
      case 172: s = 20; break; case 173: s = 63; break; case 174: s = 100; break; case 175: s = 239; break;
      case 176: s = 25; break; case 177: s = 152; break; case 178: s = 18; break; case 179: s = 182; break;
      case 180: s = 136; break; case 181: s = 9; break; case 182: s = 203; break; case 183: s = 84; break;
      case 184: s = 55; break; case 185: s = 155; break; case 186: s = 11; break; case 187: s = 6; break;
      case 188: s = 16; break; case 189: s = 150; break; case 190: s = 0; break; case 191: s = 166; break;
      case 192: s = 141; break; case 193: s = 138; break; case 194: s = 196; break; case 195: s = 219; break;
      case 196: s = 244; break; case 197: s = 58; break; case 198: s = 76; break; case 199: s = 156; break;
      case 200: s = 122; break; case 201: s = 50; break; case 202: s = 64; break; case 203: s = 223; break;
      case 204: s = 169; break; case 205: s = 34; break; case 206: s = 121; break; case 207: s = 232; break;
      case 208: s = 145; break; case 209: s = 126; break; case 210: s = 91; break; case 211: s = 180; break;
      case 212: s = 200; break; case 213: s = 49; break; case 214: s = 101; break; case 215: s = 69; break;
      case 216: s = 211; break; case 217: s = 158; break; case 218: s = 78; break; case 219: s = 160; break;
      case 220: s = 243; break; case 221: s = 252; break; case 222: s = 201; break; case 223: s = 54; break;
      case 224: s = 164; break; case 225: s = 139; break; case 226: s = 90; break; case 227: s = 104; break;
      case 228: s = 119; break; case 229: s = 83; break; case 230: s = 22; break; case 231: s = 56; break;
      case 232: s = 175; break; case 233: s = 230; break; case 234: s = 98; break; case 235: s = 208; break;
      case 236: s = 238; break; case 237: s = 146; break; case 238: s = 73; break; case 239: s = 114; break;
      case 240: s = 162; break; case 241: s = 115; break; case 242: s = 218; break; case 243: s = 250; break;
      case 244: s = 235; break; case 245: s = 241; break; case 246: s = 224; break; case 247: s = 216; break;
      case 248: s = 107; break; case 249: s = 65; break; case 250: s = 154; break; case 251: s = 2; break;
      case 252: s = 190; break; case 253: s = 52; break; case 254: s = 163; break;
      default: s = 199; break;
      }
      int rand = s;
      int byte1 = seed & 0xFF;
      byte1 -= rand;
      if (byte1 < 0) {
        byte1 += 256;
      }
      int byte2 = (seed & 0xFFFF) >>> 8;
      byte2 -= rand;
      if (byte2 < 0) {
        byte2 += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        if (i % 2 == 0) {
          chars[i] = (char)(chars[i] ^ byte1);
          byte1 = (byte1 >>> 3 | byte1 << 5);
          byte1 &= 255;
          byte1 ^= chars[i];
          byte1 &= 255;
        } else {
          chars[i] = (char)(chars[i] ^ byte2);
          byte2 = (byte2 >>> 3 | byte2 << 5);
          byte2 &= 255;
          byte2 ^= chars[i];
          byte2 &= 255;
        }
      }
      decodedStrings[stringIdHash] = new String(chars).intern();
    }
    return decodedStrings[stringIdHash];
  }
}
