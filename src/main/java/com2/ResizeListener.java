package com2;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Repassa os redimensionamentos do componente ao dono
 */
class ResizeListener extends ComponentAdapter 
{	// Dono
	final ResizableView owner;
	
	// Construtor
	ResizeListener(ResizableView owner)
	{	this.owner = owner;
	}
	
	@Override
	public void componentResized(ComponentEvent e) 
	{	owner.handleResize();
	}	
}
