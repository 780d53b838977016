/*
 * ImageIcon whose constructors pass straight to ImageIcon and whose painting flips the image
 * horizontally when the target component is right-to-left. A static mode, set to 91 during class
 * initialisation if it is still zero, decides through getFlag whether a left-to-right paint stops
 * after the normal draw.
 */
package com2;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.ImageObserver;
import java.net.URL;

import javax.swing.ImageIcon;

import m.ChartSegment;

/**
 * Ícone que muda o comportamento conforme a ComponentOrientation
 */
public class MirroredIcon extends ImageIcon 
{	// Construtores
	public MirroredIcon() 
	{	super();
	}

	public MirroredIcon(byte[] imageData) 
	{	super(imageData);
	}

	public MirroredIcon(byte[] imageData, String description) 
	{	super(imageData, description);
	}

	public MirroredIcon(Image image) 
	{	super(image);
	}

	public MirroredIcon(Image image, String description) 
	{	super(image, description);
	}

	public MirroredIcon(URL location) 
	{	super(location);
	}

	public MirroredIcon(URL location, String description) 
	{	super(location, description);
	}

	public MirroredIcon(String filename) 
	{	super(filename);
	}

	public MirroredIcon(String filename, String description) 
	{	super(filename, description);
	}

	/**
	 * Only the image of the given icon is taken.
	 */
	public MirroredIcon(ImageIcon cloned) 
	{	super(cloned.getImage());
	}

	/**
	 * Pinta o ícone, espelhado horizontalmente quando o componente
	 * está orientado da direita para a esquerda
	 */
	public void paintIcon(Component c, Graphics g, int x, int y) 
	{	int mirrorFlag = getFlag();
		int width = getIconWidth();
		int height = getIconHeight();		
		
		// Desenha o ícone
		ImageObserver observer = getImageObserver();
		
		// A null component counts as left-to-right.
		if ( c != null ? c.getComponentOrientation().isLeftToRight() : true )
		{	g.drawImage(getImage(), x, y, width, height, observer);
			
			// With the default mode of 91, getFlag returns 0, so a left-to-right paint draws the
			// image once and returns here.
			if ( mirrorFlag == 0 )
				return;
			
			ChartSegment.setState(new String[4]);
		}
		
		// Desenha espelhado
		g.drawImage(getImage(), x + width, y, -width, height, observer);
	}

	public static void setMode(int mode)
	{	MirroredIcon.mode = mode; 
	}

	public static int getMode()
	{	return mode; 
	}

	/**
	 * Returns 74 only when mode is 0, otherwise 0.
	 */
	public static int getFlag()
	{	return (getMode() == 0) ? 74 : 0;
	}
	
	private static int mode;

	static
	{	// Se o modo não foi definido, usa 91
		if ( getMode() == 0 )
			setMode(91);
	}
}
