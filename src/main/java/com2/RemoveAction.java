/*
 * Removes a CollapsiblePane from its parent when an action fires. While the pane's countdown is
 * positive, it is reset to 10 and the pane repainted instead, unless LayoutFlags.isActive() is
 * true, in which case removal continues. After removal the parent is revalidated or invalidated
 * and repainted, the event is logged with the pane's identifier and false, and the pane's host is
 * updated.
 */
package com2;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

class RemoveAction implements ActionListener 
{
  final CollapsiblePane owner;

  RemoveAction(CollapsiblePane owner) 
  {
    this.owner=owner;
  }

  @Override
  public void actionPerformed(ActionEvent e) 
  {
    boolean flag=LayoutFlags.isActive();
    if(CollapsiblePane.getCountdown(owner)>0)
    {
      CollapsiblePane.setCountdown(
        owner,
        10
      );
      owner.repaint();
      if(!flag) return;
    }
    // The parent is used without a null check, so the pane must still be attached when the action
    // fires.
    Container parent=owner.getParent();
    parent.remove(owner);
    // JComponent parents get revalidate, which queues a new layout pass; other containers are only
    // marked invalid.
    if(parent instanceof JComponent)
    {
      ((JComponent)parent).revalidate();
      if(flag) parent.invalidate();
    }
    else parent.invalidate();
    parent.repaint();
    EventLog.log(
      key,
      CollapsiblePane.getIdentifier(owner),
      Boolean.valueOf(false)
    );
    CollapsiblePane.getHost(
      owner
    ).update();
  }

  private static final String key;

  static {
    // decode the embedded string
    char[] data="".toCharArray();
    for (int i=0, l=data.length; i<l; i++)
    {
      data[i]=(char)(
        ((data[i]) ^
          (94 ^ (
            (i % 7==0) ? 0x23 :
            (i % 7==1) ? 0x2a :
            (i % 7==2) ? 0x5a :
            (i % 7==3) ? 0x2b :
            (i % 7==4) ? 0x43 :
            (i % 7==5) ? 0x39 :
            21
          ))
        )
      );
    }
    key=new String(data).intern();
  }
}
