package com2;

import java.awt.Color;
import java.awt.Container;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.RoundRectangle2D;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;

public final class TabRenderer {

	public static final float[] gradientFractions;
	public static final Color transparentColor;
	public static final Color[] glowColors;
	public static final Color[] hoverColors;
	public static final Color[] grayColors;
	public static final float[] borderFractions;
	public static final Color[] borderColors;
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	static {
		// Unpacks the encoded string table; each chunk is prefixed by its length.
		String[] encoded = new String[2];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char chunkLength = '\u0006';
		int offset = -1;
		while (true) {
			offset++;
			char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
			int index = 0;
			do {
				int mask;
				switch (index % 7) {
					case 0:
						mask = 37;
						break;
					case 1:
						mask = 75;
						break;
					case 2:
						mask = 68;
						break;
					case 3:
						mask = 83;
						break;
					case 4:
						mask = 100;
						break;
					case 5:
						mask = 23;
						break;
					default:
						mask = 58;
						break;
				}
				chars[index] = (char) (chars[index] ^ (27 ^ mask));
				index++;
			} while (index < chars.length);
			encoded[count++] = new String(chars).intern();
			if ((offset += chunkLength) < packedLength) {
				chunkLength = packed.charAt(offset);
				continue;
			}
			break;
		}
		encodedStrings = encoded;
		decodedStrings = new String[2];

		gradientFractions = new float[]{0.0f, 0.5f, 1.0f};

		transparentColor = new Color(255, 255, 255, 0);

		glowColors = new Color[]{transparentColor, new Color(0, 255, 0, 100), transparentColor};

		hoverColors = new Color[]{transparentColor, new Color(0, 255, 0, 100), transparentColor};

		grayColors = new Color[]{transparentColor, Color.GRAY, transparentColor};

		borderFractions = new float[]{0.0f, 0.25f, 0.75f, 1.0f};

		borderColors = new Color[]{Palette.highlightEdge, Palette.highlight, Palette.highlight, Palette.highlightEdge};
	}

	public static Insets getContentInsets(JComponent component) {
		int start = 0;
		int end = 0;

		Container parent = component.getParent();
		if (parent != null && parent instanceof TabContainer && component instanceof Fadeable) {
			TabContainer ancestor = (TabContainer) parent;
			TabPosition position = TabPosition.of(component, ancestor);
			if (!position.equals(TabPosition.none)) {
				if (!position.equals(TabPosition.start)) {
					start = ancestor.getOverlap();
				}
				if (!position.equals(TabPosition.end)) {
					end = ancestor.getOverlap() + ancestor.getOverhang();
				}
			}
		}

		Insets insets = new Insets(0, start, 0, end);

		return insets;
	}

	public static void paintTab(Graphics2D graphics, JComponent component) {
		Container parent = component.getParent();
		if (parent == null || !(parent instanceof TabContainer) || !(component instanceof Fadeable)) {
			return;
		}

		Object state = GraphicsState.save(graphics);
		{
			TabContainer ancestor = (TabContainer) parent;
			int overlap = ancestor.getOverlap();
			int overhang = ancestor.getOverhang();
			int slant = ancestor.getSlant();
			boolean square = ancestor.isSquare();

			Fadeable tab = (Fadeable) component;
			int width = component.getWidth();
			int height = component.getHeight();
			TabPosition position = TabPosition.of(component, ancestor);
			boolean enabled = tab.isEnabled();
			float opacity = tab.getOpacity();
			boolean leftToRight = component.getComponentOrientation().isLeftToRight();

			boolean selected = false;
			if (component instanceof AbstractButton) {
				ButtonModel model = ((AbstractButton) component).getModel();
				selected = model.isPressed() || model.isSelected();
			}
			Shape border = createBorderShape(component, position, width, height, overlap, overhang, slant, square, leftToRight);

			if (!position.equals(TabPosition.end) && !position.equals(TabPosition.none)) {
				Shape active = createTabShape(component, width, height, overlap, overhang, leftToRight);
				Rectangle windowRect = active.getBounds();

				if (component.isEnabled() && !selected) {
					graphics.setPaint(new LinearGradientPaint(
						0,
						windowRect.y,
						0,
						windowRect.y + windowRect.height,
						borderFractions,
						borderColors));
					GraphicsState.paintGlow(graphics, active, TabColors.glow, null, overhang);
				}

				Paint fill;
				if (selected) {
					fill = TabColors.selectedFill;
				} else {
					fill = new GradientPaint(
						0,
						0,
						TabColors.fillTop,
						0,
						component.getHeight(),
						TabColors.fillBottom);
				}
				graphics.setPaint(fill);
				graphics.fill(border);

				if (component.isEnabled() && selected) {
					graphics.setPaint(new LinearGradientPaint(
						0,
						windowRect.y,
						0,
						windowRect.y + windowRect.height,
						borderFractions,
						borderColors));
					GraphicsState.paintClippedGlow(graphics, active, TabColors.glow, null, overhang, active);
				}

				Color bottomColor = component.isEnabled() ? TabColors.border : TabColors.disabledBorder;
				Color topColor = ColorUtil.shade(bottomColor, 20);
				Color[] borderColors = {
					topColor,
					bottomColor,
					bottomColor,
					topColor
				};
				graphics.setPaint(new LinearGradientPaint(
					0,
					windowRect.y,
					0,
					windowRect.y + windowRect.height,
					borderFractions,
					borderColors));
				graphics.draw(active);
			} else {
				Paint fill;
				if (selected) {
					fill = TabColors.selectedFill;
				} else {
					fill = new GradientPaint(
						0,
						0,
						TabColors.fillTop,
						0,
						component.getHeight(),
						TabColors.fillBottom);
				}
				graphics.setPaint(fill);
				graphics.fill(border);
			}

			if (enabled && opacity > 0) {
				Shape cropped = cropShape(border, opacity, leftToRight);
				Rectangle area = cropped.getBounds();
				graphics.setPaint(createBackgroundPaint(component, height));
				graphics.fill(cropped);

				Shape original = GraphicsState.clip(graphics, border);
				graphics.setPaint(createBottomPaint(height));
				int startX = leftToRight ? area.x + area.width : area.x;
				int startY = area.y;
				int endX = leftToRight ? area.x + area.width : area.x;
				int endY = area.y + area.height;
				graphics.drawLine(startX, startY, endX, endY);
				GraphicsState.restoreClip(graphics, original);
			}
		}

		GraphicsState.restore(graphics, state);
	}

	public static Shape createTabShape(JComponent component, int width, int height, int overlap, int overhang, boolean leftToRight) {
		Shape shape = ShapeCache.get(component, decode(-27702, 12626), new RectangleShapeSupplier(width, height, overlap, overhang, leftToRight), width, height, overlap, overhang, leftToRight);
		return shape;
	}

	public static GeneralPath createArrowPath(int width, int height, int written, int overlap, boolean leftToRight) {

		GeneralPath arrow = new GeneralPath(GeneralPath.WIND_EVEN_ODD);

		if (leftToRight) {
			arrow.moveTo(width - written - overlap - 1, -1);
			arrow.lineTo(width - overlap - 1, height / 2);
			arrow.lineTo(width - written - overlap - 1, height);
		} else {
			arrow.moveTo(overlap + written, -1);
			arrow.lineTo(overlap, height / 2);
			arrow.lineTo(overlap + written, height);
		}
		return arrow;
	}

	public static Shape createBorderShape(
			JComponent component,
			TabPosition position,
			int width,
			int height,
			int overlap,
			int overhang,
			int slant,
			boolean square,
			boolean leftToRight) {
		Shape shape = ShapeCache.get(component, decode(-27701, 20809), new ComponentShapeSupplier(component, position, width, height, overlap, overhang, slant, square, leftToRight), position, width, height, overlap, overhang, slant, square, leftToRight);
		return shape;
	}

	public static Shape createClipShape(JComponent component, TabPosition position, int width, int height, int overlap, int overhang, int slant, boolean square, boolean leftToRight) {
		if (component.getParent() != null && component.getParent().getComponentCount() == 1 && !square) {
			if (slant > 0) {
				return new RoundRectangle2D.Double(0.0, 0.0, width, height, slant, slant);
			}
			return new Rectangle(0, 0, width, height);
		}

		if (!position.equals(TabPosition.end)) {
			GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);

			if (leftToRight) {
				path.moveTo(width - overlap - overhang - 1, 0);
				path.lineTo(width - overhang - 1, height / 2);
				path.lineTo(width - overlap - overhang - 1, height);
				if (slant > 0 && position.equals(TabPosition.start)) {
					path.lineTo(slant, height);
					path.quadTo(0, height, 0, height - slant);
					path.lineTo(0, slant);
					path.quadTo(0, 0, slant, 0);
				} else {
					path.lineTo(0, height);
					path.lineTo(0, 0);
				}
				path.closePath();
			} else {
				path.moveTo(overhang + overlap, 0);
				path.lineTo(overhang, height / 2);
				path.lineTo(overhang + overlap, height);
				if (slant > 0 && position.equals(TabPosition.start)) {
					path.lineTo(width - slant, height);
					path.quadTo(width, height, width, height - slant);
					path.lineTo(width, slant);
					path.quadTo(width, 0, width - slant, 0);
				} else {
					path.lineTo(width, height);
					path.lineTo(width, 0);
				}
				path.closePath();
			}
			return path;
		}

		if (slant > 0) {
			GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);

			if (leftToRight) {
				path.moveTo(0, 0);
				path.lineTo(width - slant, 0);
				path.quadTo(width, 0, width, slant);
				path.lineTo(width, height - slant);
				path.quadTo(width, height, width - slant, height);
				path.lineTo(0, height);
			} else {
				path.moveTo(width, 0);
				path.lineTo(slant, 0);
				path.quadTo(0, 0, 0, slant);
				path.lineTo(0, height - slant);
				path.quadTo(0, height, slant, height);
				path.lineTo(width, height);
			}
			path.closePath();
			return path;
		}
		return new Rectangle(0, 0, width, height);
	}

	public static Shape cropShape(Shape aShape, float offset, boolean start) {
		Area area = new Area(aShape);
		Rectangle r = area.getBounds();
		int w = r.width;
		r.width = Math.round(w * offset);
		r.x = start ? r.x : r.x + w - r.width;
		area.intersect(new Area(r));
		return area;
	}

	public static LinearGradientPaint createBackgroundPaint(JComponent component, int height) {
		boolean selected = false;
		if (component instanceof AbstractButton) {
			ButtonModel model = ((AbstractButton) component).getModel();
			selected = model.isPressed() || model.isSelected();
		}
		LinearGradientPaint paint = new LinearGradientPaint(0, 0, 0, height, gradientFractions, selected ? hoverColors : glowColors);
		return paint;
	}

	public static LinearGradientPaint createBottomPaint(int height) {
		LinearGradientPaint paint = new LinearGradientPaint(0, 0, 0, height, gradientFractions, grayColors);
		return paint;
	}

	public static boolean containsPoint(JComponent component, int x, int y) {
		int width = component.getWidth();
		int height = component.getHeight();
		Container container = component.getParent();
		if (container != null && container instanceof TabContainer && component instanceof Fadeable) {
			TabContainer ancestor = (TabContainer) container;
			TabPosition position = TabPosition.of(component, ancestor);
			int overlap = ancestor.getOverlap();
			int overhang = ancestor.getOverhang();
			int slant = ancestor.getSlant();
			boolean square = ancestor.isSquare();
			boolean leftToRight = component.getComponentOrientation().isLeftToRight();
			Shape shape = createBorderShape(component, position, width, height, overlap, overhang, slant, square, leftToRight);
			return shape.contains(x, y);
		} else {
			return (0 < x && x < width && 0 < y && y < height);
		}
	}

	// Decodes an entry of the string table once and caches the result.
	private static String decode(int key, int mask) {
		int index = (key ^ 0xffff93ca) & 0xffff;
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int seed;
			switch (chars[0] & 0xff) {
				case 0:
					seed = 108;
					break;
				case 1:
					seed = 119;
					break;
				case 2:
					seed = 83;
					break;
				case 3:
					seed = 96;
					break;
				case 4:
					seed = 217;
					break;
				case 5:
					seed = 222;
					break;
				case 6:
					seed = 47;
					break;
				case 7:
					seed = 132;
					break;
				case 8:
					seed = 11;
					break;
				case 9:
					seed = 84;
					break;
				case 10:
					seed = 14;
					break;
				case 11:
					seed = 208;
					break;
				case 12:
					seed = 57;
					break;
				case 13:
					seed = 234;
					break;
				case 14:
					seed = 164;
					break;
				case 15:
					seed = 243;
					break;
				case 16:
					seed = 188;
					break;
				case 17:
					seed = 41;
					break;
				case 18:
					seed = 198;
					break;
				case 19:
					seed = 107;
					break;
				case 20:
					seed = 91;
					break;
				case 21:
					seed = 186;
					break;
				case 22:
					seed = 219;
					break;
				case 23:
					seed = 239;
					break;
				case 24:
					seed = 80;
					break;
				case 25:
					seed = 30;
					break;
				case 26:
					seed = 100;
					break;
				case 27:
					seed = 200;
					break;
				case 28:
					seed = 152;
					break;
				case 29:
					seed = 106;
					break;
				case 30:
					seed = 105;
					break;
				case 31:
					seed = 205;
					break;
				case 32:
					seed = 209;
					break;
				case 33:
					seed = 244;
					break;
				case 34:
					seed = 71;
					break;
				case 35:
					seed = 126;
					break;
				case 36:
					seed = 16;
					break;
				case 37:
					seed = 21;
					break;
				case 38:
					seed = 34;
					break;
				case 39:
					seed = 112;
					break;
				case 40:
					seed = 206;
					break;
				case 41:
					seed = 225;
					break;
				case 42:
					seed = 32;
					break;
				case 43:
					seed = 75;
					break;
				case 44:
					seed = 49;
					break;
				case 45:
					seed = 31;
					break;
				case 46:
					seed = 90;
					break;
				case 47:
					seed = 147;
					break;
				case 48:
					seed = 179;
					break;
				case 49:
					seed = 228;
					break;
				case 50:
					seed = 45;
					break;
				case 51:
					seed = 97;
					break;
				case 52:
					seed = 136;
					break;
				case 53:
					seed = 130;
					break;
				case 54:
					seed = 181;
					break;
				case 55:
					seed = 87;
					break;
				case 56:
					seed = 184;
					break;
				case 57:
					seed = 10;
					break;
				case 58:
					seed = 44;
					break;
				case 59:
					seed = 64;
					break;
				case 60:
					seed = 248;
					break;
				case 61:
					seed = 48;
					break;
				case 62:
					seed = 162;
					break;
				case 63:
					seed = 231;
					break;
				case 64:
					seed = 43;
					break;
				case 65:
					seed = 134;
					break;
				case 66:
					seed = 5;
					break;
				case 67:
					seed = 183;
					break;
				case 68:
					seed = 127;
					break;
				case 69:
					seed = 3;
					break;
				case 70:
					seed = 237;
					break;
				case 71:
					seed = 67;
					break;
				case 72:
					seed = 128;
					break;
				case 73:
					seed = 156;
					break;
				case 74:
					seed = 0;
					break;
				case 75:
					seed = 110;
					break;
				case 76:
					seed = 211;
					break;
				case 77:
					seed = 9;
					break;
				case 78:
					seed = 33;
					break;
				case 79:
					seed = 229;
					break;
				case 80:
					seed = 111;
					break;
				case 81:
					seed = 151;
					break;
				case 82:
					seed = 13;
					break;
				case 83:
					seed = 70;
					break;
				case 84:
					seed = 213;
					break;
				case 85:
					seed = 235;
					break;
				case 86:
					seed = 72;
					break;
				case 87:
					seed = 29;
					break;
				case 88:
					seed = 78;
					break;
				case 89:
					seed = 236;
					break;
				case 90:
					seed = 1;
					break;
				case 91:
					seed = 253;
					break;
				case 92:
					seed = 159;
					break;
				case 93:
					seed = 193;
					break;
				case 94:
					seed = 171;
					break;
				case 95:
					seed = 82;
					break;
				case 96:
					seed = 86;
					break;
				case 97:
					seed = 35;
					break;
				case 98:
					seed = 131;
					break;
				case 99:
					seed = 6;
					break;
				case 100:
					seed = 118;
					break;
				case 101:
					seed = 238;
					break;
				case 102:
					seed = 170;
					break;
				case 103:
					seed = 88;
					break;
				case 104:
					seed = 245;
					break;
				case 105:
					seed = 224;
					break;
				case 106:
					seed = 124;
					break;
				case 107:
					seed = 25;
					break;
				case 108:
					seed = 173;
					break;
				case 109:
					seed = 59;
					break;
				case 110:
					seed = 20;
					break;
				case 111:
					seed = 73;
					break;
				case 112:
					seed = 233;
					break;
				case 113:
					seed = 121;
					break;
				case 114:
					seed = 218;
					break;
				case 115:
					seed = 36;
					break;
				case 116:
					seed = 142;
					break;
				case 117:
					seed = 12;
					break;
				case 118:
					seed = 166;
					break;
				case 119:
					seed = 2;
					break;
				case 120:
					seed = 197;
					break;
				case 121:
					seed = 85;
					break;
				case 122:
					seed = 241;
					break;
				case 123:
					seed = 196;
					break;
				case 124:
					seed = 149;
					break;
				case 125:
					seed = 24;
					break;
				case 126:
					seed = 93;
					break;
				case 127:
					seed = 155;
					break;
				case 128:
					seed = 76;
					break;
				case 129:
					seed = 56;
					break;
				case 130:
					seed = 140;
					break;
				case 131:
					seed = 240;
					break;
				case 132:
					seed = 17;
					break;
				case 133:
					seed = 99;
					break;
				case 134:
					seed = 28;
					break;
				case 135:
					seed = 204;
					break;
				case 136:
					seed = 94;
					break;
				case 137:
					seed = 145;
					break;
				case 138:
					seed = 227;
					break;
				case 139:
					seed = 26;
					break;
				case 140:
					seed = 46;
					break;
				case 141:
					seed = 215;
					break;
				case 142:
					seed = 129;
					break;
				case 143:
					seed = 223;
					break;
				case 144:
					seed = 167;
					break;
				case 145:
					seed = 22;
					break;
				case 146:
					seed = 40;
					break;
				case 147:
					seed = 178;
					break;
				case 148:
					seed = 15;
					break;
				case 149:
					seed = 109;
					break;
				case 150:
					seed = 68;
					break;
				case 151:
					seed = 123;
					break;
				case 152:
					seed = 172;
					break;
				case 153:
					seed = 113;
					break;
				case 154:
					seed = 194;
					break;
				case 155:
					seed = 216;
					break;
				case 156:
					seed = 220;
					break;
				case 157:
					seed = 242;
					break;
				case 158:
					seed = 89;
					break;
				case 159:
					seed = 212;
					break;
				case 160:
					seed = 62;
					break;
				case 161:
					seed = 232;
					break;
				case 162:
					seed = 201;
					break;
				case 163:
					seed = 199;
					break;
				case 164:
					seed = 247;
					break;
				case 165:
					seed = 180;
					break;
				case 166:
					seed = 255;
					break;
				case 167:
					seed = 125;
					break;
				case 168:
					seed = 120;
					break;
				case 169:
					seed = 203;
					break;
				case 170:
					seed = 65;
					break;
				case 171:
					seed = 27;
					break;
				case 172:
					seed = 54;
					break;
				case 173:
					seed = 138;
					break;
				case 174:
					seed = 98;
					break;
				case 175:
					seed = 102;
					break;
				case 176:
					seed = 143;
					break;
				case 177:
					seed = 101;
					break;
				case 178:
					seed = 51;
					break;
				case 179:
					seed = 135;
					break;
				case 180:
					seed = 95;
					break;
				case 181:
					seed = 63;
					break;
				case 182:
					seed = 69;
					break;
				case 183:
					seed = 157;
					break;
				case 184:
					seed = 230;
					break;
				case 185:
					seed = 77;
					break;
				case 186:
					seed = 153;
					break;
				case 187:
					seed = 163;
					break;
				case 188:
					seed = 176;
					break;
				case 189:
					seed = 175;
					break;
				case 190:
					seed = 115;
					break;
				case 191:
					seed = 250;
					break;
				case 192:
					seed = 58;
					break;
				case 193:
					seed = 55;
					break;
				case 194:
					seed = 161;
					break;
				case 195:
					seed = 39;
					break;
				case 196:
					seed = 18;
					break;
				case 197:
					seed = 81;
					break;
				case 198:
					seed = 42;
					break;
				case 199:
					seed = 8;
					break;
				case 200:
					seed = 174;
					break;
				case 201:
					seed = 141;
					break;
				case 202:
					seed = 190;
					break;
				case 203:
					seed = 221;
					break;
				case 204:
					seed = 137;
					break;
				case 205:
					seed = 4;
					break;
				case 206:
					seed = 246;
					break;
				case 207:
					seed = 254;
					break;
				case 208:
					seed = 92;
					break;
				case 209:
					seed = 38;
					break;
				case 210:
					seed = 139;
					break;
				case 211:
					seed = 251;
					break;
				case 212:
					seed = 202;
					break;
				case 213:
					seed = 19;
					break;
				case 214:
					seed = 116;
					break;
				case 215:
					seed = 104;
					break;
				case 216:
					seed = 168;
					break;
				case 217:
					seed = 23;
					break;
				case 218:
					seed = 148;
					break;
				case 219:
					seed = 207;
					break;
				case 220:
					seed = 154;
					break;
				case 221:
					seed = 133;
					break;
				case 222:
					seed = 144;
					break;
				case 223:
					seed = 74;
					break;
				case 224:
					seed = 7;
					break;
				case 225:
					seed = 182;
					break;
				case 226:
					seed = 165;
					break;
				case 227:
					seed = 191;
					break;
				case 228:
					seed = 146;
					break;
				case 229:
					seed = 249;
					break;
				case 230:
					seed = 114;
					break;
				case 231:
					seed = 195;
					break;
				case 232:
					seed = 189;
					break;
				case 233:
					seed = 158;
					break;
				case 234:
					seed = 187;
					break;
				case 235:
					seed = 226;
					break;
				case 236:
					seed = 192;
					break;
				case 237:
					seed = 61;
					break;
				case 238:
					seed = 160;
					break;
				case 239:
					seed = 122;
					break;
				case 240:
					seed = 52;
					break;
				case 241:
					seed = 185;
					break;
				case 242:
					seed = 177;
					break;
				case 243:
					seed = 60;
					break;
				case 244:
					seed = 117;
					break;
				case 245:
					seed = 66;
					break;
				case 246:
					seed = 53;
					break;
				case 247:
					seed = 169;
					break;
				case 248:
					seed = 214;
					break;
				case 249:
					seed = 252;
					break;
				case 250:
					seed = 210;
					break;
				case 251:
					seed = 79;
					break;
				case 252:
					seed = 103;
					break;
				case 253:
					seed = 37;
					break;
				case 254:
					seed = 150;
					break;
				default:
					seed = 50;
					break;
			}
			int evenKey = (mask & 0xff) - seed;
			if (evenKey < 0) {
				evenKey += 256;
			}
			int oddKey = ((mask & 0xffff) >>> 8) - seed;
			if (oddKey < 0) {
				oddKey += 256;
			}
			for (int position = 0; position < chars.length; position++) {
				if (position % 2 == 0) {
					chars[position] = (char) (chars[position] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
				} else {
					chars[position] = (char) (chars[position] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
				}
			}
			decodedStrings[index] = new String(chars).intern();
		}
		return decodedStrings[index];
	}
}
