/*
 * Places each slider item's label component next to that item's point, and computes a container
 * size that leaves room for the labels. layoutContainer asks the owner SliderBar for each item's
 * location and moves the label away from it by half the label size plus labelGap and itemGap. In
 * orientation 0 the label goes above or below the point, and otherwise to its left or right.
 * preferredLayoutSize sizes the track from the widest pair of neighbouring labels, using
 * getMaxItemSize and getEndItemsSize, and as a side effect stores the end padding in the owner's
 * edgeMargin.
 */
package com2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import m.ChartSegment;

public class LabelStackLayout extends BaseLayout {
   /**
    * Slider whose items, orientation, label settings and insets this layout reads;
    * preferredLayoutSize also writes its edgeMargin field.
    */
   final SliderBar owner;

   protected LabelStackLayout(SliderBar owner) {
      this.owner = owner;
   }

   @Override
   public void layoutContainer(Container parent) {
      String sentinel = SliderBar.getSentinel();
      boolean ltr = this.owner.getComponentOrientation().isLeftToRight();
      int i = 0;

      while(i < this.owner.items.size()) {
         Component c = this.owner.getItem(i).getComponent();
         placed: {
            // Items without a component are skipped, so they keep no bounds from this pass.
            if(c != null) {
               Point pt = this.owner.getItemLocation(i);
               Dimension size = c.getPreferredSize();
               if(this.owner.layoutOrientation == 0) {
                  // The label is centred horizontally on the item's point, so a 40-pixel-wide
                  // label at x 100 starts at 80.
                  int x = pt.x - size.width / 2;

                  // label goes above or below the item's point
                  vertical: {
                     try {
                        // Positions 1 and 10 put the label above the point. With pt.y 50,
                        // labelSize 10, labelGap 3, itemGap 2 and a height of 12, the top is
                        // 50-5-3-2-12 = 28. Any other position falls through to the placement
                        // below, at 50+5+3+2 = 60.
                        if(this.owner.labelPosition == 1 || this.owner.labelPosition == 10) {
                           c.setBounds(x, pt.y - this.owner.labelSize / 2 - this.owner.labelGap - this.owner.itemGap - size.height, size.width, size.height);
                           if(sentinel == null) {
                              break vertical;
                           }
                        }
                     } catch (ChartSegment ex) {
                        throw wrapException(ex);
                     }

                     c.setBounds(x, pt.y + this.owner.labelSize / 2 + this.owner.labelGap + this.owner.itemGap, size.width, size.height);
                  }

                  if(sentinel == null) {
                     break placed;
                  }
               }

               // In the other orientation the label is centred vertically on the point instead.
               int y = pt.y - size.height / 2;

               // label goes left or right of the item's point
               try {
                  // Position 2 always goes left. Position 10 goes left only in left-to-right
                  // orientation and 11 only in right-to-left, so those two mirror with the
                  // component orientation. Every other value places the label to the right.
                  if(this.owner.labelPosition == 2 || ltr && this.owner.labelPosition == 10 || !ltr && this.owner.labelPosition == 11) {
                     c.setBounds(pt.x - this.owner.labelSize / 2 - this.owner.labelGap - this.owner.itemGap - size.width, y, size.width, size.height);
                     if(sentinel == null) {
                        break placed;
                     }
                  }
               } catch (ChartSegment ex) {
                  throw wrapException(ex);
               }

               c.setBounds(pt.x + this.owner.labelSize / 2 + this.owner.labelGap + this.owner.itemGap, y, size.width, size.height);
            }
         }

         ++i;
         if(sentinel != null) {
            break;
         }
      }

   }

   @Override
   public Dimension preferredLayoutSize(Container parent) {
      String sentinel = SliderBar.getSentinel();
      Dimension itemSize = this.getMaxItemSize();
      Dimension firstLastSize = this.getEndItemsSize();
      // n counts the gaps between neighbouring items, one less than the item count; with a single
      // item it is zero and the track span is zero.
      int n = this.owner.items.size() - 1;
      if(this.owner.layoutOrientation == 0) {
         // The end padding must fit half of the larger end label and also half the label size plus
         // labelGap.
         this.owner.edgeMargin = Math.max(firstLastSize.width / 2, this.owner.labelSize / 2 + this.owner.labelGap);
         int maxWidth = 0;
         int i = 0;

         while(i < n) {
            Component first = this.owner.items.get(i).getComponent();
            Dimension firstSize;
            if(first != null) {
               firstSize = first.getPreferredSize();
            } else {
               firstSize = new Dimension(0, 0);
            }

            Component nextComponent = this.owner.items.get(i + 1).getComponent();
            Dimension secondSize;
            if(nextComponent != null) {
               secondSize = nextComponent.getPreferredSize();
            } else {
               secondSize = new Dimension(0, 0);
            }

            // Two neighbouring labels centred on their points share the gap between them, so each
            // pair needs half of each width; widths 40 and 60 require 50.
            maxWidth = Math.max(maxWidth, firstSize.width / 2 + secondSize.width / 2);
            ++i;
            if(sentinel != null) {
               ChartSegment.validate(new String[2]);
               break;
            }
         }

         // Each gap is at least the label size plus a labelGap on each side, or the widest
         // neighbour pair, plus spacing. With labelGap 3, labelSize 10, maxWidth 50 and spacing 5
         // this gives 55, and with n 4 the track is 220 wide.
         int minWidth = Math.max(this.owner.labelGap * 2 + this.owner.labelSize, maxWidth) + this.owner.spacing;
         int myWidth = minWidth * n;

         int myHeight;
         try {
            myHeight = this.owner.labelGap * 2 + this.owner.labelSize + itemSize.height;
            // itemGap is added only when some measured label has height, so a slider with no label
            // components takes no gap.
            if(itemSize.height > 0) {
               myHeight += this.owner.itemGap;
            }
         } catch (ChartSegment ex) {
            throw wrapException(ex);
         }

         // The width adds the edge margin on both ends to the track, plus the insets and one extra
         // pixel.
         Dimension preferred = new Dimension(this.owner.insets.left + myWidth + this.owner.edgeMargin * 2 + this.owner.insets.right + 1, this.owner.insets.top + myHeight + this.owner.insets.bottom + 1);
         if(sentinel == null) {
            return preferred;
         }
      }

      // The vertical case mirrors the horizontal one, using heights along the track and widths
      // across it.
      this.owner.edgeMargin = Math.max(firstLastSize.height / 2, this.owner.labelSize / 2 + this.owner.labelGap);
      int maxHeight = 0;
      int i = 0;

      while(i < n) {
         Component first = this.owner.items.get(i).getComponent();
         Dimension firstSize;
         if(first != null) {
            firstSize = first.getPreferredSize();
         } else {
            firstSize = new Dimension(0, 0);
         }

         Component nextComponent = this.owner.items.get(i + 1).getComponent();
         Dimension secondSize;
         if(nextComponent != null) {
            secondSize = nextComponent.getPreferredSize();
         } else {
            secondSize = new Dimension(0, 0);
         }

         maxHeight = Math.max(maxHeight, firstSize.height / 2 + secondSize.height / 2);
         ++i;
         if(sentinel != null) {
            break;
         }
      }

      int minHeight = Math.max(this.owner.labelGap * 2 + this.owner.labelSize, maxHeight);
      // With minHeight 18, spacing 5 and n 3 this gives (18+5)*3 = 69.
      int myHeight = (minHeight + this.owner.spacing) * n;

      int myWidth;
      try {
         myWidth = this.owner.labelGap * 2 + this.owner.labelSize + itemSize.width;
         if(itemSize.width > 0) {
            myWidth += this.owner.itemGap;
         }
      } catch (ChartSegment ex) {
         throw wrapException(ex);
      }

      return new Dimension(this.owner.insets.left + myWidth + this.owner.insets.right + 1, this.owner.insets.top + myHeight + this.owner.edgeMargin * 2 + this.owner.insets.bottom + 1);
   }

   /**
    * Returns 0x0 when measuring is turned off or there are no items. Otherwise it folds each
    * non-null component's preferred size into one Dimension through ComponentHelper.merge.
    */
   public Dimension getMaxItemSize() {
      String sentinel = SliderBar.getSentinel();
      Dimension size = new Dimension(0, 0);

      try {
         if(!this.owner.measureItems || this.owner.items.size() <= 0) {
            return size;
         }
      } catch (ChartSegment ex) {
         throw wrapException(ex);
      }

      for(ComponentHolder item : this.owner.items) {
         if(item.getComponent() != null) {
            size = ComponentHelper.merge(size, item.getComponent().getPreferredSize());
         }

         if(sentinel != null) {
            break;
         }
      }

      return size;
   }

   /**
    * Measures only the first and last labels, which set the end padding. It returns 0x0 when
    * measuring is off, the list is empty or both ends have no component.
    */
   public Dimension getEndItemsSize() {
      try {
         if(this.owner.measureItems && this.owner.items.size() > 0) {
            Component first = this.owner.items.get(0).getComponent();
            // With one item, first and last are the same component, so its size is merged with
            // itself.
            Component last = this.owner.items.get(this.owner.items.size() - 1).getComponent();

            try {
               if(first != null && last != null) {
                  return ComponentHelper.merge(first.getPreferredSize(), last.getPreferredSize());
               }

               if(first != null) {
                  return first.getPreferredSize();
               }

               if(last != null) {
                  return last.getPreferredSize();
               }
            } catch (ChartSegment ex) {
               throw wrapException(ex);
            }
         }

         return new Dimension(0, 0);
      } catch (ChartSegment ex) {
         throw wrapException(ex);
      }
   }

   /**
    * Returns the exception unchanged, so each throw site rethrows the original ChartSegment.
    */
   private static ChartSegment wrapException(ChartSegment e) {
      return e;
   }
}
