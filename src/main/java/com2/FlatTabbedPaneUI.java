/*
 * Paints a tabbed pane in a flat gray style by replacing the Basic look-and-feel's painting of the
 * tab area, tab frames, tab text and content border. paintTabArea walks the tab runs, paints each
 * visible unselected tab through paintSingleTab, then paints the selected tab last. paintSingleTab
 * draws the frame with paintTabFrame, lays out the label, then draws icon and text. Every painting
 * method reads a shared paint state from TabbedPane; when it is null, loops stop after one pass,
 * selected and unselected branches both run, and switch cases fall through.
 */
package com2;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicTabbedPaneUI;
import javax.swing.text.View;

import m.ChartSegment;

public class FlatTabbedPaneUI extends BasicTabbedPaneUI {

	/**
	 * Gray used for tab edges and the content border's top line.
	 */
	private final Color borderColor = new Color(0xa5, 0xa5, 0xa5);
	/**
	 * Near-white drawn just inside tab edges and below the content border line.
	 */
	private final Color highlightColor = new Color(0xf8, 0xf8, 0xf8);

	/**
	 * Swing calls this static factory to build the delegate, so each pane gets its own instance.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new FlatTabbedPaneUI();
	}

	@Override
	protected void paintTabArea(Graphics g, int tabPlacement, int selectedIndex) {
		Graphics2D g2 = (Graphics2D) g;
		// a null paint state stops both loops after their first pass
		int[] paintState = TabbedPane.getPaintState();

		int tabCount = tabPane.getTabCount();

		Rectangle iconRect = new Rectangle(), textRect = new Rectangle();
		Rectangle clipRect = g.getClipBounds();
		int selectedRun = -1;
		int selectedTabAt = -1;
		int selectedTabNum = -1;

		for (int i = runCount - 1; i >= 0; i--) {
			int start = tabRuns[i];
			// The last run wraps to tabRuns[0], which is 0, so its end becomes tabCount - 1.
			// Example: runCount 2, tabRuns {0,3}, tabCount 5 gives i=1 as tabs 3..4 and i=0 as
			// tabs 0..2.
			int next = tabRuns[i == (runCount - 1) ? 0 : i + 1];
			int end = (next != 0 ? next - 1 : tabCount - 1);

			for (int j = start; j <= end; j++) {
				Rectangle rect = rects[j];
				// The selected tab is skipped here so it can be painted after all others and
				// overlay them; tabs outside the clip are not drawn.
				if (j != selectedIndex && rect.intersects(clipRect)) {
					paintSingleTab(g2, tabPlacement, rects, (runCount - 1) - i, j - start, end - start + 1, j, iconRect, textRect);
				}
				if (j == selectedIndex) {
					selectedRun = (runCount - 1) - i;
					selectedTabAt = j - start;
					selectedTabNum = end - start + 1;
				}
				if (paintState == null) {
					break;
				}
			}
			if (paintState == null) {
				break;
			}
		}

		// selectedIndex is -1 when no tab is selected, so nothing more is painted.
		if (selectedIndex >= 0 && rects[selectedIndex].intersects(clipRect)) {
			paintSingleTab(g2, tabPlacement, rects, selectedRun, selectedTabAt, selectedTabNum, selectedIndex, iconRect, textRect);
		}
	}

	/**
	 * run counts from 0 in painting order, tabAt is the zero-based position in that run, tabNum is
	 * the run length; iconR and textR are reused and filled by layoutLabel.
	 */
	protected void paintSingleTab(Graphics2D g, int tabPlacement, Rectangle[] rects, int run, int tabAt, int tabNum, int idx, Rectangle iconR, Rectangle textR) {

		Rectangle rect = rects[idx];

		// Selection is read from the pane rather than from the caller's selectedIndex.
		boolean selected = (tabPane.getSelectedIndex() == idx);
		paintTabFrame(g, tabPlacement, run, tabAt, tabNum, idx, rect.x, rect.y, rect.width, rect.height, selected);

		String title = tabPane.getTitleAt(idx);
		Font font = tabPane.getFont();
		FontMetrics metrics = ComponentHelper.getFontMetrics(tabPane, g, font);
		Icon icon = getIconForTab(idx);

		layoutLabel(tabPlacement, metrics, idx, title, icon, rect, iconR, textR, selected);

		// A tab with its own component gets only the frame here.
		if (tabPane.getTabComponentAt(idx) != null) {
		}
		else {
			paintIcon(g, tabPlacement, idx, icon, iconR, selected);

			paintText(g, tabPlacement, font, metrics, idx, title, textR, selected);
		}
	}

	@Override
	protected void paintText(Graphics g, int tabPlacement, Font font, FontMetrics metrics, int tabIndex, String title, Rectangle textRect, boolean isSelected) {
		// Hints are saved here and restored at the end so changes made while drawing text do not
		// carry into later painting.
		Map<?, ?> hints = ComponentHelper.saveHints(g);
		int[] paintState = TabbedPane.getPaintState();
		g.setFont(font);

		View v = getTextViewForTab(tabIndex);
		// HTML titles have a View, which paints itself into textRect.
		if (v != null) {
			// html
			v.paint(g, textRect);
		}
		if (v == null || paintState == null) {
			// plain text
			int mnemIndex = tabPane.getDisplayedMnemonicIndexAt(tabIndex);

			boolean enabled = tabPane.isEnabled() && tabPane.isEnabledAt(tabIndex);
			if (enabled) {
				Color fg = tabPane.getForegroundAt(tabIndex);
				// Only a look-and-feel default foreground is replaced on a selected tab; a color
				// set by the application is kept.
				if (isSelected && (fg instanceof UIResource)) {
					Color selectedFG = UIManager.getColor(foregroundKey);
					if (selectedFG != null) {
						fg = selectedFG;
					}
				}
				g.setColor(fg);
				// The baseline is textRect.y plus the ascent because strings are drawn from their
				// baseline.
				ComponentHelper.drawMnemonicString(g, title, mnemIndex, textRect.x, textRect.y + metrics.getAscent());
			}
			// Disabled text is drawn twice, a brighter copy and then a darker copy one pixel up
			// and left, giving an embossed look.
			if (!enabled || paintState == null) { // tab disabled
				g.setColor(tabPane.getBackgroundAt(tabIndex).brighter());
				ComponentHelper.drawMnemonicString(g, title, mnemIndex, textRect.x, textRect.y + metrics.getAscent());
				g.setColor(tabPane.getBackgroundAt(tabIndex).darker());
				ComponentHelper.drawMnemonicString(g, title, mnemIndex, textRect.x - 1, textRect.y + metrics.getAscent() - 1);
			}
		}
		ComponentHelper.restoreHints(g, hints);
	}

	protected void paintTabFrame(Graphics2D g, int tabPlacement, int run, int tabAt, int tabNum, int idx, int x, int y, int w, int h, boolean selected) {
		int[] paintState = TabbedPane.getPaintState();

		// Selected tabs fill from white down to a light gray, inset one pixel at each side.
		if (selected) {
			Color dark232 = new Color(0xe8, 0xe8, 0xe8);
			g.setPaint(new GradientPaint(x, y, Color.WHITE, x, y + h, dark232));
			g.fillRect(x + 1, y, w - 2, h);
		}
		if (!selected || paintState == null) {

			Color light = new Color(226, 226, 226);
			Color dark = new Color(205, 205, 205);
			g.setPaint(new GradientPaint(x, y, light, x, y + h, dark));
			g.fillRect(x, y, w, h);
		}

		// Runs after run 0 get a top border line.
		boolean moreThanOne = (run > 0);
		// False only for the last tab of a run when there are several runs. Example: tabNum 4,
		// tabAt 3 gives false, so no right edge is drawn.
		boolean lastIsFull = (runCount == 1) || tabAt < tabNum - 1;

		if (selected) {

			g.setColor( borderColor);
			// top
			if (moreThanOne) g.drawLine(x, y, x + w - 1, y);

			// right
			if (lastIsFull) {
				g.drawLine(x + w - 1, y, x + w - 1, y + h - 2);
			}

			// left
			int x2, y2, w2, h2;
			
			g.setColor(highlightColor);
			g.drawLine(x, y + 1, x, y + h - 1);
			
			x2 = x + 1;
			y2 = y + (moreThanOne ? 1 : 0);
			// w2 and h2 hold end coordinates, not sizes.
			w2 = x + w - (lastIsFull ? 2 : 1);
			h2 = y + (moreThanOne ? 1 : 0);

			g.drawLine( x2, y2, w2,h2);
			
			x2 = x + w - (lastIsFull ? 2 : 1);
			y2 = y + 1;
			w2 = x + w - (lastIsFull ? 2 : 1);
			h2 = y + h - 1;
			g.drawLine( x2, y2, w2,h2);

		}
		
		if (!selected || paintState == null) { // unselected
			// Run 0 gets a lighter gray top line instead of the border color.
			if (run == 0) {
				g.setPaint(new Color(0xbf, 0xbf, 0xbf));
				g.drawLine(x, y, x + w - 1, y);
			}
			g.setPaint(new Color(0xbf, 0xbf, 0xbf));
			g.drawLine(x, y + h - 1, x + w - 1, y + h - 1);
			g.setPaint(new Color(200, 200, 200));
			g.drawLine(x, y + h - 2, x + w - 1, y + h - 2);

			g.setColor(borderColor);
			// top
			if (moreThanOne) g.drawLine(x, y, + x + w - 1, y);

			// right
			if (lastIsFull) {
				g.drawLine(x + w - 1, y, x + w - 1, y + h - 1);
			}

			if (moreThanOne) {
				g.setPaint(highlightColor);
				g.drawLine(x, y + 1, x + w - 2, y + 1);
			}
		}

		// While ChartSegment.current() is non-null, the shared paint state is replaced with a
		// fresh one-element array.
		if (ChartSegment.current() != null) {
			TabbedPane.setPaintState(new int[1]);
		}

	}

	@Override
	protected void paintContentBorder(Graphics g, int tabPlacement, int selectedIndex) {
		int width = tabPane.getWidth();
		Insets insets = tabPane.getInsets();
		int[] paintState = TabbedPane.getPaintState();

		int x = insets.left;
		int y = insets.top;
		int w = width - insets.right - insets.left;

		// with a null paint state each case falls through to the next
		switch (tabPlacement) {
			// The content area starts past the tab area. Example: insets.left 2 and a tab area 80
			// wide give x 82 and w reduced by 80.
			case LEFT: x += calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
				w -= (x - insets.left);
				if (paintState != null) {
					break;
				}
				ChartSegment.setLabels(new String[1]);
			// With tabs on the right only the width shrinks.
			case RIGHT: w -= calculateTabAreaWidth(tabPlacement, runCount, maxTabWidth);
				if (paintState != null) {
					break;
				}
			case BOTTOM:
				if (paintState != null) {
					break;
				}
			case TOP:
			// Top placement moves y below the tab area.
			default: y += calculateTabAreaHeight(tabPlacement, runCount, maxTabHeight);
		}

		// RIGHT and BOTTOM fall into the same block, so every placement draws the same strip at y.
		switch (tabPlacement) {
			case RIGHT:
			case BOTTOM: {
			}
			case TOP:
			case LEFT:
			default: {
				Graphics2D g2 = (Graphics2D) g;
				Color dark232 = new Color(0xE8, 0xE8, 0xE8);
				Color dark230 = new Color(0xE6, 0xE6, 0xE6);
				// Three-pixel gradient strip directly under the border line.
				g2.setPaint(new GradientPaint(x, y + 1, dark232, x, y + 3, dark230));
				g.fillRect(x, y + 1, w, 3);
				g2.setPaint(borderColor);
				g2.drawLine(x, y, x + w, y);
				g2.setPaint(highlightColor);
				// left and right
				g2.drawLine(x, y + 1, x, y + 3);
				g2.drawLine(x + w - 1, y + 1, x + w - 1, y + 3);
				// white line below the border
				g2.drawLine(x, y + 1, x + w, y + 1);
				g2.setPaint(new Color(0xB8, 0xB8, 0xB8));
				// A darker line at y + 4 closes the strip from below.
				g2.drawLine(x, y + 4, x + w, y + 4);

			}
				break;
		}
	}

	/**
	 * Key looked up in UIManager for the selected tab's foreground.
	 */
	private static final String foregroundKey = ("").intern();
}
