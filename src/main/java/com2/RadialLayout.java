/*
 * Lays out the components of a TabbedPaneHost either in a column or around a circle of the host's
 * radius. The layout mode is mapped through LayoutModeSwitch.modeOrdinalMap: case 1 is the column,
 * and cases 2 to 5 are radial variants. The radial variants share the angle rules in getStartAngle
 * and getArcSpan and the centring in centerComponent. preferredLayoutSize and getCenteredOrigin
 * use the same mapping, so a radial host reserves a 2*radius square, and a caller can turn a
 * desired centre point into a top-left origin.
 */
package com2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import m.ChartSegment;

public class RadialLayout extends BaseLayout {

   @Override
   public void layoutContainer(Container parent) {
      ChartSegment[] segments = TabButton.getSegments();
      // The cast requires the parent to be a TabbedPaneHost.
      TabbedPaneHost host = (TabbedPaneHost)parent;
      float spacing = Distance.toPixels(host.getSpacing());
      // The secondary mode replaces the primary one whenever the host asks for it.
      LayoutMode layoutMode = !host.usesSecondaryMode()?host.getLayoutMode():host.getSecondaryMode();
      if(layoutMode.isRadial()) {
         this.layoutRadial(host, spacing, layoutMode);
         if(segments != null) {
            return;
         }
      }

      this.layoutLinear(host, spacing, layoutMode);
   }

   protected void layoutLinear(TabbedPaneHost host, float spacing, LayoutMode mode) {
      ChartSegment[] segments = TabButton.getSegments();
      Dimension largest = ComponentHelper.getLargestSize(host.getComponents());
      int count = host.getComponentCount();
      switch(LayoutModeSwitch.modeOrdinalMap[mode.ordinal()]) {
      case 1: {
         // stack the components top to bottom, advancing by the scaled row height
         int y = 0;
         int i = 0;

         do {
            if(i >= count) {
               break;
            }

            this.placeComponent(host, i, 0, y);
            // Here spacing scales the row pitch: with the largest height 20 and spacing 1.5,
            // components start at y 0, 30 and 60.
            y = (int)((float)y + (float)largest.height * spacing);
            ++i;
         } while(segments != null);
         break;
      }
      default:
      }
   }

   protected void placeComponent(TabbedPaneHost host, int i, int x, int y) {
      Component c = host.getComponent(i);
      Dimension size = c.getPreferredSize();
      c.setBounds(x, y, size.width, size.height);
   }

   protected void layoutRadial(TabbedPaneHost host, float spacing, LayoutMode mode) {
      Dimension large = ComponentHelper.getLargestSize(host.getComponents());
      ChartSegment[] segments = TabButton.getSegments();
      // The circle's centre is (radius, radius), the middle of the 2*radius square from
      // preferredLayoutSize.
      Point c = new Point(host.getRadius(), host.getRadius());
      int dim = Math.max(large.width, large.height);
      int centerIndex = host.getCenterIndex();
      // A centerIndex of -1 means none is set, so the rotation in case 2 starts at component 0.
      int firstIndex = centerIndex != -1?centerIndex:0;
      // Pulling the radius in by half the largest dimension keeps centred components inside that
      // square; radius 100 and a largest size of 30x40 give r1 80.
      int r1 = host.getRadius() - dim / 2;
      double arcStep = this.getArcSpan(host);
      double start = this.getStartAngle(host);
      int direction = host.isClockwise()?1:-1;
      int count = host.getComponentCount();
      int modeIdx = LayoutModeSwitch.modeOrdinalMap[mode.ordinal()];

      // each mode falls through to the next one when the segment array is missing
      switch(modeIdx) {
      case 2: {
         // Case 2 compresses or stretches the angular step by spacing, starting from the first
         // component's slot.
         double shift = (double)spacing * arcStep;
         int i = 0;

         while(i < count) {
            int shifted = firstIndex + i;
            // Indices wrap around the end: with 5 components and firstIndex 3, i 0, 1 and 2 place
            // components 3, 4 and 0.
            int index = shifted < count?shifted:shifted - count;
            double angle = start + (double)firstIndex * arcStep + shift * (double)i * (double)direction;
            this.centerComponent(host, index, (int)Math.round((double)c.x + (double)r1 * Math.cos(angle)), (int)Math.round((double)c.y + (double)r1 * Math.sin(angle)));
            ++i;
            if(segments == null) {
               break;
            }
         }

         if(segments != null) {
            return;
         }
      }
      case 3: {
         // Cases 3 and 4 put non-centre components on an inner circle of radius r1*spacing, and
         // keep only the centre index on r1.
         int inner = Math.round((float)r1 * spacing);
         int i = 0;

         while(i < count) {
            double angle = start + arcStep * (double)i * (double)direction;
            int len = i == centerIndex?r1:inner;
            this.centerComponent(host, i, (int)Math.round((double)c.x + (double)len * Math.cos(angle)), (int)Math.round((double)c.y + (double)len * Math.sin(angle)));
            ++i;
            if(segments == null) {
               break;
            }
         }

         if(segments != null) {
            return;
         }
      }
      case 4: {
         int inner = Math.round((float)r1 * spacing);
         // Non-centre components are also rotated by 90*(1-spacing) degrees, so spacing 0.5 adds
         // 45 degrees; a flipped host rotates the other way.
         double step = Math.toRadians((host.isFlipped()?-1:1) * 90 * (1.0F - spacing));
         int i = 0;

         while(i < count) {
            double angle = start + ((double)i * arcStep + (i == centerIndex?0.0D:step)) * (double)direction;
            int len = i == centerIndex?r1:inner;
            this.centerComponent(host, i, (int)Math.round((double)c.x + (double)len * Math.cos(angle)), (int)Math.round((double)c.y + (double)len * Math.sin(angle)));
            ++i;
            if(segments == null) {
               break;
            }
         }

         if(segments != null) {
            return;
         }
      }
      case 5: {
         int i = 0;

         while(i < count) {
            double angle = start + arcStep * (double)i * (double)direction;
            this.centerComponent(host, i, (int)Math.round((double)c.x + (double)r1 * Math.cos(angle)), (int)Math.round((double)c.y + (double)r1 * Math.sin(angle)));
            ++i;
            if(segments == null) {
               break;
            }
         }
      }
      default:
      }
   }

   public double getArcSpan(TabbedPaneHost host) {
      // Arcs are capped at a full circle. A partial arc divides by count-1, so the first and last
      // components land on its two ends: 180 degrees over 5 components gives 45 degrees. A full
      // circle divides by count, so the last component does not land on the first: 4 components
      // are 90 degrees apart.
      double arcRad = Math.toRadians(Math.min(host.getArcDegrees(), 360.0D));
      return arcRad < 6.283185307179586D?arcRad / (double)(host.getComponentCount() - 1):arcRad / (double)host.getComponentCount();
   }

   public double getStartAngle(TabbedPaneHost host) {
      // Subtracting a quarter turn makes 0 degrees point up, because in screen coordinates an
      // angle of -pi/2 gives sin -1, a y above the centre.
      return Math.toRadians(host.getStartDegrees()) - 1.5707963267948966D;
   }

   public double getAngleAt(TabbedPaneHost host, int i) {
      int direction = host.isClockwise()?1:-1;
      // Uses the primary layout mode only. Every mapped case computes the evenly spaced angle also
      // used by case 5.
      switch(LayoutModeSwitch.modeOrdinalMap[host.getLayoutMode().ordinal()]) {
      default:
         return this.getStartAngle(host) + this.getArcSpan(host) * (double)i * (double)direction;
      }
   }

   protected void centerComponent(TabbedPaneHost host, int i, int x, int y) {
      Component c = host.getComponent(i);
      Dimension size = c.getPreferredSize();
      // Sets the component to its preferred size with its middle at (x, y).
      c.setBounds(x - size.width / 2, y - size.height / 2, size.width, size.height);
   }

   @Override
   public Dimension preferredLayoutSize(Container parent) {
      TabbedPaneHost host = (TabbedPaneHost)parent;
      int modeIdx = LayoutModeSwitch.modeOrdinalMap[host.getLayoutMode().ordinal()];

      switch(modeIdx) {
      case 1: {
         Dimension largest = ComponentHelper.getLargestSize(host.getComponents());
         int count = host.getComponentCount();
         // The column height is largest height times count and leaves out the spacing multiplier
         // that layoutLinear applies.
         return new Dimension(largest.width, largest.height * count);
      }
      case 2:
      case 3:
      case 4:
      case 5: {
         int radius = host.getRadius();
         return new Dimension(radius * 2, radius * 2);
      }
      default:
         // Unmapped modes report 0x0.
         return new Dimension(0, 0);
      }
   }

   public Point getCenteredOrigin(TabbedPaneHost parent, int px, int py) {
      switch(LayoutModeSwitch.modeOrdinalMap[parent.getLayoutMode().ordinal()]) {
      case 2:
      case 3:
      case 4:
      case 5: {
         Dimension size = this.preferredLayoutSize(parent);
         // For radial modes, shifts by half the preferred size so (px, py) becomes the circle's
         // centre; radius 100 maps (300, 200) to (200, 100).
         return new Point(px - size.width / 2, py - size.height / 2);
      }
      default:
         return new Point(px, py);
      }
   }
}
