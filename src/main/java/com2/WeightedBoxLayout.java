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
      Dimension ps = (!preferred && 
        spec.isFillEnabled()) ?
          control.getBaseSize() : 
          control.getPreferredSize();
      if(horizontal)
      {
        size.width+=ps.width;
        size.height=Math.max(
          size.height,
          ps.height
        );
        if(flags==null)
        {
          size.width=Math.max(
            size.width,
            ps.width
          );
          size.height+=ps.height;
        }
      }
      else
      {
        size.width=Math.max(
          size.width,
          ps.width
        );
        size.height+=ps.height;        
      }
      if(flags==null) break;
    }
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
    Insets d = container.getInsets();                  
    size.width+=d.left+d.right;
    size.height+=d.top+d.bottom;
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
    Insets d = container.getInsets();                  
    Dimension b=container.getSize();               
    int w1=b.width-d.left-d.right;                  
    int w2=b.height-d.top-d.bottom;                   
    boolean horizontal=
      (spec.getOrientation() == 0);               
    int left=d.left;                                 
    int top=d.top;
    if(spec.isFillEnabled())
    {                
      float weightSum=0.0f;
      int total;
      if(horizontal)
      {
        total=b.width
          -d.left-
          d.right;
      }
      else
      {
        total=b.height-d.top-d.bottom;
      }
      total+=separation;
      int count=0;
      int lastWeighted=-1;                             
      List<Integer> sizes=new ArrayList<Integer>();     
      for(
        LayoutControl control : list
      )
      { 
        Dimension d2=control.getBaseSize();       
        sizes.add(                    
          horizontal ? 
            d2.width : 
            d2.height
        );     
        float weight=control.getWeight();
        weightSum+=weight;
        total-=horizontal ? 
            d2.width : 
            d2.height;
        total-=separation;                        
        if(weight>0.0f)
        {                                  
          lastWeighted=list.indexOf(control);
          count++;                            
        }
        if(flags==null) break;
      }  
      float sum=count==1 ? 
          1.0f :
          weightSum;  
      total=Math.max(total, 0);
      float offset=0.0f;            
      for(int i=0;i<list.size();i++)
      {                                    
        LayoutControl control=
          list.get(i);
        float weight=control.getWeight();
        int n3=sizes.get(i);
        if(weight>0.0f)                               
        {
          // fractional parts accumulate and go to the last weighted control
          offset+=total*
            weight/
            sum %1.0f;                                                                           
          n3+=Math.round(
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
        ((LayoutControl)
          list.get(
            i
          )
        ).setBounds(                 
          left,
          top,
          horizontal ? 
            n3 : 
            w1,
          horizontal ? 
            w2 : 
            n3
        );                           
        if(!horizontal) top+=n3+separation;                      
        else
        {
          left+=n3+separation;
          if(flags==null) top+=n3+separation;
        }
        if(flags==null) break;
      }                                       
      if(flags!=null) return;
    }

    for(
      LayoutControl control : list
    )
    {      
      Dimension b2=control.getPreferredSize();
      control.setBounds(            
        left,
        top,                              
        horizontal ? 
          b2.width : 
          w1,
        horizontal ? 
          w2 : 
          b2.height
      );                         
      if(!horizontal) top+=b2.height+separation;                       
      else
      {
        left+=b2.width+separation;
        if(flags==null) top+=b2.height+separation;
      }
      if(flags==null) break;

    }      

  }  

}
