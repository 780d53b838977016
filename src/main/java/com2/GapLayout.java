/*
 * Sizes and positions the children of a Swing container along one axis, reading each child's
 * string constraint from a map that attachComponent fills and detachComponent empties. A nonzero
 * alignment switches every calculation from a row to a column. preferredLayoutSize adds up
 * preferred sizes, gaps and padding. layoutContainer places one group from the leading edge and
 * one from the trailing edge, then centers or stretches the remaining children in whatever space
 * is left between them. Constraint strings are not written literally; each comes from decode,
 * which unmasks an entry of a static table once and caches the interned result.
 */
package com2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * Lays out components in a row or a column at their preferred sizes. Each component is grouped by
 * its string constraint at the start, in the center or at the end, with a gap between components.
 */
public class GapLayout extends BaseLayout implements SwingConstants {

    /**
     * Maps each attached component to its constraint string. It is written by attachComponent and
     * detachComponent and read by layoutContainer and containsConstraint. Components with no entry
     * are laid out with the leading group.
     */
    protected Map<Component, String> constraints = new HashMap<Component, String>();
    /**
     * Spacing in pixels between neighbouring components of the same group. It is also left between
     * the last leading component and the free middle space.
     */
    protected int gap = SwingColors.DEFAULT_GAP;
    /**
     * Extra length added only by preferredLayoutSize, and only when the constraint mix checked
     * there holds. layoutContainer never reads it.
     */
    protected int endGap = SwingColors.DEFAULT_END_GAP;
    /**
     * 0 lays the components out in a row, any other value in a column.
     */
    protected int alignment = 0;
    /**
     * Extra space added to each side of the container's own insets by getPaddedInsets; null adds
     * nothing.
     */
    protected Insets padding = null;

    // Constraint strings are kept masked and unmasked on first use by decode(int, int).
    private static final String[] ENCODED;
    /**
     * Lazily filled cache parallel to ENCODED; a slot stays null until decode first unmasks the
     * matching entry.
     */
    private static final String[] DECODED;

    static {
        // Nine slots hold every masked constraint and message string that decode can look up by
        // index.
        String[] table = new String[9];
        int count = 0;
        // The first call fills slots from index 0 and returns the next free slot, so the second
        // call appends after it rather than overwriting.
        count = readChunks(table, count, "", 4, 55);
        readChunks(table, count, "", 3, 49);
        ENCODED = table;
        // Only the cache is allocated here; no entry is unmasked until decode asks for it.
        DECODED = new String[9];
    }

//-----------------------
// CONSTRUCTORS    
//-----------------------
    public GapLayout() {
    }

    /**
     * Keeps the default end gap and lays out in a row.
     */
    public GapLayout(int gap) {
        this.gap = gap;
    }

    /**
     * Any alignment other than 0 selects a column.
     */
    public GapLayout(int gap, int alignment) {
        this.gap = gap;
        this.alignment = alignment;
    }

    /**
     * Sets every spacing value together with the axis; padding stays null.
     */
    public GapLayout(int gap, int endGap, int alignment) {
        this.gap = gap;
        this.endGap = endGap;
        this.alignment = alignment;
    }
//-----------------------
// PROPERTIES    
//-----------------------

    public Map<Component, String> getConstraints() {
        return constraints;
    }

    /**
     * Stores the given map itself, so later attach and detach calls and the caller's own changes
     * act on the same map.
     */
    public void setConstraints(Map<Component, String> constraints) {
        this.constraints = constraints;
    }

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getEndGap() {
        return endGap;
    }

    public void setEndGap(int endGap) {
        this.endGap = endGap;
    }

    public int getAlignment() {
        return alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public Insets getPadding() {
        return padding;
    }

    /**
     * Takes effect on the next size or layout pass, because getPaddedInsets reads it each time.
     */
    public void setPadding(Insets padding) {
        this.padding = padding;
    }

    /**
     * Validates and records the constraint of a component being added. A constraint that is not a
     * String throws ClassCastException at the cast. Null or blank values are accepted and replaced
     * by the default from decode(-16801, 28804). Exactly four decoded values are allowed, and any
     * other string is rejected.
     */
    @Override
    public void attachComponent(Component comp, Object constraint) {
        String newConstraint = (String) constraint;
        // Blank means empty after trim, so "  " counts as missing. The four equality checks use
        // the values decoded from ids -16801, -16806, -16805 and -16804.
        if (newConstraint == null || newConstraint.trim().equals("") || newConstraint.equals(decode(-16801, 28804)) || newConstraint.equals(decode(-16806, 25991)) || newConstraint.equals(decode(-16805, 29534)) || newConstraint.equals(decode(-16804, 23709))) {
            // A component that is added again with a new constraint overwrites its old map entry.
            constraints.put(comp, (newConstraint == null || newConstraint.trim().equals("")) ? decode(-16801, 28804) : newConstraint);
        } else {
            // The message text is itself read through decode.
            throw new IllegalArgumentException(decode(-16808, 28423));
        }
    }

    /**
     * Drops the component's constraint so that containsConstraint no longer counts it.
     */
    @Override
    public void detachComponent(Component comp) {
        constraints.remove(comp);
    }

    /**
     * Computes the size along the main axis as the sum of preferred sizes plus one gap between
     * each neighbouring pair. The cross axis is the largest preferred size. Padded insets are
     * included on both axes. For a row holding widths 30, 40 and 50 with gap 5 and zero insets,
     * the width is 30+5+40+5+50 = 130.
     */
    @Override
    public Dimension preferredLayoutSize(Container parent) {
        // The insets are added once to the starting size and again inside the max on the cross
        // axis, so the cross-axis size always includes them exactly once.
        Insets i = getPaddedInsets(parent);
        Dimension preferredLayoutSize = new Dimension(i.left + i.right, i.top + i.bottom);
        int componentCount = parent.getComponentCount();
        for (int index = 0; index < componentCount; index++) {
            Component comp = parent.getComponent(index);
            Dimension componentMinimumSize = comp.getPreferredSize();
            if (alignment == 0) {
                preferredLayoutSize.height = Math.max(preferredLayoutSize.height, componentMinimumSize.height + i.top + i.bottom);
                // The gap is skipped for the last child, so n children add n-1 gaps. An empty
                // container returns just the insets.
                preferredLayoutSize.width = preferredLayoutSize.width + componentMinimumSize.width + (index < componentCount - 1 ? gap : 0);
            } else {
                preferredLayoutSize.width = Math.max(preferredLayoutSize.width, componentMinimumSize.width + i.left + i.right);
                preferredLayoutSize.height = preferredLayoutSize.height + componentMinimumSize.height + (index < componentCount - 1 ? gap : 0);
            }
        }

        // The end gap counts only when both the ids -16801 and -16804 constraints are in use and
        // neither of the -16806 or -16805 constraints is. It is the only case where the two outer
        // groups face each other across empty space.
        boolean atLeastOneEndGapExists = containsConstraint(decode(-16801, 28804)) && containsConstraint(decode(-16804, 23709)) && !containsConstraint(decode(-16806, 25991)) && !containsConstraint(decode(-16805, 29534));
        if (atLeastOneEndGapExists) {
            if (alignment == 0) {
                preferredLayoutSize.width += endGap;
            } else {
                preferredLayoutSize.height += endGap;
            }
        }

        return preferredLayoutSize;
    }

    /**
     * Places children in up to three passes. Leading children move inward from one edge and
     * trailing children move inward from the other, and each pass narrows the free range. Center
     * and fill children then share what remains. Every child gets the full inner size on the cross
     * axis. Children whose constraint matches none of these checks keep their old bounds.
     */
    @Override
    public void layoutContainer(Container parent) {
        // Each call builds the insets afresh from the parent, so padding is never added twice.
        Insets i = getPaddedInsets(parent);

        // Row branch. Its horizontal order is chosen by the container's component orientation.
        if (alignment == 0) {
            int leftX;
            if (parent.getComponentOrientation().isLeftToRight()) {
                leftX = i.left;
                for (int index = 0; index < parent.getComponentCount(); index++) {
                    Component comp = parent.getComponent(index);
                    // The leading pass tests against decode(-16802, -9811), while attachComponent
                    // stores the default from decode(-16801, 28804). Null or blank entries also
                    // fall into this pass.
                    if (constraints.get(comp) == null || constraints.get(comp).trim().equals("") || constraints.get(comp).equals(decode(-16802, -9811))) {
                        Dimension componentSize = comp.getPreferredSize();
                        // Only the width is the preferred one; the height stretches to the
                        // parent's inner height.
                        comp.setBounds(leftX, i.top, componentSize.width, parent.getHeight() - i.top - i.bottom);
                        // After this loop, leftX is one gap past the last leading child, so the
                        // free space already begins with a gap.
                        leftX = leftX + componentSize.width + gap;
                    }
                }

                int rightX = parent.getWidth() - i.right;
                // This guard tests decode(-16807, -21603), but the loop below compares against
                // decode(-16804, 23709).
                if (containsConstraint(decode(-16807, -21603))) {
                    // Walking from the last index down to the first, placing each child leftward,
                    // leaves trailing children in their add order from left to right.
                    for (int index = parent.getComponentCount() - 1; index >= 0; index--) {
                        Component comp = parent.getComponent(index);
                        if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16804, 23709))) {
                            Dimension componentSize = comp.getPreferredSize();
                            rightX = rightX - componentSize.width;
                            comp.setBounds(rightX, i.top, componentSize.width, parent.getHeight() - i.top - i.bottom);
                            // Subtracting the gap after each child leaves rightX one gap short of
                            // the leftmost trailing child, which mirrors leftX.
                            rightX = rightX - gap;
                        }

                    }
                }
                // The center and fill children are placed only when some width is left. Otherwise
                // they keep the bounds from an earlier layout.
                if (rightX > leftX) {
                    int totalWidth = rightX - leftX;
                    if (containsConstraint(decode(-16813, 12975)) || containsConstraint(decode(-16803, -15998))) {
                        for (Component comp : parent.getComponents()) {
                            if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16806, 25991))) {
                                Dimension componentSize = comp.getPreferredSize();
                                // The middle is taken between the two inner edges, not across the
                                // whole container, so unequal leading and trailing groups move the
                                // center.
                                int freeCenterX = (leftX + rightX) / 2;
                                // For example, with leftX 100, rightX 300 and width 60,
                                // freeCenterX is 200 and the child starts at 170.
                                int centeredCompMinX = freeCenterX - componentSize.width / 2;
                                // A child wider than the free space is clamped to it. With a width
                                // of 250 in that same 100 to 300 range, the child starts at
                                // max(100, 75) = 100 and is 200 wide.
                                comp.setBounds(Math.max(leftX, centeredCompMinX), i.top, Math.min(componentSize.width, totalWidth), parent.getHeight() - i.top - i.bottom);
                            } else if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16805, 29534))) {
                                // A fill child takes the whole free range; the max with 0 only
                                // matters if the range were empty.
                                comp.setBounds(leftX, i.top, Math.max(0, rightX - leftX), parent.getHeight() - i.top - i.bottom);
                            }
                        }
                    }
                }
            } else {
                // Right to left: end components start at the left edge, start components at the right edge.
                leftX = i.left;
                // Right to left mirrors the row: trailing children are packed from the left edge,
                // again in reverse index order.
                if (containsConstraint(decode(-16804, 23709))) {
                    // Reverse order here puts the last-added trailing child at the far left, so
                    // reading right to left they appear in add order.
                    for (int index = parent.getComponentCount() - 1; index >= 0; index--) {
                        Component comp = parent.getComponent(index);
                        if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16804, 23709))) {
                            Dimension componentSize = comp.getPreferredSize();
                            comp.setBounds(leftX, i.top, componentSize.width, parent.getHeight() - i.top - i.bottom);
                            leftX = leftX + componentSize.width + gap;
                        }
                    }
                }

                // Leading children start at the right edge in index order, so the first added ends
                // up rightmost.
                int rightX = parent.getWidth() - i.right;
                // This pass matches the default stored by attachComponent, plus null or blank
                // entries.
                for (int index = 0; index < parent.getComponentCount(); index++) {
                    Component comp = parent.getComponent(index);
                    if (constraints.get(comp) == null || constraints.get(comp).trim().equals("") || constraints.get(comp).equals(decode(-16801, 28804))) {
                        Dimension componentSize = comp.getPreferredSize();
                        rightX = rightX - componentSize.width;
                        comp.setBounds(rightX, i.top, componentSize.width, parent.getHeight() - i.top - i.bottom);
                        rightX = rightX - gap;
                    }
                }
                // Center and fill placement works the same way as in the left-to-right branch, on
                // the range left between the two groups.
                if (rightX > leftX) {
                    int totalWidth = rightX - leftX;
                    if (containsConstraint(decode(-16806, 25991)) || containsConstraint(decode(-16805, 29534))) {
                        for (Component comp : parent.getComponents()) {
                            if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16806, 25991))) {
                                Dimension componentSize = comp.getPreferredSize();
                                int freeCenterX = (leftX + rightX) / 2;
                                int centeredCompMinX = freeCenterX - componentSize.width / 2;
                                comp.setBounds(Math.max(leftX, centeredCompMinX), i.top, Math.min(componentSize.width, totalWidth), parent.getHeight() - i.top - i.bottom);
                            } else if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16805, 29534))) {
                                comp.setBounds(leftX, i.top, Math.max(0, rightX - leftX), parent.getHeight() - i.top - i.bottom);
                            }
                        }
                    }
                }
            }
        } else {
            // Column branch: the same three passes run vertically, and orientation is not
            // consulted.
            int topY = i.top;
            // Leading children, meaning null entries or the default decode(-16801, 28804), stack
            // downward in index order. A blank string is not trimmed here, unlike in the row
            // branch.
            for (int index = 0; index < parent.getComponentCount(); index++) {
                Component comp = parent.getComponent(index);
                if (constraints.get(comp) == null || constraints.get(comp).equals(decode(-16801, 28804))) {
                    Dimension componentSize = comp.getPreferredSize();
                    // In a column, the width stretches to the inner width and only the height is
                    // preferred.
                    comp.setBounds(i.left, topY, parent.getWidth() - i.left - i.right, componentSize.height);
                    topY = topY + componentSize.height + gap;
                }
            }

            // Trailing children stack upward from the bottom inset, last index first, so they keep
            // add order from top to bottom.
            int bottomY = parent.getHeight() - i.bottom;
            if (containsConstraint(decode(-16804, 23709))) {
                for (int index = parent.getComponentCount() - 1; index >= 0; index--) {
                    Component comp = parent.getComponent(index);
                    if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16804, 23709))) {
                        Dimension componentSize = comp.getPreferredSize();
                        bottomY = bottomY - componentSize.height;
                        comp.setBounds(i.left, bottomY, parent.getWidth() - i.left - i.right, componentSize.height);
                        bottomY = bottomY - gap;
                    }

                }
            }
            // Center and fill children are skipped when the two groups meet or overlap vertically.
            if (bottomY > topY) {
                int totalHeight = bottomY - topY;
                if (containsConstraint(decode(-16806, 25991)) || containsConstraint(decode(-16805, 29534))) {
                    for (Component comp : parent.getComponents()) {
                        if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16806, 25991))) {
                            Dimension componentSize = comp.getPreferredSize();
                            // For example, topY 50, bottomY 250 and height 40 give a center of 150
                            // and a top of 130.
                            int freeCenterY = (topY + bottomY) / 2;
                            int centeredCompMinY = freeCenterY - componentSize.height / 2;
                            comp.setBounds(i.left, Math.max(topY, centeredCompMinY), parent.getWidth() - i.left - i.right, Math.min(componentSize.height, totalHeight));
                        } else if (constraints.get(comp) != null && constraints.get(comp).equals(decode(-16805, 29534))) {
                            // A fill child spans the whole vertical gap between the groups.
                            comp.setBounds(i.left, topY, parent.getWidth() - i.left - i.right, Math.max(0, bottomY - topY));
                        }
                    }
                }
            }
        }

    }

    /**
     * True when any component's stored constraint equals the given string; it scans all map values
     * each call.
     */
    protected boolean containsConstraint(String alignment) {
        return constraints.containsValue(alignment);
    }

    /**
     * Returns the parent's insets, increased on every side by padding when padding is set.
     */
    protected Insets getPaddedInsets(Container parent) {
        if (padding != null) {
            // The padding is added in place to the Insets object that getInsets returned.
            Insets i = parent.getInsets();
            i.top += padding.top;
            i.left += padding.left;
            i.bottom += padding.bottom;
            i.right += padding.right;
            return i;
        } else {
            // With no padding the parent's insets are returned unchanged.
            return parent.getInsets();
        }
    }

    // Splits length-prefixed chunks out of data and stores each one unmasked with the given seed.
    private static int readChunks(String[] table, int count, String data, int chunkLength, int seed) {
        // Starts at -1 because each loop first steps past one character, the length prefix. The
        // first chunk has no prefix, so the first step only moves to 0.
        int pos = -1;
        while (true) {
            pos++;
            // The chunk spans chunkLength characters from pos; chunkLength is the argument on the
            // first pass and a prefix character afterwards.
            String chunk = data.substring(pos, pos + chunkLength);
            // Each chunk fills the next table slot, and count tracks how many slots are used.
            table[count++] = unmask(chunk.toCharArray(), seed);
            pos += chunkLength;
            // Reading stops when the chunk ends exactly at or past the end of data. The updated
            // slot count is returned so a later call can continue after it.
            if (pos >= data.length()) {
                return count;
            }
            // The character right after a chunk gives the next chunk's length as its numeric char
            // value.
            chunkLength = data.charAt(pos);
        }
    }

    /**
     * XORs each character with seed XOR a key that cycles through seven fixed values by position
     * modulo 7. The same seed run twice restores the input.
     */
    private static String unmask(char[] chars, int seed) {
        int index = 0;
        do {
            int key;
            // Positions 0 and 7 share a key, as do 1 and 8, and so on.
            switch (index % 7) {
                case 0:
                    key = 25;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 43;
                    break;
                case 3:
                    key = 19;
                    break;
                case 4:
                    key = 82;
                    break;
                case 5:
                    key = 85;
                    break;
                default:
                    key = 92;
                    break;
            }
            // Combining seed and key first means one XOR per character. The result is narrowed
            // back to char.
            chars[index] = (char) (chars[index] ^ (seed ^ key));
            index++;
        } while (index < chars.length);
        // Interning makes equal decoded strings share one instance. Callers still compare with
        // equals.
        return new String(chars).intern();
    }

    /**
     * Returns the unmasked string for an id, unmasking it only on first request and serving the
     * cached copy after that. The salt supplies the starting masks, so it must be the same one on
     * every call for a given id.
     */
    private static String decode(int id, int salt) {
        // XOR with a fixed constant and masking to 16 bits map the id to a slot in the nine-entry
        // tables. Any id outside them throws ArrayIndexOutOfBoundsException.
        int index = (id ^ 0xffffbe5b) & 0xffff;
        // A null cache slot means this entry has not been unmasked yet.
        if (DECODED[index] == null) {
            char[] chars = ENCODED[index].toCharArray();
            int key;
            // The low byte of the masked first character picks one of 256 keys; it is read before
            // any character is changed.
            switch (chars[0] & 0xff) {
                case 0: key = 98; break;
                case 1: key = 230; break;
                case 2: key = 17; break;
                case 3: key = 100; break;
                case 4: key = 27; break;
                case 5: key = 159; break;
                case 6: key = 61; break;
                case 7: key = 220; break;
                case 8: key = 217; break;
                case 9: key = 123; break;
                case 10: key = 221; break;
                case 11: key = 181; break;
                case 12: key = 34; break;
                case 13: key = 136; break;
                case 14: key = 192; break;
                case 15: key = 209; break;
                case 16: key = 52; break;
                case 17: key = 15; break;
                case 18: key = 58; break;
                case 19: key = 11; break;
                case 20: key = 97; break;
                case 21: key = 205; break;
                case 22: key = 93; break;
                case 23: key = 244; break;
                case 24: key = 215; break;
                case 25: key = 108; break;
                case 26: key = 191; break;
                case 27: key = 36; break;
                case 28: key = 163; break;
                case 29: key = 145; break;
                case 30: key = 224; break;
                case 31: key = 90; break;
                case 32: key = 85; break;
                case 33: key = 79; break;
                case 34: key = 252; break;
                case 35: key = 210; break;
                case 36: key = 216; break;
                case 37: key = 120; break;
                case 38: key = 32; break;
                case 39: key = 28; break;
                case 40: key = 255; break;
                case 41: key = 113; break;
                case 42: key = 88; break;
                case 43: key = 69; break;
                case 44: key = 62; break;
                case 45: key = 132; break;
                case 46: key = 40; break;
                case 47: key = 117; break;
                case 48: key = 122; break;
                case 49: key = 208; break;
                case 50: key = 60; break;
                case 51: key = 64; break;
                case 52: key = 41; break;
                case 53: key = 180; break;
                case 54: key = 166; break;
                case 55: key = 151; break;
                case 56: key = 105; break;
                case 57: key = 38; break;
                case 58: key = 112; break;
                case 59: key = 227; break;
                case 60: key = 1; break;
                case 61: key = 7; break;
                case 62: key = 170; break;
                case 63: key = 189; break;
                case 64: key = 237; break;
                case 65: key = 219; break;
                case 66: key = 45; break;
                case 67: key = 49; break;
                case 68: key = 43; break;
                case 69: key = 199; break;
                case 70: key = 186; break;
                case 71: key = 94; break;
                case 72: key = 35; break;
                case 73: key = 200; break;
                case 74: key = 226; break;
                case 75: key = 137; break;
                case 76: key = 206; break;
                case 77: key = 251; break;
                case 78: key = 154; break;
                case 79: key = 168; break;
                case 80: key = 229; break;
                case 81: key = 24; break;
                case 82: key = 155; break;
                case 83: key = 57; break;
                case 84: key = 178; break;
                case 85: key = 141; break;
                case 86: key = 121; break;
                case 87: key = 203; break;
                case 88: key = 142; break;
                case 89: key = 10; break;
                case 90: key = 173; break;
                case 91: key = 190; break;
                case 92: key = 109; break;
                case 93: key = 144; break;
                case 94: key = 3; break;
                case 95: key = 71; break;
                case 96: key = 83; break;
                case 97: key = 201; break;
                case 98: key = 196; break;
                case 99: key = 243; break;
                case 100: key = 31; break;
                case 101: key = 99; break;
                case 102: key = 143; break;
                case 103: key = 239; break;
                case 104: key = 72; break;
                case 105: key = 247; break;
                case 106: key = 236; break;
                case 107: key = 23; break;
                case 108: key = 202; break;
                case 109: key = 103; break;
                case 110: key = 198; break;
                case 111: key = 74; break;
                case 112: key = 46; break;
                case 113: key = 8; break;
                case 114: key = 66; break;
                case 115: key = 53; break;
                case 116: key = 234; break;
                case 117: key = 59; break;
                case 118: key = 56; break;
                case 119: key = 188; break;
                case 120: key = 231; break;
                case 121: key = 82; break;
                case 122: key = 212; break;
                case 123: key = 128; break;
                case 124: key = 195; break;
                case 125: key = 169; break;
                case 126: key = 0; break;
                case 127: key = 218; break;
                case 128: key = 240; break;
                case 129: key = 73; break;
                case 130: key = 179; break;
                case 131: key = 187; break;
                case 132: key = 51; break;
                case 133: key = 13; break;
                case 134: key = 197; break;
                case 135: key = 48; break;
                case 136: key = 102; break;
                case 137: key = 182; break;
                case 138: key = 214; break;
                case 139: key = 228; break;
                case 140: key = 246; break;
                case 141: key = 44; break;
                case 142: key = 20; break;
                case 143: key = 39; break;
                case 144: key = 164; break;
                case 145: key = 148; break;
                case 146: key = 157; break;
                case 147: key = 158; break;
                case 148: key = 119; break;
                case 149: key = 127; break;
                case 150: key = 233; break;
                case 151: key = 176; break;
                case 152: key = 223; break;
                case 153: key = 104; break;
                case 154: key = 65; break;
                case 155: key = 115; break;
                case 156: key = 242; break;
                case 157: key = 106; break;
                case 158: key = 47; break;
                case 159: key = 130; break;
                case 160: key = 54; break;
                case 161: key = 116; break;
                case 162: key = 2; break;
                case 163: key = 171; break;
                case 164: key = 134; break;
                case 165: key = 254; break;
                case 166: key = 67; break;
                case 167: key = 63; break;
                case 168: key = 194; break;
                case 169: key = 253; break;
                case 170: key = 248; break;
                case 171: key = 21; break;
                case 172: key = 146; break;
                case 173: key = 33; break;
                case 174: key = 111; break;
                case 175: key = 16; break;
                case 176: key = 76; break;
                case 177: key = 167; break;
                case 178: key = 81; break;
                case 179: key = 153; break;
                case 180: key = 114; break;
                case 181: key = 14; break;
                case 182: key = 250; break;
                case 183: key = 183; break;
                case 184: key = 150; break;
                case 185: key = 89; break;
                case 186: key = 37; break;
                case 187: key = 55; break;
                case 188: key = 84; break;
                case 189: key = 68; break;
                case 190: key = 9; break;
                case 191: key = 249; break;
                case 192: key = 185; break;
                case 193: key = 87; break;
                case 194: key = 96; break;
                case 195: key = 29; break;
                case 196: key = 162; break;
                case 197: key = 124; break;
                case 198: key = 26; break;
                case 199: key = 131; break;
                case 200: key = 175; break;
                case 201: key = 174; break;
                case 202: key = 77; break;
                case 203: key = 42; break;
                case 204: key = 110; break;
                case 205: key = 235; break;
                case 206: key = 4; break;
                case 207: key = 91; break;
                case 208: key = 22; break;
                case 209: key = 107; break;
                case 210: key = 204; break;
                case 211: key = 129; break;
                case 212: key = 6; break;
                case 213: key = 18; break;
                case 214: key = 177; break;
                case 215: key = 245; break;
                case 216: key = 138; break;
                case 217: key = 238; break;
                case 218: key = 193; break;
                case 219: key = 140; break;
                case 220: key = 135; break;
                case 221: key = 222; break;
                case 222: key = 156; break;
                case 223: key = 92; break;
                case 224: key = 50; break;
                case 225: key = 241; break;
                case 226: key = 213; break;
                case 227: key = 80; break;
                case 228: key = 152; break;
                case 229: key = 149; break;
                case 230: key = 5; break;
                case 231: key = 125; break;
                case 232: key = 70; break;
                case 233: key = 225; break;
                case 234: key = 19; break;
                case 235: key = 75; break;
                case 236: key = 101; break;
                case 237: key = 160; break;
                case 238: key = 207; break;
                case 239: key = 118; break;
                case 240: key = 95; break;
                case 241: key = 30; break;
                case 242: key = 147; break;
                case 243: key = 211; break;
                case 244: key = 172; break;
                case 245: key = 184; break;
                case 246: key = 86; break;
                case 247: key = 161; break;
                case 248: key = 133; break;
                case 249: key = 25; break;
                case 250: key = 12; break;
                case 251: key = 165; break;
                case 252: key = 232; break;
                case 253: key = 126; break;
                case 254: key = 139; break;
                default: key = 78; break;
            }
            // The low byte of the salt minus the key, taken modulo 256, is the starting mask for
            // even positions. For example, a low byte of 16 and a key of 40 give -24, which
            // becomes 232.
            int evenMask = (salt & 0xff) - key;
            if (evenMask < 0) {
                evenMask += 256;
            }
            // The salt's second byte, minus the key, is handled the same way for odd positions.
            int oddMask = ((salt & 0xffff) >>> 8) - key;
            if (oddMask < 0) {
                oddMask += 256;
            }
            // Even and odd positions carry separate running masks, so each character depends on
            // the ones before it in its own half.
            for (int pos = 0; pos < chars.length; pos++) {
                if (pos % 2 == 0) {
                    chars[pos] = (char) (chars[pos] ^ evenMask);
                    // The mask is rotated right by 3 within one byte, then XORed with the
                    // just-unmasked character. For example, a mask of 1 rotates to 32.
                    evenMask = ((evenMask >>> 3 | evenMask << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (chars[pos] ^ oddMask);
                    oddMask = ((oddMask >>> 3 | oddMask << 5) ^ chars[pos]) & 0xff;
                }
            }
            // Caching the interned result means later calls skip the switch and the loop.
            DECODED[index] = new String(chars).intern();
        }
        return DECODED[index];
    }

}
