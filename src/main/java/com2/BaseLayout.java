/*
 * Abstract base for AWT layout managers: both addLayoutComponent overloads and
 * removeLayoutComponent forward to attachComponent and detachComponent, which are empty hooks that
 * subclasses override to track children. Minimum size falls back to the preferred size, maximum
 * size is unbounded and both alignments are centered.
 */
package com2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;

public abstract class BaseLayout implements LayoutManager2
{
  /**
   * Static array shared by every subclass through getState; the ListLayout, RowLayout and
   * WeightedBoxLayout loops test it only for null and take a different path when it is null.
   */
  private static int[] state;

  static 
  {
    if(getState()==null) setState(
      new int[2]
    );
  }

  @Override
  public void addLayoutComponent(Component comp, Object constraints) 
  {
    attachComponent(comp, constraints);
  }

  @Override
  public void addLayoutComponent(String name, Component comp) 
  {
    attachComponent(comp, name);
  }

  @Override
  public void removeLayoutComponent(Component comp) 
  {
    detachComponent(comp);
  }

  public void attachComponent(Component comp, Object constraints)
  {
  }

  public void detachComponent(Component comp)
  {
  }

  @Override
  public Dimension minimumLayoutSize(Container parent) 
  {
    return preferredLayoutSize(parent);
  }

  @Override
  public Dimension maximumLayoutSize(Container parent) 
  {
      return new Dimension(
        Integer.MAX_VALUE,
        Integer.MAX_VALUE
      );
  }

  @Override
  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  @Override
  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  @Override
  public void invalidateLayout(Container target) {
  }

  public static void setState(int[] state) 
  {
    BaseLayout.state=state;
  }

  public static int[] getState()
  {
    return state;
  }

}
