/*
 * Places children in a border-style arrangement. layoutContainer first builds a fresh
 * LayoutMetrics from this layout and the parent, then fills up to four strips (top row, bottom
 * row, middle column, center column) and finally the five single regions. In each strip, one group
 * is packed forward from a start edge and the other is packed backward from an end edge, with gap
 * between items and padding inside the metrics area. Constraints passed when adding are stored as
 * labels in componentLabels. preferredLayoutSize always reports zero.
 */
package com2;

import com.LayoutMetrics;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class ConfigurableLayout extends BaseLayout 
  implements ContainerLayout
{

  private boolean enabled=true;

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled=enabled;
  }

  private String caption=null;

  public String getCaption() {
    return caption;
  }

  public void setCaption(String caption) {
    this.caption=caption;
  }

  private Insets padding=new Insets(1, 1, 1, 1);

  public Insets getPadding() {
    return padding;
  }

  public void setPadding(Insets padding) {
    this.padding=padding;
  }

  private int gap=0;

  public int getGap() {
    return gap;
  }

  public void setGap(int gap) {
    this.gap=gap;
  }

  private int limit=20;

  public int getLimit() {
    return limit;
  }

  public void setLimit(int limit) {
    this.limit=limit;
  }

  private Insets outerMargin=new Insets(0, 0, 0, 0);

  public Insets getOuterMargin() {
    return outerMargin;
  }

  public void setOuterMargin(Insets outerMargin) {
    this.outerMargin=outerMargin;
  }

  private Insets innerMargin=new Insets(0, 0, 0, 0);

  public Insets getInnerMargin() {
    return innerMargin;
  }

  public void setInnerMargin(Insets innerMargin) {
    this.innerMargin=innerMargin;
  }

  /**
   * Filled by attachComponent, which casts the constraint to String, so a non-String constraint
   * throws ClassCastException; detachComponent drops the entry.
   */
  private Map<Component, String> componentLabels=
    new HashMap<Component, String>();

  public Map<Component, String> getComponentLabels() {
    return componentLabels;
  }

  public void setComponentLabels(Map<Component, String> componentLabels) {
    this.componentLabels=componentLabels;
  }

  /**
   * Metrics from the most recent layoutContainer call; null until the first layout.
   */
  private LayoutMetrics info=null;

  public LayoutMetrics getInfo() {
    return info;
  }

  @Override
  public void attachComponent(Component comp, Object constraints)
  {
    componentLabels.put(comp, (String)constraints);
  }

  @Override
  public void detachComponent(Component comp) 
  {
    componentLabels.remove(comp);
  }

  @Override
  public Dimension preferredLayoutSize(Container parent) 
  {
    return new Dimension(0, 0);
  }

  @Override
  public void layoutContainer(Container parent) 
  {
    // The flags are only tested for null: when they are null, every strip loop below stops after
    // its first component.
    String[] flags=StringHelper.getFlags();
    info=new LayoutMetrics(
      this,
      parent
    );
    String[] checks=flags;

    if(info.hasTopRow)
    {

      // The top row sits padding.top below the area's top, and its forward group starts just right
      // of the west strip.
      int y=info.area.y
        +padding.top;
      int left=info.area.x
        +info.westBounds.width
        +padding.left;

      int delta=0;
      for(
        Component component : info.northComponents
      )
      {

        Dimension size=
          component.getPreferredSize();
        component.setBounds(
          left+delta,
          y,
          size.width,
          info.middleSize.height
        );
        delta+=size.width+gap;
        if(checks==null) break;

      }

      int right;

      // If the middle width plus the west and east widths fits in the area, the backward group is
      // right-aligned against the east strip: with area x 0, width 300, east width 40 and
      // padding.right 1, right is 259.
      if(info.middleSize.width
        +info.westBounds.width
        +info.eastBounds.width
        < info.area.width
      )
      {
        right=info.area.x
          +info.area.width
          -info.eastBounds.width
          -padding.right;
      }
      else
      {
        // Otherwise the end edge follows the forward group: delta already holds a trailing gap, so
        // subtracting gap gives the group's real end, and vgap plus the backward group's width are
        // then added.
        right=delta>0 ? 
          left+delta-gap
          +info.vgap :
          left;
        right+=info.southSize.width
          -padding.right;
      }

      delta=0;
      for(
        Component component : info.southComponents
      )
      {

        Dimension size=
          component.getPreferredSize();
        // Width is added before setBounds so each item's right edge lands at right minus the
        // earlier widths and gaps; with right 259, widths 50 and 30 and gap 5, x is 209 and then
        // 174.
        delta+=size.width;
        component.setBounds(
          right-delta,
          y,
          size.width,
          info.middleSize.height
        );
        delta+=gap;
        if(checks==null) break;

      }

    }

    if(info.hasBottomRow)
    {

      // The bottom row is measured up from the area's bottom by padding and the row height, and
      // uses the same forward and backward packing as the top row.
      int y=info.area.y
        +info.area.height
        -padding.bottom
        -info.totalSize.height;
      int left=info.area.x
        +info.westBounds.width
        +padding.left;

      int delta=0;
      for(
        Component component : info.bottomWestComponents
      )
      {

        Dimension size=
          component.getPreferredSize();
        component.setBounds(
          left+delta,
          y,
          size.width,
          info.totalSize.height
        );
        delta+=size.width+gap;
        if(checks==null) break;

      }

      int right;

      if(info.totalSize.width
        +info.westBounds.width
        +info.eastBounds.width
        < info.area.width
      )
      {
        right=info.area.x
          +info.area.width
          -info.eastBounds.width
          -padding.right;
      }
      else
      {
        right=delta>0 ? 
          left+delta-gap
          +info.vgap :
          left;
        right+=info.bottomEastSize.width
          -padding.right;
      }

      delta=0;
      for(
        Component component : info.bottomEastComponents
      )
      {

        Dimension size=
          component.getPreferredSize();
        delta+=size.width;
        component.setBounds(
          right-delta,
          y,
          size.width,
          info.totalSize.height
        );
        delta+=gap;
        if(checks==null) break;

      }

    }

    if(info.hasMiddleRow)
    {

      // Same scheme turned vertical: the west group stacks downward from below the north strip,
      // and the east group stacks upward from a bottom edge chosen by the same fit test.
      int x=info.area.x
        +padding.left;
      int top=info.area.y
        +info.northBounds.height
        +padding.top;

      int delta=0;
      for(
        Component component : info.westComponents
      )
      {

        Dimension size=
          component.getPreferredSize();
        component.setBounds(
          x,
          top+delta,
          info.centerSize.width,
          size.height
        );
        delta+=size.height+gap;
        if(checks==null) break;

      }

      int bottom;

      if(info.centerSize.height
        +info.northBounds.height
        +info.southBounds.height
        < info.area.height
      )
      {
        bottom=info.area.y
          +info.area.height
          -info.southBounds.height
          -padding.bottom;
      }
      else
      {
        bottom=delta>0 ? 
          top+delta-gap
          +info.vgap :
          top;
        bottom+=info.eastSize.height
          -padding.bottom;
      }

      delta=0;
      for(
        Component component : info.eastComponents
      )
      {

        Dimension size=
          component.getPreferredSize();
        delta+=size.height;
        component.setBounds(
          x,
          bottom-delta,
          info.centerSize.width,
          size.height
        );
        delta+=gap;
        if(checks==null) break;

      }

    }

    if(info.hasCenterRow)
    {

      // The center column is pinned to the right edge, minus padding and its own width, and every
      // item in it shares that x.
      int x=info.area.x
        +info.area.width
        -padding.right
        -info.centerColumnSize.width;
      int top=info.area.y
        +info.northBounds.height
        +padding.top;

      int delta=0;
      for(
        Component component : info.centerWestComponents
      )
      {

        Dimension size=
          component.getPreferredSize();
        component.setBounds(
          x,
          top+delta,
          info.centerColumnSize.width,
          size.height
        );
        delta+=size.height+gap;
        if(checks==null) break;

      }

      int bottom;

      if(info.centerColumnSize.height
        +info.northBounds.height
        +info.southBounds.height
        < info.area.height
      )
      {
        bottom=info.area.y
          +info.area.height
          -info.southBounds.height
          -padding.bottom;
      }
      else
      {
        bottom=delta>0 ? 
          top+delta-gap
          +info.vgap :
          top;
        bottom+=info.centerEastSize.height
          -padding.bottom;
      }

      delta=0;
      for(
        Component component : info.centerEastComponents
      )
      {

        Dimension size=
          component.getPreferredSize();
        delta+=size.height;
        component.setBounds(
          x,
          bottom-delta,
          info.centerColumnSize.width,
          size.height
        );
        delta+=gap;
        if(checks==null) break;

      }

    }

    // Single regions are placed last, so if a component also sits in a strip, these bounds replace
    // the earlier ones.
    if(info.topComponent!=null)
    {

      info.topComponent.setBounds(
        info.topBounds
      );

    }
    if(info.leftComponent!=null)
    {

      info.leftComponent.setBounds(
        info.leftBounds
      );

    }
    if(info.rightComponent!=null)
    {

      info.rightComponent.setBounds(
        info.rightBounds
      );

    }
    if(info.bottomComponent!=null)
    {

      info.bottomComponent.setBounds(
        info.bottomBounds
      );

    }
    if(info.centerComponent!=null)
    {

      info.centerComponent.setBounds(
        info.centerBounds
      );

    }

  }

}
