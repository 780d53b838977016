/*
 * Checked exception that pairs a public numeric code with its message, and whose toString joins
 * the code, a shared label string and the message.
 */
package com2;

public class CodedException extends Exception {

	private static final long serialVersionUID = -1L;

	public int code;

	/**
	 * Set once in the static initializer below and interned, so every instance shares the same
	 * separator text.
	 */
	private static final String label;

	static {
		{
			char[] 	chars = "".toCharArray(),
							altChars = chars;
			// the first character is decoded before the bounds check
			boolean loopCheck = true;
			int charKey = 0x3a, charPos = 0;
			while (loopCheck) {
				char ch = (char)(chars = altChars)[charPos];
				// Each character is XORed with the key mixed with one of seven values picked by
				// position modulo 7, so the pattern repeats every seven characters.
				ch ^= ((charKey ^ ((charPos % 7) == 0 ?121:
															(charPos % 7) == 1 ?66:
															(charPos % 7) == 2 ?114:
															(charPos % 7) == 3 ?34:
															(charPos % 7) == 4 ?4:
															(charPos % 7) == 5 ?66:
																									106)));
				chars[charPos] = ch;
				charPos ++;
				if (charKey == 0) {
					chars = altChars;
					charPos = charKey;
				}
				loopCheck = charPos < (chars = altChars).length;
			}
			label = new String(altChars).intern();
		}
	}

	public CodedException(final int code, final String message) {
		super(message);
		this.code = code;
	}

	public CodedException(final int code, final String message, final Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	@Override
	public String toString() {
		// For code 7 and message x the result is 7, then label, then x; a null message appears as
		// the text null.
		return this.code+label+getMessage();
	}
}
