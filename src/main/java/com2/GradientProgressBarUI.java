package com2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Point;
import java.awt.RadialGradientPaint;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JProgressBar;
import javax.swing.LookAndFeel;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicProgressBarUI;

/**
 * Modern progress bar UI with gradient track, animated stripes, and glow effects.
 */
public class GradientProgressBarUI extends BasicProgressBarUI implements Tracked, Refreshable {

	// moves an indeterminate stripe one slot (40px) to the right
	private static final AffineTransform shiftTransform;

	private Color trackStartColor = GradientDefaults.topColor;
	private Color trackEndColor = GradientDefaults.middleColor;
	private Color barStartColor = GradientDefaults.bottomColor;
	private Color barEndColor = GradientDefaults.highlightColor;
	private Color borderColor = GradientDefaults.shadowColor;
	private Color disabledBorderColor = GradientDefaults.lightColor;
	private Color highlightColor = GradientDefaults.outlineColor;
	private Color textGradientColor = GradientDefaults.glassTopColor;
	private Color glowColor = GradientDefaults.glassBottomColor;
	private int cornerRadius = GradientDefaults.arcSize;
	private int innerRadius = GradientDefaults.gap;
	private int borderWidth = GradientDefaults.thickness;
	private boolean outlined = GradientDefaults.opaque;
	private int preferredThickness = GradientDefaults.alpha;
	private final int animationPeriod = 1500;
	private int animationOffset = 0;
	private AlphaAnimator animator = null;
	private PropertyChangeListener propertyListener;

	public GradientProgressBarUI() {
	}

	public static ComponentUI createUI(JComponent c) {
		return new GradientProgressBarUI();
	}

	@Override
	public void installUI(JComponent c) {
		super.installUI(c);
		ComponentHelper.install(progressBar);
		LookAndFeel.installProperty(progressBar, decodeString(5488, 22831), Boolean.FALSE);
		progressBar.setBorderPainted(false);
		progressBar.setForeground(java.awt.Color.DARK_GRAY);
		refresh();
		propertyListener = new ProgressPropertyListener(this);
		progressBar.addPropertyChangeListener(decodeString(5491, -9958), propertyListener);
		progressBar.addPropertyChangeListener(decodeString(5489, -10018), propertyListener);
		startAnimation(progressBar);
		c.addAncestorListener(new AncestorToggleListener(this));
	}

	@Override
	public void uninstallUI(JComponent c) {
		c.removePropertyChangeListener(decodeString(5491, -9958), propertyListener);
		c.removePropertyChangeListener(decodeString(5489, -10018), propertyListener);
		if (animator != null) {
			animator.stop();
		}
		super.uninstallUI(c);
	}

	@Override
	public void refresh() {
		if (progressBar == null)
			return;
		if (ComponentHelper.hasOwnBorder(progressBar))
			return;
		progressBar.setBorder(ComponentPainter.createBorder(borderWidth + 1, borderWidth + 1, borderWidth + 1, borderWidth + 1));
	}

	public int getCornerRadius() {
		return cornerRadius;
	}

	public void setCornerRadius(int radius) {
		cornerRadius = radius;
	}

	public int getInnerRadius() {
		return innerRadius;
	}

	public void setInnerRadius(int radius) {
		innerRadius = radius;
	}

	public int getBorderWidth() {
		return borderWidth;
	}

	public void setBorderWidth(int width) {
		borderWidth = width;
		refresh();
	}

	public boolean getOutlined() {
		return outlined;
	}

	public void setOutlined(boolean value) {
		outlined = value;
	}

	public int getPreferredThickness() {
		return preferredThickness;
	}

	public void setPreferredThickness(int thickness) {
		preferredThickness = thickness;
	}

	public Color getTrackStartColor() {
		return trackStartColor;
	}

	public void setTrackStartColor(Color color) {
		trackStartColor = color;
	}

	public Color getTrackEndColor() {
		return trackEndColor;
	}

	public void setTrackEndColor(Color color) {
		trackEndColor = color;
	}

	public Color getBarStartColor() {
		return barStartColor;
	}

	public void setBarStartColor(Color color) {
		barStartColor = color;
	}

	public Color getBarEndColor() {
		return barEndColor;
	}

	public void setBarEndColor(Color color) {
		barEndColor = color;
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public void setBorderColor(Color color) {
		borderColor = color;
	}

	public Color getDisabledBorderColor() {
		return disabledBorderColor;
	}

	public void setDisabledBorderColor(Color color) {
		disabledBorderColor = color;
	}

	public Color getHighlightColor() {
		return highlightColor;
	}

	public void setHighlightColor(Color color) {
		highlightColor = color;
	}

	public Color getTextGradientColor() {
		return textGradientColor;
	}

	public void setTextGradientColor(Color color) {
		textGradientColor = color;
	}

	public Color getGlowColor() {
		return glowColor;
	}

	public void setGlowColor(Color color) {
		glowColor = color;
	}

	@Override
	public Shape getTrackShape() {
		return ComponentPainter.roundedFrame(progressBar, getBorderWidth(), getCornerRadius());
	}

	private void startAnimation(JProgressBar bar) {
		if (animator != null) {
			animator.stop();
		}
		if (ComponentHelper.getStyle(bar) == null || !bar.isShowing() || !bar.isEnabled()) {
			return;
		}
		if (bar.isIndeterminate()) {
			animationOffset = 0;
			animator = new AlphaAnimator(decodeString(5490, 29988), com2.SwingColors.animationDelay, new ProgressTicker(this, bar));
			animator.setPaused(false);
		} else {
			animationOffset = -120;
			animator = new AlphaAnimator(decodeString(5493, -4076), com2.SwingColors.animationDelay, new ProgressBounceTicker(this, bar));
		}
		animator.setPaused(false);
		animator.start();
	}

	@Override
	protected Dimension getPreferredInnerHorizontal() {
		Dimension size = super.getPreferredInnerHorizontal();
		size.height = preferredThickness;
		return size;
	}

	@Override
	protected Dimension getPreferredInnerVertical() {
		Dimension size = super.getPreferredInnerVertical();
		size.width = preferredThickness;
		return size;
	}

	@Override
	public void paint(Graphics g, JComponent c) {
		Object state = GraphicsState.save(g);
		super.paint(g, c);
		GraphicsState.restore(g, state);
	}

	@Override
	protected void paintIndeterminate(Graphics g, JComponent c) {
		Graphics2D g2 = (Graphics2D) g;
		paintTrack(c, g2);
		Shape trackShape = createTrackShape(c);
		Shape originalClip = g2.getClip();
		Area clipArea = new Area(trackShape);
		clipArea.intersect(new Area(originalClip));
		g2.setClip(clipArea);
		GeneralPath stripePath = createStripePath(c);
		AffineTransform startTransform = new AffineTransform();
		startTransform.translate((double) animationOffset, 0.0D);
		stripePath.transform(startTransform);
		for (int x = 0; x < c.getWidth() - borderWidth * 2 - 4 - 1 + 40; x += 40) {
			g2.setPaint(new GradientPaint(0.0F, borderWidth, barStartColor, 0.0F, c.getHeight() - borderWidth, barEndColor));
			g2.fill(stripePath);
			if (outlined) {
				g2.setPaint(highlightColor);
				g2.draw(stripePath);
			}
			stripePath.transform(shiftTransform);
		}
		if (progressBar.isStringPainted() && progressBar.getString() != null && progressBar.getString().trim().length() > 0) {
			int textWidth = g2.getFontMetrics().stringWidth(progressBar.getString());
			float inset = (float) textWidth / (progressBar.getWidth() * 2);
			float leftStop = 0.5F - inset;
			float rightStop = 0.5F + inset;
			g2.setPaint(new LinearGradientPaint(0.0F, 0.0F, progressBar.getWidth(), 0.0F, new float[] { leftStop / 2.0F, leftStop, rightStop,
					rightStop + (1.0F - rightStop) / 2.0F }, new Color[] { com2.SwingColors.transparent, textGradientColor, textGradientColor, com2.SwingColors.transparent }));
			g2.fill(trackShape);
		}
		g2.setClip(originalClip);
		if (c.isEnabled()) {
			GraphicsState.paintShade(g2, trackShape, com2.SwingColors.shadow, borderWidth);
		}
		g2.setPaint(c.isEnabled() ? borderColor : disabledBorderColor);
		g2.draw(trackShape);
		paintString(g2);
	}

	@Override
	protected void paintDeterminate(Graphics g, JComponent c) {
		Graphics2D g2 = (Graphics2D) g;
		paintTrack(c, g2);
		if (progressBar.getValue() > progressBar.getMinimum()) {
			Shape fillShape = createFillShape(c);
			if (c.isEnabled()) {
				GraphicsState.paintShade(g2, fillShape, com2.SwingColors.shadow, borderWidth);
			}
			if (progressBar.getOrientation() == SwingConstants.HORIZONTAL) {
				g2.setPaint(new GradientPaint(0.0F, borderWidth, barStartColor, 0.0F, c.getHeight() - borderWidth, barEndColor));
			} else if (progressBar.getComponentOrientation().isLeftToRight()) {
				g2.setPaint(new GradientPaint(borderWidth, 0.0F, barStartColor, c.getWidth() - borderWidth, 0.0F, barEndColor));
			} else {
				g2.setPaint(new GradientPaint(borderWidth, 0.0F, barEndColor, c.getWidth() - borderWidth, 0.0F, barStartColor));
			}
			g2.fill(fillShape);
			if (c.isEnabled()) {
				Shape originalClip = g2.getClip();
				Area clipArea = new Area(fillShape);
				clipArea.intersect(new Area(originalClip));
				g2.setClip(clipArea);
				if (progressBar.getOrientation() == SwingConstants.HORIZONTAL) {
					g2.setPaint(new RadialGradientPaint((float) (borderWidth * 2 + animationOffset + 60), progressBar.getHeight() / 2, 60.0F,
							new float[] { 0.0F, 1.0F }, new Color[] { glowColor, com2.SwingColors.transparent }));
				} else if (progressBar.getComponentOrientation().isLeftToRight()) {
					g2.setPaint(new RadialGradientPaint(c.getWidth() / 2, (float) (c.getHeight() - borderWidth * 2 - animationOffset - 60), 60.0F,
							new float[] { 0.0F, 1.0F }, new Color[] { glowColor, com2.SwingColors.transparent }));
				} else {
					g2.setPaint(new RadialGradientPaint(c.getWidth() / 2, (float) (borderWidth * 2 + animationOffset + 60), 60.0F,
							new float[] { 0.0F, 1.0F }, new Color[] { glowColor, com2.SwingColors.transparent }));
				}
				g2.fill(fillShape);
				g2.setClip(originalClip);
			}
			g2.setPaint(c.isEnabled() ? borderColor : disabledBorderColor);
			g2.draw(fillShape);
		}
		paintString(g2);
	}

	private void paintString(Graphics2D g2) {
		if (!progressBar.isStringPainted())
			return;
		if (progressBar.getOrientation() == SwingConstants.VERTICAL) {
			g2.translate(progressBar.getWidth() / 2, progressBar.getHeight() / 2);
			g2.rotate((Math.PI / 2) * (progressBar.getComponentOrientation().isLeftToRight() ? -1 : 1));
			g2.translate(-progressBar.getWidth() / 2, -progressBar.getHeight() / 2);
		}
		String text = progressBar.getString();
		Point textPoint = ComponentPainter.centerTextPoint(g2.getFontMetrics(), text);
		if (!progressBar.isEnabled()) {
			g2.setPaint(Color.WHITE);
			g2.drawString(text, progressBar.getWidth() / 2 + textPoint.x + 1, progressBar.getHeight() / 2 + textPoint.y + 1);
		}
		g2.setPaint(progressBar.isEnabled() ? progressBar.getForeground() : com2.SwingColors.disabledText);
		g2.drawString(text, progressBar.getWidth() / 2 + textPoint.x, progressBar.getHeight() / 2 + textPoint.y);
		if (progressBar.getOrientation() == SwingConstants.VERTICAL) {
			g2.rotate((Math.PI / 2) * (progressBar.getComponentOrientation().isLeftToRight() ? 1 : -1));
		}
	}

	private void paintTrack(JComponent c, Graphics2D g2) {
		Shape trackShape = createTrackShape(c);
		if (c.isEnabled()) {
			GraphicsState.paintShade(g2, trackShape, com2.SwingColors.shadow, borderWidth);
		}
		if (progressBar.getOrientation() == SwingConstants.HORIZONTAL) {
			g2.setPaint(new GradientPaint(0.0F, borderWidth, trackStartColor, 0.0F, c.getHeight() - borderWidth, trackEndColor));
		} else {
			g2.setPaint(new GradientPaint(borderWidth, 0.0F, trackStartColor, c.getWidth() - borderWidth, 0.0F, trackEndColor));
		}
		g2.fill(trackShape);
		g2.setPaint(c.isEnabled() ? borderColor : disabledBorderColor);
		g2.draw(trackShape);
	}

	private Shape createTrackShape(JComponent c) {
		if (cornerRadius > 0) {
			return new RoundRectangle2D.Double(borderWidth, borderWidth, c.getWidth() - borderWidth * 2 - 1, c.getHeight() - borderWidth * 2 - 1,
					cornerRadius * 2, cornerRadius * 2);
		}
		return new Rectangle2D.Double(borderWidth, borderWidth, c.getWidth() - borderWidth * 2 - 1, c.getHeight() - borderWidth * 2 - 1);
	}

	private Shape createFillShape(JComponent c) {
		int fillLength = computeFillLength();
		if (progressBar.getOrientation() == SwingConstants.HORIZONTAL) {
			return innerRadius > 0
					? new RoundRectangle2D.Double((double) (borderWidth * 2), (double) (borderWidth * 2), (double) (fillLength - 1),
							(double) (c.getHeight() - borderWidth * 4 - 1), (double) (innerRadius * 2), (double) (innerRadius * 2))
					: new Rectangle2D.Double((double) (borderWidth * 2), (double) (borderWidth * 2), (double) (fillLength - 1),
							(double) (c.getHeight() - borderWidth * 4 - 1));
		}
		if (progressBar.getComponentOrientation().isLeftToRight()) {
			return innerRadius > 0
					? new RoundRectangle2D.Double((double) (borderWidth * 2), (double) (c.getHeight() - fillLength - borderWidth * 2),
							(double) (c.getWidth() - borderWidth * 4 - 1), (double) (fillLength - 1), (double) (innerRadius * 2), (double) (innerRadius * 2))
					: new Rectangle2D.Double((double) (borderWidth * 2), (double) (c.getHeight() - fillLength - borderWidth * 2),
							(double) (c.getWidth() - borderWidth * 4 - 1), (double) (fillLength - 1));
		}
		return innerRadius > 0
				? new RoundRectangle2D.Double((double) (borderWidth * 2), (double) (borderWidth * 2), (double) (c.getWidth() - borderWidth * 4 - 1),
						(double) (fillLength - 1), (double) (innerRadius * 2), (double) (innerRadius * 2))
				: new Rectangle2D.Double((double) (borderWidth * 2), (double) (borderWidth * 2), (double) (c.getWidth() - borderWidth * 4 - 1),
						(double) (fillLength - 1));
	}

	private int computeFillLength() {
		if (progressBar.isIndeterminate()) {
			if (progressBar.getOrientation() == SwingConstants.HORIZONTAL) {
				return progressBar.getWidth() - borderWidth * 4;
			}
			return progressBar.getHeight() - borderWidth * 4;
		}
		if (progressBar.getOrientation() == SwingConstants.HORIZONTAL) {
			return (int) ((progressBar.getWidth() - borderWidth * 4)
					* ((float) (progressBar.getValue() - progressBar.getMinimum()) / (progressBar.getMaximum() - progressBar.getMinimum())));
		}
		return (int) ((progressBar.getHeight() - borderWidth * 4)
				* ((float) (progressBar.getValue() - progressBar.getMinimum()) / (progressBar.getMaximum() - progressBar.getMinimum())));
	}

	private GeneralPath createStripePath(JComponent c) {
		GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD);
		path.moveTo(borderWidth * 2 - 40, c.getHeight() - borderWidth - 1);
		path.lineTo(borderWidth * 2 - 20, borderWidth);
		path.lineTo(borderWidth * 2, borderWidth);
		path.lineTo(borderWidth * 2 - 20, c.getHeight() - borderWidth - 1);
		path.closePath();
		return path;
	}

	static JProgressBar getProgressBar(GradientProgressBarUI ui) {
		return ui.progressBar;
	}

	static void startAnimationFor(GradientProgressBarUI ui, JProgressBar bar) {
		ui.startAnimation(bar);
	}

	static JProgressBar getProgressBarForPaint(GradientProgressBarUI ui) {
		return ui.progressBar;
	}

	static JProgressBar getProgressBarForAnimation(GradientProgressBarUI ui) {
		return ui.progressBar;
	}

	static int getAnimationOffset(GradientProgressBarUI ui) {
		return ui.animationOffset;
	}

	static int nextAnimationOffset(GradientProgressBarUI ui) {
		return ui.animationOffset++;
	}

	static int setAnimationOffset(GradientProgressBarUI ui, int offset) {
		return ui.animationOffset = offset;
	}

	static int computeFillLengthFor(GradientProgressBarUI ui) {
		return ui.computeFillLength();
	}

	static int advanceAnimationOffset(GradientProgressBarUI ui, int delta) {
		return ui.animationOffset += delta;
	}

	private static final String[] encodedStrings;

	private static final String[] decodedStrings;

	static {
		// The string table is stored as length-prefixed segments in two chunks, each XORed with its own key.
		int[] masks = { 67, 37, 104, 64, 14, 126, 110 };
		String[] strings = new String[5];
		int count = 0;
		String data = "";
		int dataLength = "".length();
		char segmentLength = '\u0007';
		int position = -1;
		int key = 41;
		boolean lastChunk = false;
		while (true) {
			position++;
			char[] chars = data.substring(position, position + segmentLength).toCharArray();
			int i = 0;
			do {
				chars[i] = (char) (chars[i] ^ (key ^ masks[i % 7]));
				i++;
			} while (i < chars.length);
			strings[count++] = new String(chars).intern();
			if ((position += segmentLength) < dataLength) {
				segmentLength = data.charAt(position);
				continue;
			}
			if (lastChunk) {
				break;
			}
			data = "";
			dataLength = "".length();
			segmentLength = '\u0019';
			position = -1;
			key = 108;
			lastChunk = true;
		}
		encodedStrings = strings;
		decodedStrings = new String[5];
		shiftTransform = new AffineTransform();
		shiftTransform.translate(40.0, 0.0);
	}

	// Decodes a table entry once and caches it; the entry's first char picks the seed from the substitution table.
	private static String decodeString(int id, int key) {
		int index = (id ^ 0x1571) & 0xFFFF;
		if (decodedStrings[index] == null) {
			char[] chars = encodedStrings[index].toCharArray();
			int tableValue;
			switch (chars[0] & 0xFF) {
		case 0:
			tableValue = 248;
			break;

		case 1:
			tableValue = 166;
			break;

		case 2:
			tableValue = 75;
			break;

		case 3:
			tableValue = 31;
			break;

		case 4:
			tableValue = 150;
			break;

		case 5:
			tableValue = 17;
			break;

		case 6:
			tableValue = 10;
			break;

		case 7:
			tableValue = 203;
			break;

		case 8:
			tableValue = 45;
			break;

		case 9:
			tableValue = 117;
			break;

		case 10:
			tableValue = 137;
			break;

		case 11:
			tableValue = 13;
			break;

		case 12:
			tableValue = 185;
			break;

		case 13:
			tableValue = 93;
			break;

		case 14:
			tableValue = 194;
			break;

		case 15:
			tableValue = 119;
			break;

		case 16:
			tableValue = 234;
			break;

		case 17:
			tableValue = 148;
			break;

		case 18:
			tableValue = 168;
			break;

		case 19:
			tableValue = 177;
			break;

		case 20:
			tableValue = 193;
			break;

		case 21:
			tableValue = 174;
			break;

		case 22:
			tableValue = 108;
			break;

		case 23:
			tableValue = 63;
			break;

		case 24:
			tableValue = 39;
			break;

		case 25:
			tableValue = 128;
			break;

		case 26:
			tableValue = 145;
			break;

		case 27:
			tableValue = 49;
			break;

		case 28:
			tableValue = 136;
			break;

		case 29:
			tableValue = 105;
			break;

		case 30:
			tableValue = 243;
			break;

		case 31:
			tableValue = 100;
			break;

		case 32:
			tableValue = 66;
			break;

		case 33:
			tableValue = 244;
			break;

		case 34:
			tableValue = 73;
			break;

		case 35:
			tableValue = 25;
			break;

		case 36:
			tableValue = 116;
			break;

		case 37:
			tableValue = 44;
			break;

		case 38:
			tableValue = 200;
			break;

		case 39:
			tableValue = 202;
			break;

		case 40:
			tableValue = 110;
			break;

		case 41:
			tableValue = 2;
			break;

		case 42:
			tableValue = 153;
			break;

		case 43:
			tableValue = 54;
			break;

		case 44:
			tableValue = 52;
			break;

		case 45:
			tableValue = 124;
			break;

		case 46:
			tableValue = 138;
			break;

		case 47:
			tableValue = 109;
			break;

		case 48:
			tableValue = 152;
			break;

		case 49:
			tableValue = 154;
			break;

		case 50:
			tableValue = 221;
			break;

		case 51:
			tableValue = 242;
			break;

		case 52:
			tableValue = 170;
			break;

		case 53:
			tableValue = 237;
			break;

		case 54:
			tableValue = 142;
			break;

		case 55:
			tableValue = 163;
			break;

		case 56:
			tableValue = 20;
			break;

		case 57:
			tableValue = 127;
			break;

		case 58:
			tableValue = 228;
			break;

		case 59:
			tableValue = 159;
			break;

		case 60:
			tableValue = 58;
			break;

		case 61:
			tableValue = 4;
			break;

		case 62:
			tableValue = 68;
			break;

		case 63:
			tableValue = 236;
			break;

		case 64:
			tableValue = 215;
			break;

		case 65:
			tableValue = 92;
			break;

		case 66:
			tableValue = 55;
			break;

		case 67:
			tableValue = 214;
			break;

		case 68:
			tableValue = 135;
			break;

		case 69:
			tableValue = 82;
			break;

		case 70:
			tableValue = 107;
			break;

		case 71:
			tableValue = 149;
			break;

		case 72:
			tableValue = 180;
			break;

		case 73:
			tableValue = 26;
			break;

		case 74:
			tableValue = 96;
			break;

		case 75:
			tableValue = 8;
			break;

		case 76:
			tableValue = 102;
			break;

		case 77:
			tableValue = 48;
			break;

		case 78:
			tableValue = 21;
			break;

		case 79:
			tableValue = 99;
			break;

		case 80:
			tableValue = 169;
			break;

		case 81:
			tableValue = 15;
			break;

		case 82:
			tableValue = 61;
			break;

		case 83:
			tableValue = 192;
			break;

		case 84:
			tableValue = 74;
			break;

		case 85:
			tableValue = 146;
			break;

		case 86:
			tableValue = 34;
			break;

		case 87:
			tableValue = 118;
			break;

		case 88:
			tableValue = 9;
			break;

		case 89:
			tableValue = 89;
			break;

		case 90:
			tableValue = 97;
			break;

		case 91:
			tableValue = 249;
			break;

		case 92:
			tableValue = 104;
			break;

		case 93:
			tableValue = 7;
			break;

		case 94:
			tableValue = 18;
			break;

		case 95:
			tableValue = 245;
			break;

		case 96:
			tableValue = 182;
			break;

		case 97:
			tableValue = 51;
			break;

		case 98:
			tableValue = 115;
			break;

		case 99:
			tableValue = 130;
			break;

		case 100:
			tableValue = 210;
			break;

		case 101:
			tableValue = 27;
			break;

		case 102:
			tableValue = 155;
			break;

		case 103:
			tableValue = 233;
			break;

		case 104:
			tableValue = 207;
			break;

		case 105:
			tableValue = 122;
			break;

		case 106:
			tableValue = 87;
			break;

		case 107:
			tableValue = 62;
			break;

		case 108:
			tableValue = 184;
			break;

		case 109:
			tableValue = 29;
			break;

		case 110:
			tableValue = 53;
			break;

		case 111:
			tableValue = 158;
			break;

		case 112:
			tableValue = 126;
			break;

		case 113:
			tableValue = 172;
			break;

		case 114:
			tableValue = 125;
			break;

		case 115:
			tableValue = 223;
			break;

		case 116:
			tableValue = 139;
			break;

		case 117:
			tableValue = 129;
			break;

		case 118:
			tableValue = 218;
			break;

		case 119:
			tableValue = 151;
			break;

		case 120:
			tableValue = 144;
			break;

		case 121:
			tableValue = 247;
			break;

		case 122:
			tableValue = 28;
			break;

		case 123:
			tableValue = 22;
			break;

		case 124:
			tableValue = 254;
			break;

		case 125:
			tableValue = 70;
			break;

		case 126:
			tableValue = 178;
			break;

		case 127:
			tableValue = 217;
			break;

		case 128:
			tableValue = 65;
			break;

		case 129:
			tableValue = 251;
			break;

		case 130:
			tableValue = 196;
			break;

		case 131:
			tableValue = 23;
			break;

		case 132:
			tableValue = 50;
			break;

		case 133:
			tableValue = 238;
			break;

		case 134:
			tableValue = 191;
			break;

		case 135:
			tableValue = 156;
			break;

		case 136:
			tableValue = 188;
			break;

		case 137:
			tableValue = 64;
			break;

		case 138:
			tableValue = 147;
			break;

		case 139:
			tableValue = 57;
			break;

		case 140:
			tableValue = 33;
			break;

		case 141:
			tableValue = 255;
			break;

		case 142:
			tableValue = 252;
			break;

		case 143:
			tableValue = 84;
			break;

		case 144:
			tableValue = 112;
			break;

		case 145:
			tableValue = 42;
			break;

		case 146:
			tableValue = 209;
			break;

		case 147:
			tableValue = 197;
			break;

		case 148:
			tableValue = 80;
			break;

		case 149:
			tableValue = 113;
			break;

		case 150:
			tableValue = 175;
			break;

		case 151:
			tableValue = 72;
			break;

		case 152:
			tableValue = 6;
			break;

		case 153:
			tableValue = 250;
			break;

		case 154:
			tableValue = 219;
			break;

		case 155:
			tableValue = 40;
			break;

		case 156:
			tableValue = 91;
			break;

		case 157:
			tableValue = 220;
			break;

		case 158:
			tableValue = 211;
			break;

		case 159:
			tableValue = 241;
			break;

		case 160:
			tableValue = 225;
			break;

		case 161:
			tableValue = 201;
			break;

		case 162:
			tableValue = 181;
			break;

		case 163:
			tableValue = 205;
			break;

		case 164:
			tableValue = 187;
			break;

		case 165:
			tableValue = 1;
			break;

		case 166:
			tableValue = 30;
			break;

		case 167:
			tableValue = 78;
			break;

		case 168:
			tableValue = 36;
			break;

		case 169:
			tableValue = 14;
			break;

		case 170:
			tableValue = 186;
			break;

		case 171:
			tableValue = 59;
			break;

		case 172:
			tableValue = 114;
			break;

		case 173:
			tableValue = 19;
			break;

		case 174:
			tableValue = 222;
			break;

		case 175:
			tableValue = 213;
			break;

		case 176:
			tableValue = 103;
			break;

		case 177:
			tableValue = 11;
			break;

		case 178:
			tableValue = 246;
			break;

		case 179:
			tableValue = 171;
			break;

		case 180:
			tableValue = 83;
			break;

		case 181:
			tableValue = 164;
			break;

		case 182:
			tableValue = 16;
			break;

		case 183:
			tableValue = 216;
			break;

		case 184:
			tableValue = 230;
			break;

		case 185:
			tableValue = 227;
			break;

		case 186:
			tableValue = 77;
			break;

		case 187:
			tableValue = 41;
			break;

		case 188:
			tableValue = 212;
			break;

		case 189:
			tableValue = 111;
			break;

		case 190:
			tableValue = 231;
			break;

		case 191:
			tableValue = 195;
			break;

		case 192:
			tableValue = 133;
			break;

		case 193:
			tableValue = 160;
			break;

		case 194:
			tableValue = 67;
			break;

		case 195:
			tableValue = 131;
			break;

		case 196:
			tableValue = 5;
			break;

		case 197:
			tableValue = 232;
			break;

		case 198:
			tableValue = 81;
			break;

		case 199:
			tableValue = 46;
			break;

		case 200:
			tableValue = 32;
			break;

		case 201:
			tableValue = 132;
			break;

		case 202:
			tableValue = 204;
			break;

		case 203:
			tableValue = 88;
			break;

		case 204:
			tableValue = 173;
			break;

		case 205:
			tableValue = 179;
			break;

		case 206:
			tableValue = 161;
			break;

		case 207:
			tableValue = 253;
			break;

		case 208:
			tableValue = 183;
			break;

		case 209:
			tableValue = 38;
			break;

		case 210:
			tableValue = 43;
			break;

		case 211:
			tableValue = 224;
			break;

		case 212:
			tableValue = 235;
			break;

		case 213:
			tableValue = 123;
			break;

		case 214:
			tableValue = 165;
			break;

		case 215:
			tableValue = 86;
			break;

		case 216:
			tableValue = 94;
			break;

		case 217:
			tableValue = 106;
			break;

		case 218:
			tableValue = 189;
			break;

		case 219:
			tableValue = 162;
			break;

		case 220:
			tableValue = 56;
			break;

		case 221:
			tableValue = 101;
			break;

		case 222:
			tableValue = 12;
			break;

		case 223:
			tableValue = 90;
			break;

		case 224:
			tableValue = 79;
			break;

		case 225:
			tableValue = 71;
			break;

		case 226:
			tableValue = 229;
			break;

		case 227:
			tableValue = 69;
			break;

		case 228:
			tableValue = 24;
			break;

		case 229:
			tableValue = 157;
			break;

		case 230:
			tableValue = 240;
			break;

		case 231:
			tableValue = 98;
			break;

		case 232:
			tableValue = 47;
			break;

		case 233:
			tableValue = 190;
			break;

		case 234:
			tableValue = 206;
			break;

		case 235:
			tableValue = 95;
			break;

		case 236:
			tableValue = 239;
			break;

		case 237:
			tableValue = 76;
			break;

		case 238:
			tableValue = 0;
			break;

		case 239:
			tableValue = 60;
			break;

		case 240:
			tableValue = 208;
			break;

		case 241:
			tableValue = 226;
			break;

		case 242:
			tableValue = 85;
			break;

		case 243:
			tableValue = 37;
			break;

		case 244:
			tableValue = 198;
			break;

		case 245:
			tableValue = 199;
			break;

		case 246:
			tableValue = 120;
			break;

		case 247:
			tableValue = 3;
			break;

		case 248:
			tableValue = 143;
			break;

		case 249:
			tableValue = 176;
			break;

		case 250:
			tableValue = 167;
			break;

		case 251:
			tableValue = 141;
			break;

		case 252:
			tableValue = 134;
			break;

		case 253:
			tableValue = 140;
			break;

		case 254:
			tableValue = 121;
			break;

		default:
			tableValue = 35;
			break;

			}
			int seed = tableValue;
			int keyBits = key;
			int evenMask = (keyBits & 0xFF) - seed;

			if (evenMask < 0) {
				evenMask += 256;
			}

			int oddMask = ((keyBits & 0xFFFF) >>> 8) - seed;

			if (oddMask < 0) {
				oddMask += 256;
			}

			for (int i = 0; i < chars.length; i++) {
				int parity = i % 2;

				if (parity == 0) {
					chars[i] = (char) (chars[i] ^ evenMask);
					evenMask = ((evenMask >>> 3) | (evenMask << 5)) ^ chars[i];
					evenMask &= 255;
				} else {
					chars[i] = (char) (chars[i] ^ oddMask);
					oddMask = ((oddMask >>> 3) | (oddMask << 5)) ^ chars[i];
					oddMask &= 255;
				}
			}

			decodedStrings[index] = new String(chars).intern();
		}

		return decodedStrings[index];
	}}
