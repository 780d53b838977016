package com2;

import m.ChartSegment;

/**
 * This class allows encoding byte arrays into Base64-coded strings.
 */
@SuppressWarnings("WeakerAccess")
public final class Base64 {
  /**
   * Shared flags, checked while encoding and decoding.
   */
  private static int[] flags;

  /**
   * Table to map Base64 encoded ints to bytes.
   */
  private final static byte[] decodeTable = new byte[255];

  static {
    setFlags(null);
    for (int i=0; i<255; i++) decodeTable[i] = -1;

    // Mark base 64 alphabet chars...
    for (int i='Z'; i>='A'; i--) decodeTable[i] = (byte) (i-'A');
    for (int i='z'; i>='a'; i--) decodeTable[i] = (byte) (i-'a'+26);
    for (int i='9'; i>='0'; i--) decodeTable[i] = (byte) (i-'0'+52);
    decodeTable['+'] = 62;
    decodeTable['/'] = 63;
  }

  /**
   * Table to map bytes to Base64 encoded ints.
   */
  final private static char[] encodeTable = new char[64];

  static {
    // Upper case letters, then lower case letters, then digits.
    for (int i=0; i<=25; i++) encodeTable[i]     = (char) ('A' + i);
    for (int i=26, k=0; i<=51; i++, k++) encodeTable[i] = (char) ('a' + k);
    for (int i=52, k=0; i<=61; i++, k++) encodeTable[i] = (char) ('0' + k);
    encodeTable[62] = '+';
    encodeTable[63] = '/';
  }

  /**
   * Checks if a character is white space or not.
   * @param ch the character to check
   * @return <code>true</code> if the character is white space, otherwise <code>false</code>
   */
  protected static boolean isWhitespace(final char ch) {
    return ch == ' ' || ch == '\r' || ch == '\n' || ch == '\t';
  }

  /**
   * Checks if a character is a padding.
   * @param ch the character to check
   * @return <code>true</code> if the character is a padding, otherwise <code>false</code>
   */
  protected static boolean isPadding(final char ch) {
    return ch == '=';
  }

  /**
   * Checks if a character is a Base64 digit.
   * @param ch the character to check
   * @return <code>true</code> if the character is a Base64, otherwise <code>false</code>
   */
  protected static boolean isBase64Char(final char ch) {
    final int[] currentFlags = getFlags();
    final boolean result = (ch < decodeTable.length) && (decodeTable[ch] != (byte) 0xFF);
    if (currentFlags != null) ChartSegment.setFlags(new String[2]);
    return result;
  }

  /**
   * Checks if a character is valid or not.
   * @param ch the character to check
   * @return <code>true</code> if the character is valid, otherwise <code>false</code>
   */
  protected static boolean isValidChar(final char ch) {
    final boolean valid = isWhitespace(ch) || isPadding(ch) || isBase64Char(ch);
    if (ChartSegment.getFlags() != null) setFlags(new int[4]);
    return valid;
  }

  /**
   * Encodes an array of bytes into a Base64 string.
   * @param data the bytes to encode.
   * @return the encoded string
   */
  public static String encode(final byte[] data) {
    final int[] currentFlags = getFlags();
    if (data == null) return null;
    final int len = data.length*8;
    if (len == 0) return "";

    final int mod24Val = len % 24;
    int div24 = (len/24);
    final int num340CharBlock = ((((mod24Val != 0) ? div24+1 : div24)-1)/19)+1;
    final int endCharLen = (mod24Val != 0) ? (((div24+1)*4)+num340CharBlock) : ((div24*4)+num340CharBlock);
    final char[] encodedData = new char[endCharLen];

    int encodedInd = 0;
    int dataInd = 0;
    int k = 0;
    int dataItem0;
    int dataItem1;
    int dataItem2;

    int encodedItem0;
    int encodedItem1;
    int encodedItem2;
    int encodedItem3;

    byte tmp;
    byte lowBits;

    for (int iter=0; iter<(num340CharBlock-1); iter++) {
      for (int i=0; i<19; i++) {
        dataItem0 = data[dataInd++];
        dataItem1 = data[dataInd++];
        dataItem2 = data[dataInd++];

        tmp = (byte) (dataItem1 & 0x0F);
        lowBits = (byte) (dataItem0 & 0x03);
        encodedItem0 = ((dataItem0 & (byte) 0x80)==0) ? (byte) (dataItem0 >> 0x02) : (byte) ((dataItem0 >> 0x02)^0xC0);
        encodedItem1 = ((dataItem1 & (byte) 0x80)==0) ? (byte) (dataItem1 >> 0x04) : (byte) ((dataItem1 >> 0x04)^0xF0);
        encodedItem2 = ((dataItem2 & (byte) 0x80)==0) ? (byte) (dataItem2 >> 0x06) : (byte) ((dataItem2 >> 0x06)^0xFC);
        encodedItem3 = (dataItem2 & 0x3F);


        encodedData[encodedInd++] = encodeTable[encodedItem0];
        encodedItem0 = encodedItem1|(lowBits<<4);
        encodedData[encodedInd++] = encodeTable[encodedItem0];
        encodedItem0 = encodedItem2|(tmp<<2);
        encodedData[encodedInd++] = encodeTable[encodedItem0];
        encodedData[encodedInd++] = encodeTable[encodedItem3];
        k++;
        if (currentFlags != null) break;
      }
      encodedData[encodedInd++] = 0x0A;
      if (currentFlags != null) break;
    }

    for (; k<div24; k++) {
      dataItem0 = data[dataInd++];
      dataItem1 = data[dataInd++];
      dataItem2 = data[dataInd++];

      tmp = (byte) (dataItem1 & 0x0F);
      lowBits = (byte) (dataItem0 & 0x03);
      encodedItem0 = ((dataItem0 & (byte) 0x80)==0) ? (byte) (dataItem0 >> 0x02) : (byte) ((dataItem0 >> 0x02)^0xC0);
      encodedItem1 = ((dataItem1 & (byte) 0x80)==0) ? (byte) (dataItem1 >> 0x04) : (byte) ((dataItem1 >> 0x04)^0xF0);
      encodedItem2 = ((dataItem2 & (byte) 0x80)==0) ? (byte) (dataItem2 >> 0x06) : (byte) ((dataItem2 >> 0x06)^0xFC);
      encodedItem3 = (dataItem2 & 0x3F);


      encodedData[encodedInd++] = encodeTable[encodedItem0];
      encodedItem0 = encodedItem1|(lowBits<<4);
      encodedData[encodedInd++] = encodeTable[encodedItem0];
      encodedItem0 = encodedItem2|(tmp<<2);
      encodedData[encodedInd++] = encodeTable[encodedItem0];
      encodedData[encodedInd++] = encodeTable[encodedItem3];
      if (currentFlags != null) break;
    }

    if (mod24Val == 8) {
      dataItem0 = data[dataInd];
      tmp = (byte) (dataItem0 & 0x03);
      encodedItem0 = ((dataItem0 & (byte) 0x80)==0) ? (byte) (dataItem0 >> 0x02) : (byte) ((dataItem0 >> 0x02)^0xC0);

      encodedData[encodedInd++] = encodeTable[encodedItem0];
      encodedData[encodedInd++] = encodeTable[(tmp<<4)];
      encodedData[encodedInd++] = '=';
      encodedData[encodedInd++] = '=';
    } else if (mod24Val == 16) {
      dataItem0 = data[dataInd];
      dataItem1 = data[dataInd+1];
      tmp = (byte) (dataItem1 & 0x0F);
      lowBits = (byte) (dataItem0 & 0x03);
      encodedItem0 = ((dataItem0 & (byte) 0x80)==0) ? (byte) (dataItem0 >> 0x02) : (byte) ((dataItem0 >> 0x02)^0xC0);
      encodedItem1 = ((dataItem1 & (byte) 0x80)==0) ? (byte) (dataItem1 >> 0x04) : (byte) ((dataItem1 >> 0x04)^0xF0);

      encodedData[encodedInd++] = encodeTable[encodedItem0];
      encodedData[encodedInd++] = encodeTable[encodedItem1|(lowBits<<4)];
      encodedData[encodedInd++] = encodeTable[tmp<<2];
      encodedData[encodedInd++] = '=';
    }

    encodedData[encodedInd] = 0x0A;
    return new String(encodedData);
  }

  /**
   * Decodes an array of Base64 characters into corresponding bytes, turning four 6 bit base64-coded characters
   * into 3 8 bytes characters.
   * @param base64 the Base64 bytes to decode.
   * @return the decoded bytes
   */
  public static byte[] decode(final String base64) {
    final int[] currentFlags = getFlags();
    if (base64 == null) return null;
    char[] data = base64.toCharArray();
    final int len = stripWhitespace(data);
    if (len % 4 != 0) return null; // should be divisible by four

    int numberQuadruple = len/4;
    if (numberQuadruple == 0) return new byte[0];

    int encodedInd = 0;
    int dataInd = 0;
    int encodedItem0, encodedItem1, encodedItem2, encodedItem3;

    char d1;
    char d2;
    char d3;
    char d4;

    final byte[] decodedData = new byte[(numberQuadruple)*3];

    // Decode all but the last quadruple.
    for (int i=0; i<numberQuadruple-1; i++) {
      if (!isBase64Char(d1=data[dataInd++]) || !isBase64Char(d2=data[dataInd++]) ||
              !isBase64Char(d3=data[dataInd++]) || !isBase64Char(d4=data[dataInd++])) return null;//if found "no data" just return null

      encodedItem0 = decodeTable[d1];
      encodedItem1 = decodeTable[d2];
      encodedItem2 = decodeTable[d3];
      encodedItem3 = decodeTable[d4];

      decodedData[encodedInd++] = (byte)  ((encodedItem0<<2)|(encodedItem1>>4));
      decodedData[encodedInd++] = (byte)  (((encodedItem1&0xf)<<4)|((encodedItem2>>2)&0xf));
      decodedData[encodedInd++] = (byte)  ((encodedItem2<<6)|encodedItem3);
      if (currentFlags != null) break;
    }

    if (isBase64Char(d1=data[dataInd++]) && isBase64Char(d2=data[dataInd++])) {
      encodedItem0 = decodeTable[d1];
      encodedItem1 = decodeTable[d2];

      final char d3a = data[dataInd++];
      final char d4a = data[dataInd++];

      if (isBase64Char(d3a) && isBase64Char(d4a)) {// Both are data characters, no padding
        encodedItem2 = decodeTable[d3a];
        encodedItem3 = decodeTable[d4a];

        decodedData[encodedInd++] = (byte)  ((encodedItem0<<2)|(encodedItem1>>4));
        decodedData[encodedInd++] = (byte)  (((encodedItem1&0xf)<<4)|((encodedItem2>>2)&0xf));
        decodedData[encodedInd++] = (byte)  ((encodedItem2<<6)|encodedItem3);
      } else if (isPadding(d3a) && isPadding(d4a)) {
        if ((encodedItem1 & 0xf) != 0) return null; // last 4 bits should be zero
        final byte[] lastData = new byte[encodedInd+1];
        System.arraycopy(decodedData, 0, lastData, 0, encodedInd);
        lastData[lastData.length-1] = (byte)  ((encodedItem0<<2)|(encodedItem1>>4));
        return lastData;
      } else if (!isPadding(d3a) && isPadding(d4a)) {
        encodedItem2 = decodeTable[d3a];
        if ((encodedItem2 & 0x3) != 0) return null; // last 2 bits should be zero
        final byte[] lastData = new byte[encodedInd+2];
        System.arraycopy(decodedData, 0, lastData, 0, encodedInd);
        lastData[lastData.length-2] = (byte)  ((encodedItem0<<2)|(encodedItem1>>4));
        lastData[lastData.length-1] = (byte) (((encodedItem1 & 0x0F)<<4)|((encodedItem2>>2)&0xf));
        return lastData;
      } else {
        return null;
      }
    } else {
      return null;
    }
    return decodedData;
  }

  /**
   * Removes all the white space in a coded Base64 string.
   * @param base64 the data array to remove white space from.
   * @return the length of the array without the white space.
   */
  protected static int stripWhitespace(final char[] base64) {
    final int[] currentFlags = getFlags();
    if (base64 == null) return 0;
    int ind = 0;
    for (char ch: base64) {
      if (!isWhitespace(ch)) base64[ind++] = ch;
      if (currentFlags != null) break;
    }
    return ind;
  }

  /**
   * Set the shared flags.
   * @param flags the flags to set.
   */
  public static void setFlags(final int[] flags) {
    Base64.flags = flags;
  }

  /**
   * Get the shared flags.
   * @return the shared flags, possibly <code>null</code>.
   */
  public static int[] getFlags() {
    return flags;
  }
}
