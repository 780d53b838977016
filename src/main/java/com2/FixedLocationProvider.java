/*
 * Reports the owner's bounds at the origin fixed at construction, using the owner's preferred
 * size.
 */
package com2;

import java.awt.Dimension;
import java.awt.Rectangle;

/**
 * Supplies the owner's bounds at a fixed origin.
 */
class FixedLocationProvider implements ValueSupplier<Rectangle> {
  
  final BoundsTarget owner;
  
  final int originX;
  
  final int originY;
  
  FixedLocationProvider(BoundsTarget bounds, int x, int y) {
    owner = bounds;
    originX = x;
    originY = y;
  }
  
  @Override
  public Rectangle get() {
    // The size is read on every call, so a change in preferred size shows up in the next
    // rectangle.
    Dimension size = owner.getPreferredSize();
    return new Rectangle(originX, originY, size.width, size.height);
  }
}
