/*
 * Paints a Swing table header with a vertical gradient background, a rule line along its top and
 * bottom edges, and separator lines on either side of each header cell. installUI sets a client
 * property on the header and installs a HeaderCellRenderer that is given this UI. paint fills the
 * background, walks the columns inside the clip rectangle and hands each one to paintHeaderCell,
 * then paints any dragged column last so it lies over its neighbours. The drawColumnSeparators
 * flag is per-instance state that paintHeaderCell reads on every cell.
 */
package com2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableHeaderUI;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import m.ChartSegment;

public class GradientTableHeaderUI extends BasicTableHeaderUI {
   /**
    * These four colors are assigned once from BorderDefaults in the static initializer, so later
    * reassignment of those BorderDefaults fields is not seen here.
    */
   public static final Color topLineColor;
   public static final Color bottomLineColor;
   public static final Color gradientStartColor;
   public static final Color gradientEndColor;
   /**
    * True by default and changed only through setDrawColumnSeparators; when false, paintHeaderCell
    * draws neither the leading nor the trailing separator.
    */
   boolean drawColumnSeparators = true;
   /**
    * Name of the client property that installUI sets to Boolean.TRUE on the header; its text is
    * produced by the static initializer.
    */
   private static final String headerPropertyKey;

   // Decodes the client property key installed on the header.
   static {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int end = length;
      char[] buffer = chars;
      int seed = 19;
      int state;
      // A small state machine: state 0 rewrites one character, state 1 checks whether every
      // character is done; a string of one character or none starts in state 0.
      if (length <= 1) {
         state = 0;
      } else {
         state = 1;
      }
      String key;
      while (true) {
         if (state == 0) {
            int xorKey = seed;
            char[] target = buffer;
            int position = index;
            while (true) {
               char current = target[position];
               int mask;
               // The mask cycles with the index modulo 7, so index 8 gives 8 % 7 = 1 and mask 89;
               // the character is then XORed with seed ^ mask.
               switch (index % 7) {
                  case 0:
                     mask = 73;
                     break;
                  case 1:
                     mask = 89;
                     break;
                  case 2:
                     mask = 10;
                     break;
                  case 3:
                     mask = 125;
                     break;
                  case 4:
                     mask = 43;
                     break;
                  case 5:
                     mask = 116;
                     break;
                  default:
                     mask = 40;
                     break;
               }
               target[position] = (char) (current ^ (xorKey ^ mask));
               index++;
               // seed is fixed at 19, so this inner loop always exits after a single character.
               if (seed != 0) {
                  break;
               }
               xorKey = seed;
               target = buffer;
               position = seed;
            }
            state = 1;
            continue;
         }
         // Once index reaches the string length the rewritten buffer is interned and becomes the
         // key.
         if (end <= index) {
            key = new String(buffer).intern();
            break;
         }
         state = 0;
      }
      headerPropertyKey = key;
      topLineColor = BorderDefaults.hoverColor;
      bottomLineColor = BorderDefaults.pressedColor;
      gradientStartColor = BorderDefaults.trackColor;
      gradientEndColor = BorderDefaults.thumbColor;
   }

   /**
    * Each header gets its own UI instance, so the separator flag is never shared between headers.
    */
   public static ComponentUI createUI(JComponent component) {
      return new GradientTableHeaderUI();
   }

   @Override
   public void installUI(JComponent component) {
      super.installUI(component);
      ComponentHelper.configure(this.header);
      LookAndFeel.installProperty(this.header, headerPropertyKey, Boolean.TRUE);
      // The renderer is given this UI; it serves every column whose TableColumn has no header
      // renderer of its own.
      this.header.setDefaultRenderer(new HeaderCellRenderer(this));
   }

   @Override
   public void paint(Graphics g, JComponent component) {
      // Read once per paint; after each painted column the loops stop early if it is non-null.
      ChartSegment[] markers = ResourceLoader.getMarkers();
      Graphics2D g2 = (Graphics2D) g;
      // The start and end x are equal, so the gradient runs vertically; for a 24-pixel header it
      // spans from y=1 to y=23.
      Paint paint = createGradientPaint(0, 1, 0, this.header.getHeight() - 1);
      g2.setPaint(paint);
      // The background is filled only when opaque, but the top and bottom rules below are drawn
      // either way.
      if (component.isOpaque()) {
         g2.fillRect(0, 0, this.header.getWidth(), this.header.getHeight());
      }
      try {
         g2.setColor(topLineColor);
         g2.drawLine(0, 0, this.header.getWidth(), 0);
         g2.setPaint(bottomLineColor);
         g2.drawLine(0, this.header.getHeight() - 1, this.header.getWidth(), this.header.getHeight() - 1);
         // With no columns only the background and the two rules are drawn.
         if (this.header.getColumnModel().getColumnCount() <= 0) {
            return;
         }
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
      boolean leftToRight = this.header.getComponentOrientation().isLeftToRight();
      Rectangle clip = g.getClipBounds();
      Point left = clip.getLocation();
      // The last pixel column inside the clip; with clip x=10 and width 50 this is x=59.
      Point right = new Point(clip.x + clip.width - 1, clip.y);
      TableColumnModel cm = this.header.getColumnModel();
      Point minPoint;
      try {
         minPoint = leftToRight ? left : right;
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
      // In right-to-left order column 0 sits at the right edge, so the clip's right corner yields
      // the lowest index.
      int cMin = this.header.columnAtPoint(minPoint);
      Point maxPoint;
      try {
         maxPoint = leftToRight ? right : left;
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
      int cMax = this.header.columnAtPoint(maxPoint);
      // columnAtPoint returns -1 past the last column, so a clip wider than the columns is clamped
      // to the full index range.
      if (cMin == -1) {
         cMin = 0;
      }
      if (cMax == -1) {
         cMax = cm.getColumnCount() - 1;
      }
      TableColumn draggedColumn = this.header.getDraggedColumn();
      int firstColumn;
      try {
         firstColumn = leftToRight ? cMin : cMax;
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
      // Starts at the leftmost visible cell; its x moves right by each column's width as the loops
      // advance.
      Rectangle cellRect = this.header.getHeaderRect(firstColumn);
      paintColumns: {
         if (leftToRight) {
            int column = cMin;
            while (column <= cMax) {
               TableColumn aColumn = cm.getColumn(column);
               int columnWidth = aColumn.getWidth();
               try {
                  cellRect.width = columnWidth;
                  // The dragged column is skipped here and painted after all the others at its
                  // dragged offset.
                  if (aColumn != draggedColumn) {
                     paintHeaderCell(g, cellRect, column, aColumn, draggedColumn, cm);
                  }
               } catch (ChartSegment e) {
                  throw propagateError(e);
               }
               cellRect.x += columnWidth;
               column++;
               if (markers != null) {
                  break;
               }
            }
            if (markers == null) {
               break paintColumns;
            }
         }
         // Right-to-left headers are walked from the highest index down, which still moves left to
         // right on screen.
         int column = cMax;
         while (column >= cMin) {
            TableColumn aColumn = cm.getColumn(column);
            int columnWidth = aColumn.getWidth();
            try {
               cellRect.width = columnWidth;
               if (aColumn != draggedColumn) {
                  paintHeaderCell(g, cellRect, column, aColumn, draggedColumn, cm);
               }
            } catch (ChartSegment e) {
               throw propagateError(e);
            }
            cellRect.x += columnWidth;
            column--;
            if (markers != null) {
               break;
            }
         }
      }
      // The dragged cell is shifted by the drag distance, so a rectangle at x=100 dragged by -30
      // paints at x=70.
      if (draggedColumn != null) {
         int draggedColumnIndex = findColumnIndex(draggedColumn);
         Rectangle draggedCellRect = this.header.getHeaderRect(draggedColumnIndex);
         draggedCellRect.x += this.header.getDraggedDistance();
         g2.setPaint(paint);
         paintHeaderCell(g, draggedCellRect, draggedColumnIndex, draggedColumn, draggedColumn, cm);
      }
      try {
         if (ChartSegment.getMarker() != null) {
            ResourceLoader.setMarkers(new ChartSegment[4]);
         }
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
   }

   /**
    * Uses the start color as a solid paint when the end color is null or equal to the start color;
    * otherwise it builds a two-point GradientPaint.
    */
   public static Paint createGradientPaint(int x1, int y1, int x2, int y2) {
      useSolidColor: {
         try {
            if (gradientEndColor == null) {
               break useSolidColor;
            }
            if (Equality.areEqual(gradientStartColor, gradientEndColor)) {
               break useSolidColor;
            }
         } catch (ChartSegment e) {
            throw propagateError(e);
         }
         return new GradientPaint(x1, y1, gradientStartColor, x2, y2, gradientEndColor);
      }
      return gradientStartColor;
   }

   /**
    * Draws the leading separator one pixel left of the cell in the shadow color, renders the
    * header component into the cell, then draws a trailing separator on the cell's last pixel
    * column in the highlight color.
    */
   private void paintHeaderCell(Graphics g, Rectangle cellRect, int col, TableColumn aColumn, TableColumn draggedColumn, TableColumnModel cm) {
      boolean leftToRight = this.header.getComponentOrientation().isLeftToRight();
      try {
         if (this.drawColumnSeparators) {
            g.setColor(Palette2.separatorShadow);
            // Separators are inset, running from 2 pixels below the cell top to 4 pixels above its
            // bottom.
            g.drawLine(cellRect.x - 1, cellRect.y + 2, cellRect.x - 1, cellRect.y + cellRect.height - 4);
         }
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
      // The renderer must return a JComponent, or this cast throws ClassCastException.
      JComponent component = (JComponent) this.getColumnHeaderComponent(col);
      try {
         // The header cell mirrors the table's enabled state, so a disabled table paints disabled
         // headers.
         component.setEnabled(this.header.getTable().isEnabled());
         this.rendererPane.paintComponent(g, component, this.header, cellRect.x, cellRect.y, cellRect.width, cellRect.height, true);
         if (!this.drawColumnSeparators) {
            return;
         }
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
      try {
         // No trailing separator after the last column unless it is being dragged
         if (aColumn != draggedColumn && (leftToRight ? col == cm.getColumnCount() - 1 : col == 0)) {
            return;
         }
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
      try {
         g.setColor(BorderDefaults.separatorHighlight);
         g.drawLine(cellRect.x + cellRect.width - 1, cellRect.y + 2, cellRect.x + cellRect.width - 1, cellRect.y + cellRect.height - 4);
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
   }

   /**
    * Asks the column's own header renderer, falling back to the header default, for the component
    * showing the header value; header cells are never selected and use row -1.
    */
   private Component getColumnHeaderComponent(int col) {
      TableColumn aColumn = this.header.getColumnModel().getColumn(col);
      TableCellRenderer renderer = aColumn.getHeaderRenderer();
      if (renderer == null) {
         renderer = this.header.getDefaultRenderer();
      }
      boolean hasFocus;
      try {
         // Focus is left out of the rendering while the header is painting for print.
         hasFocus = !this.header.isPaintingForPrint() && this.header.hasFocus();
      } catch (ChartSegment e) {
         throw propagateError(e);
      }
      return renderer.getTableCellRendererComponent(this.header.getTable(), aColumn.getHeaderValue(), false, hasFocus, -1, col);
   }

   /**
    * Finds the view index of a column by identity, comparing references, and returns -1 when it is
    * not found.
    */
   private int findColumnIndex(TableColumn aColumn) {
      ChartSegment[] markers = ResourceLoader.getMarkers();
      TableColumnModel cm = this.header.getColumnModel();
      int column = 0;
      while (column < cm.getColumnCount()) {
         try {
            if (cm.getColumn(column) == aColumn) {
               return column;
            }
         } catch (ChartSegment e) {
            throw propagateError(e);
         }
         column++;
         if (markers != null) {
            break;
         }
      }
      return -1;
   }

   @Override
   public Dimension getPreferredSize(JComponent c) {
      Dimension size = super.getPreferredSize(c);
      // The header is never shorter than BorderDefaults.tabWidth, while a taller preferred height
      // is kept.
      size.height = Math.max(size.height, BorderDefaults.tabWidth);
      return size;
   }

   public boolean getDrawColumnSeparators() {
      return this.drawColumnSeparators;
   }

   public void setDrawColumnSeparators(boolean aFlag) {
      this.drawColumnSeparators = aFlag;
   }

   /**
    * Returns its argument unchanged, so callers can write throw propagateError(e) to rethrow it.
    */
   private static ChartSegment propagateError(ChartSegment chartSegment) {
      return chartSegment;
   }
}
