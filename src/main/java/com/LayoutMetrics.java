/*
 * Computes pixel rectangles for a container's components from a label map supplied by a
 * ConfigurableLayout. The constructor compares each component's label with strings from decode and
 * files it into one of eight sorted stacks or five single slots. It then measures each pair of
 * stacks by preferred sizes and calls arrangeComponents. That method carves bands along the edges
 * of the container's inner area and places the five single components in the space left between
 * them. All results stay in public fields for the caller to read.
 */
package com;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com2.ConfigurableLayout;

/**
 * The fields are filled in a fixed order: labels and settings first, then stack sizes, then
 * bounds, because each bounds step reads the sizes and bands computed before it.
 */
public class LayoutMetrics implements LayoutGeometry
{
    /**
     * Maps each component to its placement label; a component whose label matches none of the
     * thirteen decoded strings is left out of every stack and slot.
     */
    public Map<Component, String> constraints;
    /**
     * Added on both sides of every band's content, so each band is its content size plus two
     * padding values along its thickness.
     */
    public Insets padding;
    /**
     * Both gaps come from the same getGap value, so horizontal and vertical spacing are always
     * equal here.
     */
    public int hgap;
    public int vgap;
    /**
     * Per-side offsets between the edge bands and the single components, each widened by one pixel
     * when its band is present.
     */
    public Insets margins;
    /**
     * Extra inset applied only to the center component, on top of the outer margins and the side
     * components.
     */
    public Insets centerMargins;
    public Insets containerInsets;
    /**
     * Inner area of the parent in parent coordinates; every band and slot is positioned relative
     * to it.
     */
    public Rectangle area;
    public boolean hasTopRow;
    public List<Component> northComponents;
    public Dimension northSize;
    public List<Component> southComponents;
    public Dimension southSize;
    public Dimension middleSize;
    public Rectangle northBounds;
    public boolean hasMiddleRow;
    public List<Component> westComponents;
    public Dimension westSize;
    public List<Component> eastComponents;
    public Dimension eastSize;
    public Dimension centerSize;
    public Rectangle westBounds;
    public boolean hasCenterRow;
    public List<Component> centerWestComponents;
    public Dimension centerWestSize;
    public List<Component> centerEastComponents;
    public Dimension centerEastSize;
    public Dimension centerColumnSize;
    public Rectangle eastBounds;
    public boolean hasBottomRow;
    public List<Component> bottomWestComponents;
    public Dimension bottomWestSize;
    public List<Component> bottomEastComponents;
    public Dimension bottomEastSize;
    /**
     * Size of the last stack pair, placed side by side; it sets the height of the south band.
     */
    public Dimension totalSize;
    public Rectangle southBounds;
    public Component topComponent;
    public Rectangle topBounds;
    public Component leftComponent;
    public Rectangle leftBounds;
    public Component rightComponent;
    public Rectangle rightBounds;
    public Component bottomComponent;
    public Rectangle bottomBounds;
    public Component centerComponent;
    public Rectangle centerBounds;
	/**
	 * Shared comparator used to sort each stack, so components in a stack are laid out in its
	 * order and not in map iteration order.
	 */
	private static final ComponentOrder componentOrder = new ComponentOrder();
	public LayoutMetrics(ConfigurableLayout item, Container parent)
	{
		super();
		constraints = item.getComponentLabels();
		padding = item.getPadding();
		hgap = item.getGap();
		vgap = item.getGap();
		margins = item.getOuterMargin();
		centerMargins = item.getInnerMargin();
		containerInsets = parent.getInsets();
		// Removes the parent's insets from its full size; for a 200x100 parent with insets of 2 on
		// each side this gives the rectangle (2, 2, 196, 96).
		area = new Rectangle(containerInsets.left, containerInsets.top, parent.getWidth() - containerInsets.left - containerInsets.right, parent.getHeight() - containerInsets.top - containerInsets.bottom);
		northComponents = new ArrayList<Component>(2);
		southComponents = new ArrayList<Component>(2);
		westComponents = new ArrayList<Component>(2);
		eastComponents = new ArrayList<Component>(2);
		centerWestComponents = new ArrayList<Component>(2);
		centerEastComponents = new ArrayList<Component>(2);
		bottomWestComponents = new ArrayList<Component>(2);
		bottomEastComponents = new ArrayList<Component>(2);
		topComponent = null;
		leftComponent = null;
		rightComponent = null;
		bottomComponent = null;
		centerComponent = null;
		// Labels are tested in a fixed order and the first match wins, so each component lands in
		// at most one stack or slot.
		for (Component c : constraints.keySet())
		{
			// A null label throws NullPointerException here, because equals is called on the label
			// itself.
			if (constraints.get(c).equals(decode(-10963, 9768)))
			{
				northComponents.add(c);
			}
			else if (constraints.get(c).equals(decode(-10966, 16972)))
			{
				southComponents.add(c);
			}
			else if (constraints.get(c).equals(decode(-10951, -12067)))
			{
				westComponents.add(c);
			}
			else if (constraints.get(c).equals(decode(-10965, -1259)))
			{
				eastComponents.add(c);
			}
			else if (constraints.get(c).equals(decode(-10960, -17953)))
			{
				centerWestComponents.add(c);
			}
			else if (constraints.get(c).equals(decode(-10950, 21226)))
			{
				centerEastComponents.add(c);
			}
			else if (constraints.get(c).equals(decode(-10947, -24285)))
			{
				bottomWestComponents.add(c);
			}
			else if (constraints.get(c).equals(decode(-10968, -27811)))
			{
				bottomEastComponents.add(c);
			}
			else if (constraints.get(c).equals(decode(-10959, -1703)))
			{
				// For the five single slots a later match overwrites an earlier one, so if two
				// components share a label, which one is kept depends on the map's key iteration
				// order.
				topComponent = c;
			}
			else if (constraints.get(c).equals(decode(-10957, 10912)))
			{
				leftComponent = c;
			}
			else if (constraints.get(c).equals(decode(-10948, -10501)))
			{
				rightComponent = c;
			}
			else if (constraints.get(c).equals(decode(-10954, -22079)))
			{
				bottomComponent = c;
			}
			else if (constraints.get(c).equals(decode(-10945, -17638)))
			{
				centerComponent = c;
			}
		}
		// Sorting must happen before measuring only for the final order, since sizes are sums and
		// maxima; arrangeComponents does not place stack members itself.
		Collections.sort(northComponents, componentOrder);
		Collections.sort(southComponents, componentOrder);
		Collections.sort(westComponents, componentOrder);
		Collections.sort(eastComponents, componentOrder);
		Collections.sort(centerWestComponents, componentOrder);
		Collections.sort(centerEastComponents, componentOrder);
		Collections.sort(bottomWestComponents, componentOrder);
		Collections.sort(bottomEastComponents, componentOrder);
		// The gap between the two stacks of a pair is added only when both stacks are non-empty,
		// so one stack alone gets no stray gap.
		boolean needsMargin = (northComponents.size() > 0 && southComponents.size() > 0);
		hasTopRow = (northComponents.size() > 0 || southComponents.size() > 0);
		// Both stacks are measured whenever either is non-empty; an empty list measures as 0x0
		// because measureStack skips both its loop and its trailing-gap correction.
		northSize = (hasTopRow) ? measureStack(decode(-10967, 13524), northComponents) : new Dimension(0, 0);
		southSize = (hasTopRow) ? measureStack(decode(-10952, -15782), southComponents) : new Dimension(0, 0);
		// The pair sits side by side: widths add, plus one gap, and the taller stack sets the
		// height. With widths 75 and 40 and a gap of 5, the result is 120 wide.
		middleSize = (hasTopRow) ? new Dimension(northSize.width + (needsMargin ? vgap : 0) + southSize.width, Math.max(northSize.height, southSize.height)) : new Dimension(0, 0);
		needsMargin = (westComponents.size() > 0 && eastComponents.size() > 0);
		hasMiddleRow = (westComponents.size() > 0 || eastComponents.size() > 0);
		westSize = (hasMiddleRow) ? measureStack(decode(-10946, 23347), westComponents) : new Dimension(0, 0);
		eastSize = (hasMiddleRow) ? measureStack(decode(-10953, -23305), eastComponents) : new Dimension(0, 0);
		// This pair is stacked vertically: the wider stack sets the width and the heights add,
		// plus one gap when both are present.
		centerSize = (hasMiddleRow) ? new Dimension(Math.max(westSize.width, eastSize.width), westSize.height + (needsMargin ? vgap : 0) + eastSize.height) : new Dimension(0, 0);
		needsMargin = (centerWestComponents.size() > 0 && centerEastComponents.size() > 0);
		hasCenterRow = (centerWestComponents.size() > 0 || centerEastComponents.size() > 0);
		centerWestSize = (hasCenterRow) ? measureStack(decode(-10946, 23347), centerWestComponents) : new Dimension(0, 0);
		centerEastSize = (hasCenterRow) ? measureStack(decode(-10953, -23305), centerEastComponents) : new Dimension(0, 0);
		centerColumnSize = (hasCenterRow) ? new Dimension(Math.max(centerWestSize.width, centerEastSize.width), centerWestSize.height + (needsMargin ? vgap : 0) + centerEastSize.height) : new Dimension(0, 0);
		needsMargin = (bottomWestComponents.size() > 0 && bottomEastComponents.size() > 0);
		hasBottomRow = (bottomWestComponents.size() > 0 || bottomEastComponents.size() > 0);
		bottomWestSize = (hasBottomRow) ? measureStack(decode(-10958, -805), bottomWestComponents) : new Dimension(0, 0);
		bottomEastSize = (hasBottomRow) ? measureStack(decode(-10956, -3761), bottomEastComponents) : new Dimension(0, 0);
		// The last pair is combined side by side, like the first, and its height drives the south
		// band.
		totalSize = (hasBottomRow) ? new Dimension(bottomWestSize.width + (needsMargin ? vgap : 0) + bottomEastSize.width, Math.max(bottomWestSize.height, bottomEastSize.height)) : new Dimension(0, 0);
		// Called last because bounds depend on every size computed above.
		arrangeComponents();
	}
	/**
	 * Recomputes all band and slot rectangles from the current fields, so changing area, padding
	 * or margins and calling it again gives a new layout without re-reading labels.
	 */
	public void arrangeComponents()
	{
		// North band spans the full area width at the top; with padding 4 above and below and a
		// middle height of 20, it is 28 high.
		northBounds = (hasTopRow) ? new Rectangle(area.x, area.y, area.width, padding.top + middleSize.height + padding.bottom) : new Rectangle(0, 0);
		// South band is anchored to the bottom edge: with area.y 2, area.height 96 and a band
		// height of 28, it starts at y 70.
		southBounds = (hasBottomRow) ? new Rectangle(area.x, area.y + area.height - padding.top - totalSize.height - padding.bottom, area.width, padding.top + totalSize.height + padding.bottom) : new Rectangle(0, 0);
		// Missing bands are zero-size rectangles, so subtracting their heights here and below
		// changes nothing when a band is absent.
		westBounds = (hasMiddleRow) ? new Rectangle(area.x, area.y + northBounds.height, padding.left + centerSize.width + padding.right, area.height - northBounds.height - southBounds.height) : new Rectangle(0, 0);
		// East band is right-aligned by subtracting its full width, padding included, from the
		// area's right edge.
		eastBounds = (hasCenterRow) ? new Rectangle(area.x + area.width - padding.left - centerColumnSize.width - padding.right, area.y + northBounds.height, padding.left + centerColumnSize.width + padding.right, area.height - northBounds.height - southBounds.height) : new Rectangle(0, 0);
		// Each side margin gains one pixel only when the band on that side exists; with
		// margins.top 3 and a north band, northMargin is 4.
		final int northMargin = margins.top + ((hasTopRow) ? 1 : 0);
		final int westMargin = margins.left + ((hasMiddleRow) ? 1 : 0);
		final int eastMargin = margins.right + ((hasCenterRow) ? 1 : 0);
		final int southMargin = margins.bottom + ((hasBottomRow) ? 1 : 0);
		// Preferred size is read only when the slot is filled, so the null branch is never
		// dereferenced.
		final Dimension topSize = (topComponent != null) ? topComponent.getPreferredSize() : null;
		// Top slot starts just inside the north band and west margin and stretches across to the
		// east band; only its preferred height is used.
		topBounds = (topComponent != null) ? new Rectangle(area.x + westBounds.width + westMargin, area.y + northBounds.height + northMargin, area.width - westBounds.width - eastBounds.width - westMargin - eastMargin, topSize.height) : new Rectangle(0, 0);
		final Dimension bottomSize = (bottomComponent != null) ? bottomComponent.getPreferredSize() : null;
		// Bottom slot is placed so its lower edge meets the south margin, using its preferred
		// height.
		bottomBounds = (bottomComponent != null) ? new Rectangle(area.x + westBounds.width + westMargin, area.y + area.height - southBounds.height - southMargin - bottomSize.height, area.width - westBounds.width - eastBounds.width - westMargin - eastMargin, bottomSize.height) : new Rectangle(0, 0);
		final Dimension leftSize = (leftComponent != null) ? leftComponent.getPreferredSize() : null;
		// Left slot fills the height between the top and bottom slots, which is why those two are
		// computed first; its width is its preferred width.
		leftBounds = (leftComponent != null) ? new Rectangle(area.x + westBounds.width + westMargin, area.y + northBounds.height + northMargin + topBounds.height, leftSize.width, area.height - northBounds.height - northMargin - topBounds.height - southBounds.height - southMargin - bottomBounds.height) : new Rectangle(0, 0);
		final Dimension rightSize = (rightComponent != null) ? rightComponent.getPreferredSize() : null;
		// Right slot is right-aligned against the east band and margin, with the same height as
		// the left slot.
		rightBounds = (rightComponent != null) ? new Rectangle(area.x + area.width - eastBounds.width - eastMargin - rightSize.width, area.y + northBounds.height + northMargin + topBounds.height, rightSize.width, area.height - northBounds.height - northMargin - topBounds.height - southBounds.height - southMargin - bottomBounds.height) : new Rectangle(0, 0);
		// Center takes whatever remains after bands, margins, side slots and centerMargins.
		// Nothing clamps the result, so a small container can give negative width or height.
		// Unlike the other slots, it is null when empty rather than a zero-size rectangle, so
		// readers must check for null.
		centerBounds = (centerComponent != null) ? new Rectangle(area.x + westBounds.width + westMargin + leftBounds.width + centerMargins.left, area.y + northBounds.height + northMargin + topBounds.height + centerMargins.top, area.width - westBounds.width - eastBounds.width - westMargin - eastMargin - leftBounds.width - rightBounds.width - centerMargins.left - centerMargins.right, area.height - northBounds.height - southBounds.height - northMargin - southMargin - topBounds.height - bottomBounds.height - centerMargins.top - centerMargins.bottom) : null;
	}
	/**
	 * Measures a stack as laid out in one direction: summed along the axis, with a gap between
	 * members, and the largest member across it.
	 */
	private Dimension measureStack(String way, List<Component> stack)
	{
		final Dimension size = new Dimension(0, 0);
		// Direction is chosen by the prefix of the way string; any prefix other than the two
		// decoded ones gives vertical stacking.
		boolean horizontal = way.startsWith(decode(-10949, -393)) || way.startsWith(decode(-10955, -32123));
		for (Component c : stack)
		{
			final Dimension c_size = c.getPreferredSize();
			if (horizontal)
			{
				// Adds a gap before every member. For widths 30 and 40 with a gap of 5 this
				// reaches 80 and drops to 75 below; the height becomes the larger member height.
				size.width += hgap + c_size.width;
				size.height = Math.max(size.height, c_size.height);
			}
			else
			{
				size.height += hgap + c_size.height;
				size.width = Math.max(size.width, c_size.width);
			}
		}
		// Removes the one surplus gap, so n members get n-1 gaps; an empty stack stays 0x0 with no
		// negative size.
		if (stack.size() > 0)
		{
			if (horizontal)
			{
				size.width -= hgap;
			}
			else
			{
				size.height -= hgap;
			}
		}
		return size;
	}

	/**
	 * Encoded entries, one per label string, filled once by the static initializer below.
	 */
	private static final String[] stringTable;
	/**
	 * Decoded strings by index; entries stay null until decode first asks for them.
	 */
	private static final String[] stringCache;
	// Splits the two encoded blobs into length-prefixed parts and decodes each into the string table
	static
	{
		// Fixed at 21 slots, so the parts across both blobs must total exactly 21, or the store at
		// count++ throws.
		final String[] table = new String[21];
		int count = 0;
		String blob = "";
		int blobLength = blob.length();
		// Length of the first part; every later part's length is read from the character just
		// before that part.
		char partLength = '\b';
		int pos = -1;
		int key = 0x66;
		boolean secondBlob = false;
		while (true)
		{
			// Starting pos at -1 makes the first part begin at 0; afterwards pos sits on a length
			// character and the increment steps past it.
			pos++;
			final char[] chars = blob.substring(pos, pos + partLength).toCharArray();
			int j = 0;
			do
			{
				final int secretByte;
				// The seven bytes repeat by position within the part, so the j-th character always
				// uses the same byte whatever its part.
				switch (j % 7)
				{
					case 0: secretByte = 0x07; break;
					case 1: secretByte = 0x21; break;
					case 2: secretByte = 0x2c; break;
					case 3: secretByte = 0x7f; break;
					case 4: secretByte = 0x12; break;
					case 5: secretByte = 0x7a; break;
					default: secretByte = 0x05; break;
				}
				// Each character is XORed with the blob key combined with the position byte; the
				// same XOR reverses it.
				chars[j] = (char) (chars[j] ^ (key ^ secretByte));
				j++;
			}
			while (j < chars.length);
			// Interning means decoded labels are shared String instances, though the constructor
			// compares them with equals and not by identity.
			table[count++] = new String(chars).intern();
			// Moves past the part just read; if the blob continues, the next character gives the
			// next part's length.
			if ((pos += partLength) < blobLength)
			{
				partLength = blob.charAt(pos);
				continue;
			}
			// The second blob is the last one, so reaching its end finishes the table.
			if (secondBlob)
			{
				break;
			}
			// Switches to the second blob with its own starting part length and key, and resets
			// pos to -1 for the same step-past logic.
			blob = "";
			blobLength = blob.length();
			partLength = '\t';
			pos = -1;
			key = 0x7f;
			secondBlob = true;
		}
		stringTable = table;
		stringCache = new String[21];
	}
	// Decodes a string table entry on first use and caches it
	private static String decode(final int code, final int key)
	{
		// Maps the call-site code to a table index: for -10963 the low 16 bits of the XOR give 20,
		// the last valid slot.
		final int index = (code ^ 0xffffd539) & 0xFFFF;
		// Decoding runs only on first use of an index; later calls return the cached string.
		if (stringCache[index] == null)
		{
			final char[] encodedPayload = stringTable[index].toCharArray();
			final int secret;
			// The first encoded character's low byte picks a base value from a fixed 256-way
			// table; it is read before that character is overwritten below.
			switch (encodedPayload[0]&0xFF)
			{
				case 0: secret = 213; break;
				case 1: secret = 87; break;
				case 2: secret = 186; break;
				case 3: secret = 92; break;
				case 4: secret = 198; break;
				case 5: secret = 129; break;
				case 6: secret = 184; break;
				case 7: secret = 88; break;
				case 8: secret = 190; break;
				case 9: secret = 137; break;
				case 10: secret = 73; break;
				case 11: secret = 144; break;
				case 12: secret = 106; break;
				case 13: secret = 52; break;
				case 14: secret = 249; break;
				case 15: secret = 167; break;
				case 16: secret = 173; break;
				case 17: secret = 163; break;
				case 18: secret = 135; break;
				case 19: secret = 248; break;
				case 20: secret = 199; break;
				case 21: secret = 121; break;
				case 22: secret = 207; break;
				case 23: secret = 145; break;
				case 24: secret = 218; break;
				case 25: secret = 165; break;
				case 26: secret = 32; break;
				case 27: secret = 160; break;
				case 28: secret = 62; break;
				case 29: secret = 181; break;
				case 30: secret = 223; break;
				case 31: secret = 82; break;
				case 32: secret = 150; break;
				case 33: secret = 28; break;
				case 34: secret = 147; break;
				case 35: secret = 155; break;
				case 36: secret = 7; break;
				case 37: secret = 38; break;
				case 38: secret = 89; break;
				case 39: secret = 138; break;
				case 40: secret = 25; break;
				case 41: secret = 29; break;
				case 42: secret = 131; break;
				case 43: secret = 113; break;
				case 44: secret = 246; break;
				case 45: secret = 242; break;
				case 46: secret = 245; break;
				case 47: secret = 208; break;
				case 48: secret = 41; break;
				case 49: secret = 99; break;
				case 50: secret = 183; break;
				case 51: secret = 39; break;
				case 52: secret = 206; break;
				case 53: secret = 191; break;
				case 54: secret = 64; break;
				case 55: secret = 204; break;
				case 56: secret = 48; break;
				case 57: secret = 139; break;
				case 58: secret = 244; break;
				case 59: secret = 98; break;
				case 60: secret = 132; break;
				case 61: secret = 146; break;
				case 62: secret = 202; break;
				case 63: secret = 164; break;
				case 64: secret = 142; break;
				case 65: secret = 56; break;
				case 66: secret = 1; break;
				case 67: secret = 247; break;
				case 68: secret = 229; break;
				case 69: secret = 237; break;
				case 70: secret = 35; break;
				case 71: secret = 128; break;
				case 72: secret = 22; break;
				case 73: secret = 154; break;
				case 74: secret = 105; break;
				case 75: secret = 6; break;
				case 76: secret = 222; break;
				case 77: secret = 238; break;
				case 78: secret = 255; break;
				case 79: secret = 109; break;
				case 80: secret = 134; break;
				case 81: secret = 68; break;
				case 82: secret = 26; break;
				case 83: secret = 50; break;
				case 84: secret = 119; break;
				case 85: secret = 96; break;
				case 86: secret = 149; break;
				case 87: secret = 27; break;
				case 88: secret = 49; break;
				case 89: secret = 209; break;
				case 90: secret = 212; break;
				case 91: secret = 189; break;
				case 92: secret = 55; break;
				case 93: secret = 156; break;
				case 94: secret = 0; break;
				case 95: secret = 10; break;
				case 96: secret = 177; break;
				case 97: secret = 37; break;
				case 98: secret = 193; break;
				case 99: secret = 60; break;
				case 100: secret = 57; break;
				case 101: secret = 127; break;
				case 102: secret = 33; break;
				case 103: secret = 8; break;
				case 104: secret = 51; break;
				case 105: secret = 158; break;
				case 106: secret = 67; break;
				case 107: secret = 133; break;
				case 108: secret = 188; break;
				case 109: secret = 201; break;
				case 110: secret = 95; break;
				case 111: secret = 203; break;
				case 112: secret = 21; break;
				case 113: secret = 34; break;
				case 114: secret = 72; break;
				case 115: secret = 196; break;
				case 116: secret = 210; break;
				case 117: secret = 162; break;
				case 118: secret = 153; break;
				case 119: secret = 219; break;
				case 120: secret = 5; break;
				case 121: secret = 102; break;
				case 122: secret = 250; break;
				case 123: secret = 31; break;
				case 124: secret = 42; break;
				case 125: secret = 78; break;
				case 126: secret = 45; break;
				case 127: secret = 166; break;
				case 128: secret = 23; break;
				case 129: secret = 254; break;
				case 130: secret = 63; break;
				case 131: secret = 104; break;
				case 132: secret = 226; break;
				case 133: secret = 195; break;
				case 134: secret = 84; break;
				case 135: secret = 170; break;
				case 136: secret = 176; break;
				case 137: secret = 80; break;
				case 138: secret = 157; break;
				case 139: secret = 20; break;
				case 140: secret = 175; break;
				case 141: secret = 43; break;
				case 142: secret = 253; break;
				case 143: secret = 122; break;
				case 144: secret = 100; break;
				case 145: secret = 241; break;
				case 146: secret = 13; break;
				case 147: secret = 30; break;
				case 148: secret = 118; break;
				case 149: secret = 19; break;
				case 150: secret = 141; break;
				case 151: secret = 15; break;
				case 152: secret = 240; break;
				case 153: secret = 14; break;
				case 154: secret = 211; break;
				case 155: secret = 161; break;
				case 156: secret = 230; break;
				case 157: secret = 74; break;
				case 158: secret = 125; break;
				case 159: secret = 228; break;
				case 160: secret = 215; break;
				case 161: secret = 179; break;
				case 162: secret = 58; break;
				case 163: secret = 85; break;
				case 164: secret = 71; break;
				case 165: secret = 174; break;
				case 166: secret = 90; break;
				case 167: secret = 79; break;
				case 168: secret = 187; break;
				case 169: secret = 83; break;
				case 170: secret = 108; break;
				case 171: secret = 231; break;
				case 172: secret = 47; break;
				case 173: secret = 53; break;
				case 174: secret = 227; break;
				case 175: secret = 24; break;
				case 176: secret = 2; break;
				case 177: secret = 159; break;
				case 178: secret = 4; break;
				case 179: secret = 182; break;
				case 180: secret = 169; break;
				case 181: secret = 185; break;
				case 182: secret = 114; break;
				case 183: secret = 75; break;
				case 184: secret = 65; break;
				case 185: secret = 40; break;
				case 186: secret = 217; break;
				case 187: secret = 70; break;
				case 188: secret = 216; break;
				case 189: secret = 172; break;
				case 190: secret = 152; break;
				case 191: secret = 251; break;
				case 192: secret = 205; break;
				case 193: secret = 116; break;
				case 194: secret = 44; break;
				case 195: secret = 214; break;
				case 196: secret = 107; break;
				case 197: secret = 110; break;
				case 198: secret = 123; break;
				case 199: secret = 235; break;
				case 200: secret = 93; break;
				case 201: secret = 12; break;
				case 202: secret = 124; break;
				case 203: secret = 86; break;
				case 204: secret = 143; break;
				case 205: secret = 200; break;
				case 206: secret = 197; break;
				case 207: secret = 224; break;
				case 208: secret = 239; break;
				case 209: secret = 111; break;
				case 210: secret = 236; break;
				case 211: secret = 61; break;
				case 212: secret = 97; break;
				case 213: secret = 81; break;
				case 214: secret = 180; break;
				case 215: secret = 136; break;
				case 216: secret = 234; break;
				case 217: secret = 194; break;
				case 218: secret = 36; break;
				case 219: secret = 94; break;
				case 220: secret = 171; break;
				case 221: secret = 220; break;
				case 222: secret = 101; break;
				case 223: secret = 232; break;
				case 224: secret = 18; break;
				case 225: secret = 192; break;
				case 226: secret = 140; break;
				case 227: secret = 115; break;
				case 228: secret = 178; break;
				case 229: secret = 168; break;
				case 230: secret = 117; break;
				case 231: secret = 120; break;
				case 232: secret = 252; break;
				case 233: secret = 59; break;
				case 234: secret = 69; break;
				case 235: secret = 76; break;
				case 236: secret = 221; break;
				case 237: secret = 130; break;
				case 238: secret = 3; break;
				case 239: secret = 16; break;
				case 240: secret = 54; break;
				case 241: secret = 103; break;
				case 242: secret = 148; break;
				case 243: secret = 225; break;
				case 244: secret = 77; break;
				case 245: secret = 112; break;
				case 246: secret = 233; break;
				case 247: secret = 126; break;
				case 248: secret = 151; break;
				case 249: secret = 46; break;
				case 250: secret = 17; break;
				case 251: secret = 243; break;
				case 252: secret = 91; break;
				case 253: secret = 9; break;
				case 254: secret = 11; break;
				default: secret = 66;
			}
			// Both starting keys come from the caller's key: n1 from its low byte and n2 from the
			// next byte, each minus the base value and wrapped into 0..255. For key 9768 the bytes
			// are 40 and 38.
			int n1 = ((int)key&0xFF) - secret;
			if (n1 < 0) n1 += 256;
			// Masking to 16 bits before shifting keeps a negative key from bringing sign bits into
			// n2.
			int n2 = ((int)((key&0xFFFF) >>> 8)) - secret;
			if (n2 < 0) n2 += 256;
			// Even positions use the n1 chain and odd positions the n2 chain, so the two halves of
			// the string are decoded independently.
			for (int i = 0; i < encodedPayload.length; i++)
				if ((i % 2) == 0)
				{
					encodedPayload[i] = (char)(encodedPayload[i] ^ n1);
					// The next key mixes the just-decoded character with the old key rotated left
					// by five within eight bits, so characters must be decoded strictly in order.
					n1 = (encodedPayload[i] ^ ((n1 << 5) | (n1 >>> 3))) &0xFF;
				}
				else
				{
					encodedPayload[i] = (char)(encodedPayload[i] ^ n2);
					n2 = (encodedPayload[i] ^ ((n2 << 5) | (n2 >>> 3))) &0xFF;
				}
			// Stored interned so every caller gets the same instance for a given index.
			stringCache[index] = new String(encodedPayload).intern();
		}
		// Returns the cached value for both first and repeated calls.
		return stringCache[index];
	}

}
