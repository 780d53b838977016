package com2;

import java.awt.Color;

/**
 * Colour arithmetic.
 */
public final class ColorUtil {

	/** Adds the amount to each of red, green and blue (lighter when positive, darker when negative), kept in 0..255. */
	public static Color shade(Color color, int amount) {
		return new Color(clamp(color.getRed() + amount), clamp(color.getGreen() + amount), clamp(color.getBlue() + amount), color.getAlpha());
	}

	private static int clamp(int value) {
		return Math.max(0, Math.min(255, value));
	}

	/**
	 * Parses six hex digits, with or without a leading '#', e.g. "#FF8000" or "ff8000".
	 *
	 * @throws IllegalArgumentException for any other text
	 */
	public static Color fromHex(String hex) {
		String digits = hex.startsWith("#") ? hex.substring(1) : hex;
		if (digits.length() != 6) {
			throw new IllegalArgumentException("Not a hex colour: " + hex);
		}
		return new Color(Integer.parseInt(digits, 16));
	}

	/** The colour of a text's shadow or glow: black behind light text, white behind dark text. */
	public static Color shadowFor(Color text) {
		return text.getRed() * 299 + text.getGreen() * 587 + text.getBlue() * 114 >= 128000 ? Color.BLACK : Color.WHITE;
	}
}
