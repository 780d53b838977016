package com2;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Stroke;

/**
 * The colours, strokes and sizes that {@link ComponentPainter} paints frames, focus rings and checkers with.
 */
public final class StyleConstants {

    public static Color borderColor = Color.GRAY;
    public static Color disabledBorderColor = Color.LIGHT_GRAY;
    public static Color focusColor = new Color(160, 160, 160);
    public static Stroke focusStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1f, new float[] {1f, 2f}, 0f);
    public static Color fieldFocusColor = new Color(85, 142, 239);
    public static Stroke fieldFocusStroke = new BasicStroke(1.5f);
    public static Color fieldOverColor = new Color(85, 142, 239, 100);
    public static Color topBgColor = Color.WHITE;
    public static Color bottomBgColor = new Color(223, 223, 223);
    public static Color shadeColor = new Color(210, 210, 210);
    public static int shadeWidth = Palette2.shadeWidth;
    public static int round = 4;
    public static int checkerSize = 8;
    public static Color checkerColor = Color.WHITE;
    public static Color checkerAltColor = new Color(204, 204, 204);
}
