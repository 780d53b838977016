/*
 * Holds one of the four numbered charset positions, 0 to 3, and the CharsetTable now assigned to
 * it. mapChar asks that table to map a code and falls back to the given character when the table
 * returns a negative result.
 */
package com2;

import flow.FlowException;

import org.jetbrains.annotations.NotNull;

public class CharsetSlot {

	private static final String errorMessage;

	static {
		int key = 20;
		String encoded = "";
		char[] data = encoded.toCharArray();
		char[] value = data;
		// the first character is decoded before the length is checked
		int i = 0;
		do {
			value[i] = (char) (value[i] ^ (key ^ (i % 7 == 0 ? 122 : (i % 7 == 1 ? 125 : (i % 7 == 2 ? 25 : (i % 7 == 3 ? 115 : (i % 7 == 4 ? 126 : (i % 7 == 5 ? 45 : 68))))))));
			i++;
		} while (i < value.length);
		errorMessage = new String(value).intern();
	}

	private final int index;
	private CharsetTable charset;

	public CharsetSlot(int index) {
		CharsetTranslator.getMarkers();
		// Rejects indexes outside 0..3 with the message built once at class load.
		if (index < 0 || index > 3) {
			throw new IllegalArgumentException(errorMessage);
		}

		this.index = index;
		// Starts slot 1 on designator '0' and every other slot on 'B'.
		var defaultCharset = index == 1 ? '0' : 'B';

		this.charset = CharsetTable.forDesignator(defaultCharset);
		if (FlowException.getState() != null) {
			CharsetTranslator.setMarkers(new FlowException[4]);
		}
	}

	public CharsetTable getCharset() {
		return charset;
	}

	public int getIndex() {
		return index;
	}

	/**
	 * For example, if the table maps 65 to -1, this returns the fallback character's value.
	 */
	public int mapChar(char fallback, int i) {
		var mapped = charset.map(i);
		return mapped >= 0 ? mapped : fallback;
	}

	public void setCharset(@NotNull CharsetTable charset) {
		this.charset = charset;
	}
}
