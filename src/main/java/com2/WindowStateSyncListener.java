/*
 * Keeps an overlay covering the whole layered pane: on every window state change, such as
 * maximising, it resizes the overlay to the pane's size at the origin and revalidates it.
 */
package com2;

import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;

import javax.swing.JLayeredPane;

class WindowStateSyncListener implements WindowStateListener
{
	final Overlay overlay;
	final JLayeredPane pane;
	
	WindowStateSyncListener(Overlay overlay, JLayeredPane pane)
	{
		this.overlay = overlay;
		this.pane = pane;
	}
	
	@Override
	public void windowStateChanged(WindowEvent e)
    {
        overlay.setBounds(0, 0, pane.getWidth(), pane.getHeight());
        overlay.revalidate();
    }
}
