/*
 * Holds public, mutable static defaults for overlay appearance and timing: offsets, opacity,
 * corner and shadow geometry, fill style, colour indexes and colours, with shadowStyle and
 * overlayColor starting null; any assignment changes the value every later reader sees.
 */
package com2;

import java.awt.Color;

public final class OverlayDefaults {
	public static int offsetX=0, offsetY=5, opacityPercent=11, margin=0;
	public static long fadeDelayMillis = 200;
	public static int cornerRadius=8, shadowOffset= 7, shadowBlur=24;
	public static boolean shadowEnabled=true, antialiasing=true;
	public static float maxAlpha= SwingColors.DEFAULT_ALPHA;
	public static ShadowStyle shadowStyle= null;
	public static FillStyle fillStyle= FillStyle.gradient;
	public static int
		borderColorIndex= SwingColors.DEFAULT_BORDER_INDEX,
		textColorIndex= SwingColors.DEFAULT_TEXT_INDEX;

	public static Color backgroundColor= Color.GRAY, overlayColor= null,
		shadowColor= Color.BLACK, borderColor= Color.BLACK,
		highlightColor= SwingColors.HIGHLIGHT, textColor= Color.BLACK;
}
