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

	/** The value kept in 0..255. */
	public static int clamp(int value) {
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
		return isDark(text) ? Color.WHITE : Color.BLACK;
	}

	/** Whether the colour's brightness is below the middle. */
	public static boolean isDark(Color color) {
		return color.getRed() * 299 + color.getGreen() * 587 + color.getBlue() * 114 < 128000;
	}

	/**
	 * Parses "red,green,blue" or "red,green,blue,alpha", each 0..255.
	 */
	public static Color parseDelimited(String text) {
		String[] parts = text.split(",");
		int[] values = new int[parts.length];
		for (int i = 0; i < parts.length; i++) {
			values[i] = Integer.parseInt(parts[i].trim());
		}
		return new Color(values[0], values[1], values[2], values.length > 3 ? values[3] : 255);
	}

	/**
	 * Parses one number ("#RRGGBB", "0xAARRGGBB" or decimal); a value above 0xFFFFFF carries its alpha.
	 */
	public static Color parsePacked(String text) {
		long value = Long.decode(text.trim());
		return new Color((int) value, value > 0xFFFFFFL);
	}
}
