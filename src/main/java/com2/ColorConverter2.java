/*
 * Converts java.awt.Color to and from text for XStream. Named colors go through a two-way name map
 * built once in the static initializer. Other colors are parsed by ColorUtil helpers and formatted
 * by joining their RGB components. parseColor and formatColor are static, so other code can use
 * the same text form without a converter instance.
 */
package com2;

import com.thoughtworks.xstream.converters.basic.AbstractSingleValueConverter;

import java.awt.Color;

public class ColorConverter2 extends AbstractSingleValueConverter
{
    @Override
    public boolean canConvert(Class type)
    {
        // Uses equals rather than isAssignableFrom, so only Color itself is claimed and subclasses
        // of Color are not.
        return type.equals(Color.class);
    }

    @Override
    public Object fromString(String str)
    {
        return parseColor(str);
    }

    @Override
    public String toString(Object obj)
    {
        return formatColor((Color)obj);
    }

    public static Color parseColor(String str)
    {
        // The name lookup runs first, so a registered name is never handed to the ColorUtil
        // parsers.
        if (colorsByName.containsKey(str))
        {
            return colorsByName.get(str);
        }
        else if (str.contains(""))
        {
            return ColorUtil.parseDelimited(str);
        }
        return ColorUtil.parsePacked(str);
    }

    public static String formatColor(Color color)
    {
        // The reverse side of the bidirectional map gives back the registered name for colors such
        // as Color.RED.
        if (colorsByName.containsValue(color))
        {
            return colorsByName.getKey(color);
        }

        // Alpha is appended only when it is below 255, so opaque colors give three components and
        // translucent colors give four.
        return color.getRed() + "" + color.getGreen() + ""
                + color.getBlue()
                + (color.getAlpha() < 255 ? "" + color.getAlpha() : "");
    }

    /**
     * Maps each registered name to its Color in both directions; one entry maps a name to null.
     */
    private static final BidirectionalMap<String, Color> colorsByName;

    static
    {
        // decodes the map keys from two encoded blocks
        String[] strs = new String[14];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        int segmentLength = 9;
        int pos = -1;
        int key = 42;
        boolean lastBlock = false;
        while (true)
        {
            // Steps past the length character that comes before each segment; the first segment
            // has no such character and takes its length from the initial segmentLength, so pos
            // starts at -1.
            pos++;
            char[] chars = data.substring(pos, pos + segmentLength).toCharArray();
            int j = 0;
            do
            {
                int mask;
                // Each character is XORed with the block key combined with one of seven masks,
                // chosen by its position in the segment and cycling every seven characters.
                switch (j % 7)
                {
                case 0:
                    mask = 40;
                    break;
                case 1:
                    mask = 40;
                    break;
                case 2:
                    mask = 10;
                    break;
                case 3:
                    mask = 52;
                    break;
                case 4:
                    mask = 125;
                    break;
                case 5:
                    mask = 74;
                    break;
                default:
                    mask = 34;
                    break;
                }
                chars[j] ^= key ^ mask;
                j++;
            }
            while (j < chars.length);
            // Strings are stored in the order they are decoded, and the put calls below pick them
            // by index.
            strs[count++] = new String(chars).intern();
            if ((pos += segmentLength) < dataLength)
            {
                // The character after a segment holds the length of the next segment as its char
                // code.
                segmentLength = data.charAt(pos);
                continue;
            }
            // Once the second block is used up the loop ends; otherwise it starts again on the
            // second block with its own key and first-segment length.
            if (lastBlock)
            {
                break;
            }
            data = "";
            dataLength = data.length();
            segmentLength = 5;
            pos = -1;
            key = 115;
            lastBlock = true;
        }
        colorsByName = new BidirectionalMap<String, Color>();
        colorsByName.put(strs[5], null);
        colorsByName.put(strs[7], Color.BLACK);
        colorsByName.put(strs[6], Color.WHITE);
        colorsByName.put(strs[3], Color.RED);
        colorsByName.put(strs[12], Color.GREEN);
        colorsByName.put(strs[13], Color.BLUE);
        colorsByName.put(strs[0], Color.LIGHT_GRAY);
        colorsByName.put(strs[8], Color.GRAY);
        colorsByName.put(strs[4], Color.DARK_GRAY);
        colorsByName.put(strs[1], Color.PINK);
        colorsByName.put(strs[11], Color.ORANGE);
        colorsByName.put(strs[2], Color.YELLOW);
        colorsByName.put(strs[10], Color.MAGENTA);
        colorsByName.put(strs[9], Color.CYAN);
    }
}
