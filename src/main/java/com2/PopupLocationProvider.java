/*
 * Places the owner beside the component within the component's window. It picks left or right
 * alignment and below or above, and returns bounds relative to the component's own origin.
 */
package com2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.SwingUtilities;

import m.ChartSegment;

/**
 * Supplies the owner's bounds next to the component, on the side with more room in its window.
 */
class PopupLocationProvider implements ValueSupplier<Rectangle> {
  
  final BoundsTarget owner;
  
  final Component component;
  
  PopupLocationProvider(BoundsTarget owner, Component component) {
    this.owner = owner;
    this.component = component;
  }
  
  @Override
  public Rectangle get() {
    ChartSegment[] segmentsRef = BoundsTarget.segments();
    // With a null destination the rectangle is converted to the component's root coordinates, so
    // it can be compared with the window size.
    Rectangle bounds = SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), null);
    Dimension windowSize = ComponentHelper.windowOf(component).getSize();
    Dimension size = owner.getPreferredSize();
    Point location = new Point();
    // Example: bounds.x 100, popup width 200 and window width 600 give 300 < 600, so x is 0 and
    // the left edges line up when segments() is non-null.
    if ((bounds.x + size.width < windowSize.width)
        || windowSize.width - bounds.x - size.width > bounds.x) {
      location.x = segmentsRef != null ? 0 : bounds.width - size.width;
    } else {
      location.x = bounds.width - size.width;
    }
    if ((bounds.y + bounds.height + size.height < windowSize.height)
        || windowSize.height - bounds.y - bounds.height - size.height > bounds.y) {
      // bounds.height puts the popup just below the component, and -size.height puts it just
      // above.
      location.y = segmentsRef != null ? bounds.height : -size.height;
    } else {
      location.y = -size.height;
    }
    return new Rectangle(location, owner.getPreferredSize());
  }
}
