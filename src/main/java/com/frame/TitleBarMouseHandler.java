/*
 * Handles mouse input on a window's title bar: a primary-button double click switches the window
 * between maximized and restored, and dragging a maximized window restores it before the inherited
 * drag handling moves it.
 */
package com.frame;

import com2.WindowDragHandler;
import com2.ComponentHelper;

import java.awt.Point;
import java.awt.event.MouseEvent;

class TitleBarMouseHandler extends WindowDragHandler 
{
  final WindowRootPaneUI ui;
  
  TitleBarMouseHandler(WindowRootPaneUI ui)
  {
	  this.ui = ui;
  }

  
  @Override
  public void mouseClicked(MouseEvent ev) {
	int flags = LayoutFlags.getFlags();
	
    // Only a primary-button double click on a decorated, draggable window toggles the window; any
    // other click is ignored.
    if(!ui.isDecorated() || !ui.isDraggable()
        || !ComponentHelper.isPrimaryButton(ev) || ev.getClickCount() != 2)
    {	
      return;
    }
    
    if(ui.isMaximized()) {
    	ui.restore();
    	// With zero flags the window is maximized again right away.
    	if(flags != 0) return;
    }
    
    ui.maximize();
  }


  @Override
  public void mouseDragged(MouseEvent ev) {
    if(dragging && ui.isMaximized()) {
      // Shifts the drag origin by the UI's offset on both axes before restoring, so the inherited
      // drag starts from the adjusted point; for example, a start of (100, 10) with an offset of 5
      // becomes (105, 15).
      dragStart = new Point(dragStart.x + ui.dragOffset, dragStart.y + ui.dragOffset);
      ui.restore();
    }

    super.mouseDragged(ev);
  }

}
