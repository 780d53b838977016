/*
 * Draws a small timing readout in the top-right corner of the current clip, and outlines
 * components for layout debugging. tickProfiler and both drawFps methods do nothing unless
 * DebugFlags.profilingEnabled is set.
 */
package com2;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.JComponent;

public final class FpsOverlay
{
    public static void tickProfiler()
    {
    	if(DebugFlags.profilingEnabled)
    	{
    		Profiler.tick();
    	}
    }
    
    public static void drawFps(Graphics g)
    {
    	if(DebugFlags.profilingEnabled)
    	{
    		// The cast needs a Graphics2D at runtime; any other Graphics throws
    		// ClassCastException.
    		drawFpsCounter((Graphics2D)g);
    	}
    }
    
    public static void drawFps(Graphics2D g2)
    {
    	if(DebugFlags.profilingEnabled)
    	{
    		drawFpsCounter(g2);
    	}
    }
    
    private static void drawFpsCounter(Graphics2D g2)
    {
		 // Nanoseconds to milliseconds, e.g. 16,700,000 ns gives 16.7; the readout shows this
		 // elapsed time, not a frame rate.
		 double millis = Profiler.getElapsedNanos() / 1E6F;
		 String fpsText = "" + Palette2.numberFormat.format(millis);
		 
		 // A clip must be set, since the box is placed against its bounds.
		 Rectangle clip = g2.getClip().getBounds();
		        
		 // Set up our font
		 Font prevFont = g2.getFont();
		 g2.setFont(Palette2.smallFont);
		
		 // Store current state
		 Object prevState = GraphicsState.save(g2);
		        
	     FontMetrics fm = g2.getFontMetrics();
	     int xInset = 2;
	     int textWidth = fm.stringWidth(fpsText) + 2 * xInset;
	     int textHeight = fm.getHeight();

		 // Draw background
		 g2.setPaint(Color.BLACK);
		 g2.fillRect(clip.x + clip.width - textWidth, clip.y, textWidth, textHeight);
		
		 // Draw number
		 g2.setPaint(Color.WHITE);
		 // The baseline is the box bottom minus the descent, so descenders stay inside the black
		 // box.
		 g2.drawString(fpsText, clip.x + clip.width - textWidth + xInset, clip.y + textHeight - fm.getDescent());
		        
		 // Restore previous state
		 GraphicsState.restore(g2, prevState);
		 // The font was changed before the state was saved, so it is put back separately.
		 g2.setFont(prevFont);
    }
    
    public static void drawDebugBorder(Graphics g, JComponent c)
    {
    	drawBorder(g, c, Color.RED);
    }
    
    public static void drawBorder(Graphics g, JComponent c, Color col)
    {
        Insets insets = c.getInsets();

        // Paint the border
        g.setColor(col);
        // Width minus one because drawRect covers width + 1 pixels.
        g.drawRect(0, 0, c.getWidth() - 1, c.getHeight() - 1);

        // Outline the content area
        g.drawRect(insets.left, insets.top,
        		   c.getWidth() - insets.left - insets.right - 1,
                   c.getHeight() - insets.top - insets.bottom - 1);
    }

}
