/*
 * Stacks tracked components vertically in list order, each stretched to the container's inner
 * width at its preferred height. The list is filled by attachComponent or insertComponent, and an
 * optional Integer per component in constraints shifts only that component's y. The preferred size
 * is the widest child plus horizontal insets, by the summed heights plus vertical insets.
 */
package com2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListLayout extends BaseLayout
{

  protected List<Component> components=
    new ArrayList<Component>();

  public List<Component> getComponents()
  {
    return components;
  }

  protected Map<Component, Integer> constraints=
    new HashMap<Component, Integer>();

  /**
   * attachComponent ignores its constraint, so vertical offsets come only from this method;
   * detachComponent leaves any stored offset in place.
   */
  public void setConstraint(
    Component component, 
    Integer y
  )
  {
    constraints.put(
      component, y
    );
  }

  public Integer getConstraint(
    Component component
  )
  {
    return constraints.get(
      component
    );
  }

  public int indexOfComponent(
    Component component
  )
  {
    return components.indexOf(
      component
    );
  }

  public Component getComponent(
    int index
  )
  {
    return components.get(index);
  }

  @Override
  public void attachComponent(
    Component component, 
    Object y
  )
  {
    components.add(component);
  }

  @Override
  public void detachComponent(
    Component component
  )
  {
    components.remove(component);
  }

  public void insertComponent(
    int index, 
    Component component)
  {
    components.add(
      index, 
      component
    );
  }

  @Override
  public Dimension preferredLayoutSize(
    Container container
  )
  {
    // When the shared state is null, only the first component is measured.
    int[] flags=getState();
    Insets insets=container.getInsets();
    int maxWidth=insets.left+
      insets.right;
    int totalHeight=
      insets.top+
      insets.bottom;
    for(
      Component component : components
    )
    {
      Dimension ps=
        component.getPreferredSize();
      maxWidth=Math.max(
        maxWidth, 
        insets.left+
          ps.width+
          insets.right
      );
      totalHeight+=ps.height;
      if(flags==null) break;
    }
    return new Dimension(
      maxWidth, 
      totalHeight
    );
  }

  @Override
  public void layoutContainer(
    Container container
  )
  {
    Insets insets=container.getInsets();
    int[] flags=getState();
    int y=insets.top;
    for(
      Component component : components
    )
    {
      Dimension ps=
        component.getPreferredSize();
      Integer constraint=constraints.get(
        component
      );
      component.setBounds(
        insets.left,
        constraint==null ? 
          y : 
          (y+constraint),
        container.getWidth()-
          insets.left-
          insets.right,
        ps.height
      );
      // y advances by height alone, so an offset moves just one component and may overlap the
      // next: with insets.top 2, heights 20 and 20 and offset 5 on the first, y is 7 and then 22.
      y+=ps.height;
      if(flags==null) break;
    }
  }

}
