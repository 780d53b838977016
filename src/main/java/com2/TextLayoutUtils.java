package com2;

import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.StringTokenizer;

import javax.swing.Icon;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.text.View;

public final class TextLayoutUtils implements SwingConstants {
    private static final Comparator<RunStyle> RANGE_ORDER;
    private static final String[] STRING_TABLE;
    private static final String[] STRING_CACHE;

    // the string table is stored as length-prefixed, XOR-masked parts
    static {
        String[] table = new String[18];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        int partLength = '\u000b';
        int pos = -1;
        int xorBase = 4;
        boolean lastBlob = false;
        while (true) {
            pos++;
            char[] chars = blob.substring(pos, pos + partLength).toCharArray();
            int k = 0;
            do {
                int mask;
                switch (k % 7) {
                    case 0: mask = 97; break;
                    case 1: mask = 24; break;
                    case 2: mask = 12; break;
                    case 3: mask = 113; break;
                    case 4: mask = 7; break;
                    case 5: mask = 30; break;
                    default: mask = 1; break;
                }
                chars[k] = (char) (chars[k] ^ (xorBase ^ mask));
                k++;
            } while (k < chars.length);
            table[count++] = new String(chars).intern();
            if ((pos += partLength) < blobLength) {
                partLength = blob.charAt(pos);
                continue;
            }
            if (lastBlob) {
                break;
            }
            blob = "";
            blobLength = "".length();
            partLength = '\u0006';
            pos = -1;
            xorBase = 20;
            lastBlob = true;
        }
        STRING_TABLE = table;
        STRING_CACHE = new String[18];
        RANGE_ORDER = new RangeComparator();
    }

    public static void segmentText(final LabelComponent comp, final List<TextRun> runs) {
        runs.clear();

        boolean bug = ControlFlags.breakFlag();
        final List<RunStyle> ranges = comp.getRuns();
        Collections.sort(ranges, RANGE_ORDER);

        final String text = comp.getText();
        if (text == null || text.length() <= 0) {
            return;
        }

        int seg = 0;

        for (final RunStyle range : ranges) {
            if (seg >= text.length() && !bug) {
                break;
            }

            // sneak a plain segment in here, if needed
            if (range.getStart() > seg) {
                splitLines(text.substring(seg, Math.min(range.getStart(), text.length())), new RunStyle(seg, range.getStart() - seg), runs);
                seg = range.getStart();
            }

            if (range.getStart() == seg) {
                if (range.getLength() == -1) {
                    splitLines(text.substring(seg), range, runs);
                    seg = text.length();
                    if (bug) {
                        splitLines(text.substring(seg, Math.min(seg + range.getLength(), text.length())), range, runs);
                        seg += range.getLength();
                    }
                } else {
                    splitLines(text.substring(seg, Math.min(seg + range.getLength(), text.length())), range, runs);
                    seg += range.getLength();
                }
            }

            if (bug) {
                break;
            }
        }

        if (seg < text.length()) {
            splitLines(text.substring(seg, text.length()), new RunStyle(seg, text.length() - seg), runs);
        }
    }

    private static void splitLines(String seg, final RunStyle range, final List<TextRun> runs) {

        boolean bug = ControlFlags.continueFlag();
        final RunStyle copy = new RunStyle(range);

        int crLoc = seg.indexOf('\r');
        int lfLoc = seg.indexOf('\n');

        do {
            if (!(crLoc >= 0 || lfLoc >= 0)) {
                break;
            }

            int splitLoc = crLoc >= 0 ? crLoc : -1;
            if (lfLoc >= 0 && (lfLoc < crLoc || splitLoc < 0)) {
                splitLoc = lfLoc;
            }

            ////////////////// the line

            String line = seg.substring(0, splitLoc);

            RunStyle range2 = new RunStyle(copy);
            range2.setStart(copy.getStart());
            range2.setLength(splitLoc);

            runs.add(new TextRun(line, range2));

            ////////////////// the newline

            int newlineLength = 1;

            if (seg.charAt(splitLoc) == '\r') {
                if (splitLoc + 1 < seg.length()) {
                    if (seg.charAt(splitLoc + 1) == '\n') {
                        newlineLength++;
                    }
                }
            }

            String sub = seg.substring(splitLoc, splitLoc + newlineLength);

            RunStyle copy2 = new RunStyle(copy);
            copy2.setStart(copy.getStart() + splitLoc);
            copy2.setLength(newlineLength);

            runs.add(new TextRun(sub, copy2));

            seg = seg.substring(splitLoc + newlineLength);

            copy.setStart(copy.getStart() + splitLoc + newlineLength);
            copy.setLength(copy.getLength() - splitLoc - newlineLength);

            crLoc = seg.indexOf('\r');
            lfLoc = seg.indexOf('\n');
        } while (bug);

        // add in all extraneous text
        if (seg.length() > 0) {
            runs.add(new TextRun(seg, copy));
        }
    }

    public static Font getComponentFont(final LabelComponent component) {
        Font font = component.getFont();
        if (font == null) {
            font = UIManager.getFont(decodeString(29208, 20511));
        }
        return font;
    }

    public static int nextNonSpace(final String text, final int index) {
        boolean bug = ControlFlags.continueFlag();
        boolean lastWasSpace = index < 0;

        for (int i = index + 1; i < text.length(); i++) {
            final char c = text.charAt(i);

            switch (c) {
                case ' ':
                case '\t':
                case '\r':
                case '\n':
                    lastWasSpace = false;
                    break;
                default:
                    if (!lastWasSpace) {
                        return i;
                    }
            }

            if (!bug) {
                break;
            }
        }

        return text.length();
    }

    public static int lastNonSpace(final String text) {
        boolean bug = ControlFlags.continueFlag();
        boolean lastWasSpace = false;

        for (int i = text.length() - 1; i >= 0; i--) {
            final char c = text.charAt(i);

            if (lastWasSpace || c == ' ' || c == '\t' || c == '\r' || c == '\n') {
                lastWasSpace = true;

                switch (c) {
                    case ' ':
                    case '\t':
                    case '\r':
                    case '\n':
                        break;
                    default:
                        return i;
                }
            }

            if (!bug) {
                break;
            }
        }
        return -1;
    }

    public static String layoutTextOriented(final LabelComponent c, final String text, final Icon icon, int verticalAlignment, int horizontalAlignment, int verticalTextPosition, int horizontalTextPosition, final Rectangle viewR, final Rectangle iconR, final Rectangle textR, final int textIconGap) {
        boolean normal = ControlFlags.continueFlag();
        final boolean ltr = c == null ? true : c.getComponentOrientation().isLeftToRight();

        switch (horizontalAlignment) {
            case LEADING:
                horizontalAlignment = normal ? ltr ? LEFT : RIGHT : ltr ? RIGHT : LEFT;
                break;
            case TRAILING:
                horizontalAlignment = ltr ? RIGHT : LEFT;
                break;
            default:
                break;
        }

        switch (horizontalTextPosition) {
            case LEADING:
                horizontalTextPosition = normal ? ltr ? LEFT : RIGHT : ltr ? RIGHT : LEFT;
                break;
            case TRAILING:
                horizontalTextPosition = ltr ? RIGHT : LEFT;
                break;
            default:
                break;
        }

        return layoutTextCore(c, text, icon, verticalAlignment, horizontalAlignment, verticalTextPosition, horizontalTextPosition, viewR, iconR, textR, textIconGap);
    }

    public static String layoutText(final String text, final Icon icon, final int verticalAlignment, final int horizontalAlignment, final int verticalTextPosition, final int horizontalTextPosition, final Rectangle viewR, final Rectangle iconR, final Rectangle textR, final int textIconGap) {
        return layoutTextCore(null, text, icon, verticalAlignment, horizontalAlignment, verticalTextPosition, horizontalTextPosition, viewR, iconR, textR, textIconGap);
    }

    private static String layoutTextCore(final LabelComponent c, String text, final Icon icon, final int verticalAlignment, final int horizontalAlignment, final int verticalTextPosition, final int horizontalTextPosition, final Rectangle viewR, final Rectangle iconR, final Rectangle textR, final int textIconGap) {
        boolean bug = ControlFlags.breakFlag();

        //Initialize the icon bounds rectangle iconR.

        if (icon != null) {
            iconR.width = icon.getIconWidth();
            iconR.height = icon.getIconHeight();
            if (bug) {
                iconR.height = iconR.width = 0;
            }
        } else {
            iconR.height = iconR.width = 0;
        }

        //Initialize the text bounds rectangle textR.  If a null
        //or an empty String was specified we substitute "" here
        //and use a zero size for textR.

        boolean textIsEmpty = (text == null) || text.equals("");

        // Unless both text and icon are non-null, we effectively ignore
        // the value of textIconGap.
        int gap = 0;
        if (textIsEmpty) {
            textR.height = textR.width = 0;
            text = "";
        }
        if (!textIsEmpty || bug) {
            gap = icon == null ? 0 : textIconGap;
            int availTextWidth;
            if (horizontalTextPosition == CENTER) {
                availTextWidth = viewR.width;
                if (bug) {
                    availTextWidth = viewR.width - (iconR.width + gap);
                }
            } else {
                availTextWidth = viewR.width - (iconR.width + gap);
            }
            View v = c != null ? (View) c.getClientProperty(decodeString(29201, -7017)) : null;
            if (v != null) {
                textR.width = Math.min(availTextWidth, (int) v.getPreferredSpan(View.X_AXIS));
                textR.height = (int) v.getPreferredSpan(View.Y_AXIS);
            }
        }

        //Position the text vertically according to the alignment.
        if (verticalTextPosition == TOP) {
            if (horizontalTextPosition != CENTER) {
                textR.y = 0;
            }
            if (horizontalTextPosition == CENTER || bug) {
                textR.y = -(textR.height + gap);
            }
        }
        if (verticalTextPosition != TOP || bug) {
            if (verticalTextPosition == CENTER) {
                textR.y = (iconR.height / 2) - (textR.height / 2);
            }
            if (verticalTextPosition != CENTER || bug) {
                if (horizontalTextPosition != CENTER) {
                    textR.y = iconR.height - textR.height;
                    if (bug) {
                        textR.y = iconR.height + gap;
                    }
                } else {
                    textR.y = iconR.height + gap;
                }
            }
        }

        //Position the Text horizontally according to the alignment.
        if (horizontalTextPosition == LEFT) {
            textR.x = -(textR.width + gap);
        }
        if (horizontalTextPosition != LEFT || bug) {
            if (horizontalTextPosition == CENTER) {
                textR.x = (iconR.width / 2) - (textR.width / 2);
                if (bug) {
                    textR.x = iconR.width + gap;
                }
            } else {
                textR.x = iconR.width + gap;
            }
        }

        //labelR is the rectangle that contains iconR and textR.
        //Move it to its proper position given the labelAlignment
        //properties.
        //
        //To avoid actually allocating a Rectangle, Rectangle.union
        //has been inlined below.
        int labelRMinX = Math.min(iconR.x, textR.x);
        int labelRWidth = Math.max(iconR.x + iconR.width, textR.x + textR.width) - labelRMinX;
        int labelRMinY = Math.min(iconR.y, textR.y);
        int labelRHeight = Math.max(iconR.y + iconR.height, textR.y + textR.height) - labelRMinY;

        int dy;
        if (verticalAlignment == TOP && !bug) {
            dy = viewR.y - labelRMinY;
        } else if (verticalAlignment == CENTER) {
            dy = viewR.y + (viewR.height / 2) - (labelRMinY + labelRHeight / 2);
            if (bug) {
                dy = viewR.y + viewR.height - (labelRMinY + labelRHeight);
            }
        } else {
            dy = viewR.y + viewR.height - (labelRMinY + labelRHeight);
        }

        int dx;
        if (horizontalAlignment == LEFT && !bug) {
            dx = viewR.x - labelRMinX;
        } else if (horizontalAlignment == RIGHT) {
            dx = viewR.x + viewR.width - (labelRMinX + labelRWidth);
            if (bug) {
                dx = viewR.x + (viewR.width / 2) - (labelRMinX + labelRWidth / 2);
            }
        } else { //(horizontalAlignment == CENTER)
            dx = viewR.x + (viewR.width / 2) - (labelRMinX + labelRWidth / 2);
        }

        //Translate textR and iconR by dx,dy.
        textR.x += dx;
        textR.y += dy;
        iconR.x += dx;
        iconR.y += dy;

        // Compute the icon's position relative to the label's vertical center.
        int labelCenterY = viewR.height / 2;

        Insets insets = c != null ? c.getInsets() : null;

        // Compute the icon's position
        int xOffset = viewR.x;
        int maxIconX = viewR.width - iconR.width;

        boolean iconPlaced = false;
        if (horizontalTextPosition == CENTER) {
            if (viewR.width < textR.width) {
                iconR.x = (xOffset + maxIconX) / 2;
                iconPlaced = !bug;
            }
            if (!iconPlaced) {
                iconR.x = textR.x + (textR.width - iconR.width) / 2;
                iconPlaced = !bug;
            }
        }
        if (!iconPlaced && iconR.x < xOffset) {
            textR.x += xOffset - iconR.x;
            iconR.x = xOffset;
            iconPlaced = !bug;
        }
        if (!iconPlaced && iconR.x > maxIconX && horizontalAlignment != LEFT) {
            textR.x -= iconR.x - maxIconX;
            iconR.x = maxIconX;
        }

        if (insets != null) {
            labelCenterY -= (insets.bottom + insets.top) / 2;
        }

        if (icon != null) {
            labelCenterY -= icon.getIconHeight() / 2;
        }

        if (verticalAlignment == TOP) {
            iconR.y = Math.min(labelCenterY, iconR.y);
        }
        if (verticalAlignment == BOTTOM) {
            iconR.y = Math.max(labelCenterY, iconR.y);
        }

        return text;
    }

    public static String parseMarkup(final String text, final List<RunStyle> styles) {
        boolean bug = ControlFlags.breakFlag();

        //////////// parse contents of markup into list of markup runs

        String output = "";
        String remaining = text;

        int ix = indexOfFrom(remaining, "", 0);

        if (ix != -1) {
            while (ix != -1) {
                // evaluate tag
                int end = indexOfFrom(remaining, "", ix + 1);
                if (end != -1) {
                    String tag = remaining.substring(ix + 1, end);
                    TextRun run = parseTag(tag);

                    // run always exists unless there's a parse error
                    if (run != null) {
                        String prevText = output + remaining.substring(0, ix);
                        run.getStyle().setStart(prevText.length());
                        styles.add(run.getStyle());
                        output = prevText + run.getText();
                    } else {
                        output += remaining.substring(0, end + 1);
                    }

                    remaining = remaining.substring(end + 1);

                    ix = indexOfFrom(remaining, "", 0);
                } else {
                    // no closing marker, the rest is kept as plain text
                    break;
                }

                if (bug) {
                    break;
                }
            }

            output += remaining;

            if (!bug) {
                return output;
            }
        }

        return text;
    }

    private static int indexOfFrom(final String text, final String target, final int index) {
        return text.indexOf(target, index);
    }

    private static TextRun parseTag(String tag) {
        boolean bug = ControlFlags.breakFlag();
        int ix = tag.indexOf("");

        if (ix != -1) {
            try {
                final String text = tag.substring(0, ix);
                boolean underline = false;
                boolean subscript = false;
                boolean code = false;
                Color fg = null;
                Color bg = null;
                List<StyleAttribute> styles = new ArrayList<StyleAttribute>();

                tag = tag.substring(ix + 1);
                final StringTokenizer toke = new StringTokenizer(tag, "", false);

                while (toke.hasMoreTokens()) {
                    tag = toke.nextToken();
                    if (tag.equals("") || tag.equals(decodeString(29206, 2441))) {
                        underline = true;
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.equals("") || tag.equals(decodeString(29209, 32722))) {
                        subscript = true;
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.equals("") || tag.equals(decodeString(29184, -14965))) {
                        code = true;
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.equals("") || tag.equals(decodeString(29214, 10411))) {
                        styles.add(StyleAttribute.underlined);
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.equals(decodeString(29212, -25073)) || tag.equals(decodeString(29211, -28968)) || tag.equals(decodeString(29200, -9510))) {
                        styles.add(StyleAttribute.superscript);
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.equals(decodeString(29204, -15386)) || tag.equals(decodeString(29205, -7245)) || tag.equals(decodeString(29215, 24074))) {
                        styles.add(StyleAttribute.subscript);
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.equals("") || tag.equals(decodeString(29203, -31222))) {
                        styles.add(StyleAttribute.strikeThrough);
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.equals(decodeString(29185, -11040)) || tag.equals(decodeString(29207, 25411))) {
                        styles.add(StyleAttribute.doubleStrikeThrough);
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.startsWith("") || tag.startsWith(decodeString(29213, -9892)) || tag.startsWith("") || tag.startsWith(decodeString(29210, -2635))) {
                        final Color color = parseColor(tag);
                        if (color != null) {
                            fg = color;
                        }
                        if (!bug) {
                            continue;
                        }
                    }
                    if (tag.startsWith("") || tag.startsWith(decodeString(29202, 22931))) {
                        final Color color = parseColor(tag);
                        if (color != null) {
                            bg = color;
                        }
                    }

                    if (bug) {
                        break;
                    }
                }

                int flags = (subscript && code) ? 3 : subscript ? 1 : code ? 2 : underline ? 0 : -1;
                StyleAttribute[] styleArray = styles.toArray(new StyleAttribute[styles.size()]);

                return new TextRun(text, new RunStyle(0, text.length(), flags, fg, bg, styleArray));
            } catch (final Throwable e) {
                // abandon this run if there's an error
                return null;
            }
        }

        return null;
    }

    private static Color parseColor(String tag) {
        int start = tag.indexOf("");
        int end = tag.lastIndexOf("");

        if (start == -1 || end == -1) {
            return null;
        }

        try {
            String colorSpec = tag.substring(start + 1, end);
            return ColorConverter2.parseColor(colorSpec);
        } catch (final Throwable e) {
            // no color if there's an error
            return null;
        }
    }

    private static String decodeString(int index, int key) {
        index = (index ^ 0x7210) & 0xffff;
        if (STRING_CACHE[index] == null) {
            char[] chars = STRING_TABLE[index].toCharArray();
            int m = 0xffff & key;
            int k0;
            switch (chars[0] & 0xff) {
                case 0: k0 = 105; break;
                case 1: k0 = 29; break;
                case 2: k0 = 66; break;
                case 3: k0 = 155; break;
                case 4: k0 = 52; break;
                case 5: k0 = 253; break;
                case 6: k0 = 117; break;
                case 7: k0 = 224; break;
                case 8: k0 = 145; break;
                case 9: k0 = 80; break;
                case 10: k0 = 202; break;
                case 11: k0 = 122; break;
                case 12: k0 = 107; break;
                case 13: k0 = 247; break;
                case 14: k0 = 203; break;
                case 15: k0 = 230; break;
                case 16: k0 = 84; break;
                case 17: k0 = 157; break;
                case 18: k0 = 96; break;
                case 19: k0 = 31; break;
                case 20: k0 = 115; break;
                case 21: k0 = 38; break;
                case 22: k0 = 94; break;
                case 23: k0 = 3; break;
                case 24: k0 = 114; break;
                case 25: k0 = 20; break;
                case 26: k0 = 57; break;
                case 27: k0 = 58; break;
                case 28: k0 = 246; break;
                case 29: k0 = 137; break;
                case 30: k0 = 239; break;
                case 31: k0 = 144; break;
                case 32: k0 = 21; break;
                case 33: k0 = 162; break;
                case 34: k0 = 174; break;
                case 35: k0 = 187; break;
                case 36: k0 = 86; break;
                case 37: k0 = 133; break;
                case 38: k0 = 209; break;
                case 39: k0 = 85; break;
                case 40: k0 = 53; break;
                case 41: k0 = 48; break;
                case 42: k0 = 245; break;
                case 43: k0 = 216; break;
                case 44: k0 = 139; break;
                case 45: k0 = 190; break;
                case 46: k0 = 221; break;
                case 47: k0 = 163; break;
                case 48: k0 = 171; break;
                case 49: k0 = 9; break;
                case 50: k0 = 27; break;
                case 51: k0 = 235; break;
                case 52: k0 = 130; break;
                case 53: k0 = 141; break;
                case 54: k0 = 199; break;
                case 55: k0 = 100; break;
                case 56: k0 = 132; break;
                case 57: k0 = 166; break;
                case 58: k0 = 198; break;
                case 59: k0 = 237; break;
                case 60: k0 = 213; break;
                case 61: k0 = 55; break;
                case 62: k0 = 64; break;
                case 63: k0 = 23; break;
                case 64: k0 = 62; break;
                case 65: k0 = 176; break;
                case 66: k0 = 109; break;
                case 67: k0 = 244; break;
                case 68: k0 = 118; break;
                case 69: k0 = 119; break;
                case 70: k0 = 147; break;
                case 71: k0 = 197; break;
                case 72: k0 = 219; break;
                case 73: k0 = 40; break;
                case 74: k0 = 200; break;
                case 75: k0 = 65; break;
                case 76: k0 = 42; break;
                case 77: k0 = 26; break;
                case 78: k0 = 5; break;
                case 79: k0 = 238; break;
                case 80: k0 = 180; break;
                case 81: k0 = 153; break;
                case 82: k0 = 39; break;
                case 83: k0 = 252; break;
                case 84: k0 = 13; break;
                case 85: k0 = 78; break;
                case 86: k0 = 30; break;
                case 87: k0 = 160; break;
                case 88: k0 = 255; break;
                case 89: k0 = 24; break;
                case 90: k0 = 178; break;
                case 91: k0 = 25; break;
                case 92: k0 = 227; break;
                case 93: k0 = 35; break;
                case 94: k0 = 61; break;
                case 95: k0 = 71; break;
                case 96: k0 = 82; break;
                case 97: k0 = 165; break;
                case 98: k0 = 81; break;
                case 99: k0 = 172; break;
                case 100: k0 = 173; break;
                case 101: k0 = 154; break;
                case 102: k0 = 95; break;
                case 103: k0 = 90; break;
                case 104: k0 = 36; break;
                case 105: k0 = 188; break;
                case 106: k0 = 33; break;
                case 107: k0 = 129; break;
                case 108: k0 = 201; break;
                case 109: k0 = 204; break;
                case 110: k0 = 102; break;
                case 111: k0 = 222; break;
                case 112: k0 = 8; break;
                case 113: k0 = 231; break;
                case 114: k0 = 140; break;
                case 115: k0 = 123; break;
                case 116: k0 = 41; break;
                case 117: k0 = 22; break;
                case 118: k0 = 106; break;
                case 119: k0 = 6; break;
                case 120: k0 = 126; break;
                case 121: k0 = 241; break;
                case 122: k0 = 72; break;
                case 123: k0 = 19; break;
                case 124: k0 = 181; break;
                case 125: k0 = 124; break;
                case 126: k0 = 75; break;
                case 127: k0 = 158; break;
                case 128: k0 = 28; break;
                case 129: k0 = 179; break;
                case 130: k0 = 228; break;
                case 131: k0 = 211; break;
                case 132: k0 = 104; break;
                case 133: k0 = 193; break;
                case 134: k0 = 168; break;
                case 135: k0 = 248; break;
                case 136: k0 = 161; break;
                case 137: k0 = 164; break;
                case 138: k0 = 18; break;
                case 139: k0 = 101; break;
                case 140: k0 = 73; break;
                case 141: k0 = 134; break;
                case 142: k0 = 83; break;
                case 143: k0 = 225; break;
                case 144: k0 = 135; break;
                case 145: k0 = 116; break;
                case 146: k0 = 110; break;
                case 147: k0 = 212; break;
                case 148: k0 = 74; break;
                case 149: k0 = 7; break;
                case 150: k0 = 152; break;
                case 151: k0 = 143; break;
                case 152: k0 = 76; break;
                case 153: k0 = 205; break;
                case 154: k0 = 47; break;
                case 155: k0 = 254; break;
                case 156: k0 = 242; break;
                case 157: k0 = 151; break;
                case 158: k0 = 59; break;
                case 159: k0 = 229; break;
                case 160: k0 = 68; break;
                case 161: k0 = 210; break;
                case 162: k0 = 79; break;
                case 163: k0 = 214; break;
                case 164: k0 = 98; break;
                case 165: k0 = 182; break;
                case 166: k0 = 103; break;
                case 167: k0 = 217; break;
                case 168: k0 = 148; break;
                case 169: k0 = 206; break;
                case 170: k0 = 127; break;
                case 171: k0 = 56; break;
                case 172: k0 = 169; break;
                case 173: k0 = 156; break;
                case 174: k0 = 99; break;
                case 175: k0 = 46; break;
                case 176: k0 = 60; break;
                case 177: k0 = 146; break;
                case 178: k0 = 113; break;
                case 179: k0 = 236; break;
                case 180: k0 = 189; break;
                case 181: k0 = 2; break;
                case 182: k0 = 0; break;
                case 183: k0 = 50; break;
                case 184: k0 = 88; break;
                case 185: k0 = 93; break;
                case 186: k0 = 37; break;
                case 187: k0 = 70; break;
                case 188: k0 = 112; break;
                case 189: k0 = 45; break;
                case 190: k0 = 44; break;
                case 191: k0 = 194; break;
                case 192: k0 = 16; break;
                case 193: k0 = 223; break;
                case 194: k0 = 220; break;
                case 195: k0 = 125; break;
                case 196: k0 = 142; break;
                case 197: k0 = 175; break;
                case 198: k0 = 233; break;
                case 199: k0 = 138; break;
                case 200: k0 = 240; break;
                case 201: k0 = 170; break;
                case 202: k0 = 89; break;
                case 203: k0 = 32; break;
                case 204: k0 = 192; break;
                case 205: k0 = 159; break;
                case 206: k0 = 10; break;
                case 207: k0 = 49; break;
                case 208: k0 = 51; break;
                case 209: k0 = 11; break;
                case 210: k0 = 97; break;
                case 211: k0 = 184; break;
                case 212: k0 = 183; break;
                case 213: k0 = 218; break;
                case 214: k0 = 87; break;
                case 215: k0 = 120; break;
                case 216: k0 = 243; break;
                case 217: k0 = 177; break;
                case 218: k0 = 234; break;
                case 219: k0 = 250; break;
                case 220: k0 = 91; break;
                case 221: k0 = 195; break;
                case 222: k0 = 149; break;
                case 223: k0 = 226; break;
                case 224: k0 = 128; break;
                case 225: k0 = 67; break;
                case 226: k0 = 1; break;
                case 227: k0 = 232; break;
                case 228: k0 = 186; break;
                case 229: k0 = 34; break;
                case 230: k0 = 185; break;
                case 231: k0 = 54; break;
                case 232: k0 = 15; break;
                case 233: k0 = 150; break;
                case 234: k0 = 63; break;
                case 235: k0 = 249; break;
                case 236: k0 = 108; break;
                case 237: k0 = 208; break;
                case 238: k0 = 215; break;
                case 239: k0 = 17; break;
                case 240: k0 = 14; break;
                case 241: k0 = 136; break;
                case 242: k0 = 111; break;
                case 243: k0 = 207; break;
                case 244: k0 = 251; break;
                case 245: k0 = 4; break;
                case 246: k0 = 12; break;
                case 247: k0 = 77; break;
                case 248: k0 = 92; break;
                case 249: k0 = 43; break;
                case 250: k0 = 121; break;
                case 251: k0 = 196; break;
                case 252: k0 = 167; break;
                case 253: k0 = 191; break;
                case 254: k0 = 69; break;
                default: k0 = 131; break;
            }
            int m0 = k0;
            int m1 = 0x00ff & (m >> 0);
            int m2 = 0x00ff & (m >> 8);
            int k1 = (m1 - m0);
            if (k1 < 0) {
                k1 += 256;
            }
            int k2 = (m2 - m0);
            if (k2 < 0) {
                k2 += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                boolean mod = ((i % 2) == 0);
                if (mod) {
                    chars[i] = (char) (chars[i] ^ k1);
                    k1 = (k1 << 5 | k1 >>> 3);
                    k1 = (k1 ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ k2);
                    k2 = (k2 << 5 | k2 >>> 3);
                    k2 = (k2 ^ chars[i]) & 0xff;
                }
            }
            STRING_CACHE[index] = new String(chars);
            STRING_CACHE[index] = STRING_CACHE[index].intern();
        }
        return STRING_CACHE[index];
    }
}
