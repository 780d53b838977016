/*
 * Arranges the LayoutControls of a BoxSpec in a row (orientation 0) or a column, with a fixed
 * separation only when the separator style is Settings2.separated. computeSize sums main-axis
 * sizes, keeps the largest cross-axis size and adds the separations and insets. With fill enabled,
 * layoutContainer gives each control its base size plus a share of the leftover space in
 * proportion to its weight; without fill, each control gets its preferred size. Every control is
 * stretched to the full inner cross-axis extent.
 */
package com2;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.List;

public class WeightedBoxLayout extends BaseLayout 
{  
  private final BoxSpec spec;

  public WeightedBoxLayout(BoxSpec spec) 
  { 
    this.spec = spec; 
  }

  @Override
  public Dimension preferredLayoutSize(Container container) 
  {
    return computeSize(container, true); 
  }

  @Override
  public Dimension minimumLayoutSize(Container container) 
  { 
    return computeSize(container, false);
  }

  private Dimension computeSize(Container container, boolean preferred)
  {              
    int[] flags=getState();
    List<LayoutControl> list=spec.getControls();
    int separation=spec.getSeparatorStyle()==
      Settings2.separated ?
        spec.getSeparatorSize() :
        0;
    Dimension size=new Dimension();
    boolean horizontal=
      (spec.getOrientation() == 0);
    for(
      LayoutControl control : list
    )
    {
      // The minimum size uses base sizes only when fill is enabled; the preferred size always uses
      // preferred sizes.
      Dimension controlSize = (!preferred && 
        spec.isFillEnabled()) ?
          control.getBaseSize() : 
          control.getPreferredSize();
      if(horizontal)
      {
        size.width+=controlSize.width;
        size.height=Math.max(
          size.height,
          controlSize.height
        );
        // With null state, a horizontal box also adds height and keeps the larger width, and the
        // loop stops after the first control.
        if(flags==null)
        {
          size.width=Math.max(
            size.width,
            controlSize.width
          );
          size.height+=controlSize.height;
        }
      }
      else
      {
        size.width=Math.max(
          size.width,
          controlSize.width
        );
        size.height+=controlSize.height;        
      }
      if(flags==null) break;
    }
    // Separations sit only between controls, so n controls add n-1 of them: 3 controls with
    // separation 4 add 8.
    if(list.size()>0)
    {
      if(horizontal)
      {
        size.width+=
          separation*(
            list.size()-1
          );
        if(flags==null)
          size.height+=
            separation*(
              list.size()-1
            );
      }
      else
      {
        size.height+=separation*(
          list.size()-1
        );
      }
    }      
    Insets insets = container.getInsets();                  
    size.width+=insets.left+insets.right;
    size.height+=insets.top+insets.bottom;
    return size; 
  }              

  @Override
  public void layoutContainer(Container container)
  {   
    int[] flags=getState();
    List<LayoutControl> list=spec.getControls(); 
    int separation=spec.getSeparatorStyle()==
      Settings2.separated ?
        spec.getSeparatorSize() :
        0;                                   
    Insets insets = container.getInsets();                  
    Dimension containerSize=container.getSize();               
    int innerWidth=containerSize.width-insets.left-insets.right;                  
    int innerHeight=containerSize.height-insets.top-insets.bottom;                   
    boolean horizontal=
      (spec.getOrientation() == 0);               
    int left=insets.left;                                 
    int top=insets.top;
    if(spec.isFillEnabled())
    {                
      float weightSum=0.0f;
      int total;
      if(horizontal)
      {
        total=containerSize.width
          -insets.left-
          insets.right;
      }
      else
      {
        total=containerSize.height-insets.top-insets.bottom;
      }
      // One separation is added back because one is subtracted per control below, though only
      // count-1 lie between them: width 100, separation 4, base sizes 20 and 30 leave
      // 104-24-34=46.
      total+=separation;
      int count=0;
      // Index of the last positive-weight control, which receives the rounded leftover fractions.
      int lastWeighted=-1;                             
      // Base main-axis lengths by index, so the second loop can add each share to them.
      List<Integer> sizes=new ArrayList<Integer>();     
      for(
        LayoutControl control : list
      )
      { 
        Dimension baseSize=control.getBaseSize();       
        sizes.add(                    
          horizontal ? 
            baseSize.width : 
            baseSize.height
        );     
        float weight=control.getWeight();
        weightSum+=weight;
        total-=horizontal ? 
            baseSize.width : 
            baseSize.height;
        total-=separation;                        
        if(weight>0.0f)
        {                                  
          lastWeighted=list.indexOf(control);
          count++;                            
        }
        if(flags==null) break;
      }  
      // With exactly one weighted control the divisor is 1, so its share is total times its own
      // weight.
      float sum=count==1 ? 
          1.0f :
          weightSum;  
      // When the base sizes exceed the space, the leftover is clamped to 0 so no control is given
      // less than its base size.
      total=Math.max(total, 0);
      float offset=0.0f;            
      for(int i=0;i<list.size();i++)
      {                                    
        LayoutControl control=
          list.get(i);
        float weight=control.getWeight();
        int length=sizes.get(i);
        if(weight>0.0f)                               
        {
          // fractional parts accumulate and go to the last weighted control
          offset+=total*
            weight/
            sum %1.0f;                                                                           
          // Each share is floored, and the summed fractions are rounded onto the last weighted
          // control: with 47 left and weights 1 and 1, shares are 23 and 23 plus round(0.5+0.5)=1,
          // giving 23 and 24.
          length+=Math.round(
            (float)Math.floor(
              total*
                weight/
                sum
            )
          )+(
            i==lastWeighted?
              Math.round(
                offset
              ) :
              0
          );                      
        }                              
        list.get(i).setBounds(                 
          left,
          top,
          horizontal ? 
            length : 
            innerWidth,
          horizontal ? 
            innerHeight : 
            length
        );                           
        if(!horizontal) top+=length+separation;                      
        else
        {
          left+=length+separation;
          if(flags==null) top+=length+separation;
        }
        if(flags==null) break;
      }                                       
      // With non-null state the fill pass ends here; with null state the preferred-size pass below
      // also runs.
      if(flags!=null) return;
    }

    // In the non-fill pass, each control takes its preferred main-axis size and the position
    // advances by that size plus the separation.
    for(
      LayoutControl control : list
    )
    {      
      Dimension preferredSize=control.getPreferredSize();
      control.setBounds(            
        left,
        top,                              
        horizontal ? 
          preferredSize.width : 
          innerWidth,
        horizontal ? 
          innerHeight : 
          preferredSize.height
      );                         
      if(!horizontal) top+=preferredSize.height+separation;                       
      else
      {
        left+=preferredSize.width+separation;
        if(flags==null) top+=preferredSize.height+separation;
      }
      if(flags==null) break;

    }      

  }  

}
