/*
 * Draws a right-aligned bar chart of the newest DataPoint values, with dashed gridlines and labels
 * for the top, middle and bottom of the scale. setData stores the inputs and requests a repaint.
 * paintComponent then either hands painting to an OffscreenPainter built with this component or
 * calls paint2 directly. paint2 finds the scale bounds over the visible tail of a copy of the
 * list, draws the bars from right to left, and then adds the grid, labels and borders.
 */
package unnamed;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import javax.swing.JLabel;

public class ValueChart extends JLabel implements Painter{
	
	private static final long serialVersionUID = -6379383194147665753L;
	
	Stroke dashedStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f, new float[]{1,3},0f);
	Stroke solidStroke = new BasicStroke();
	int barSpacing = 2;
	CacheStore series;
	
	/**
	 * getHeight() is read once while the field initializers run, before the component has been
	 * sized, so the gradient's end point stays fixed at that height.
	 */
	GradientPaint backgroundPaint = new GradientPaint(0, 0, new Color(205,245,245,0), 0, getHeight(), new Color(225,255,250,70));
	
	String caption;
	BufferedImage buffer = null;
	OffscreenPainter renderer;
	
	ArrayList<DataPoint> values;
	int mode;
	
	int topMargin = 17;
	int rightMargin = 30;
	int bottomMargin = 15;
	Color gridColor = new Color(150,150,150,150);
	Color backgroundColor = new Color(240,240,240);
	Stroke barStroke = new BasicStroke(2.001f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0f, new float[]{1,0},0f);
	Color fillColor = new Color(20,100,20,90);
	Color highlightColor = new Color(60,130,210,80);
	
	{
		renderer = new OffscreenPainter(this, this);
	}
	
	ValueChart()
	{
		setOpaque(false);
		Cursor cursor = new Cursor(Cursor.HAND_CURSOR);
	}
	public void setData(CacheStore series, String caption, ArrayList<DataPoint> values, int mode)
	{
		this.caption = caption;
		this.series = series;
		this.values = values;
		this.mode = mode;
		repaint();
	}
	public void paintComponent(Graphics g)
	{
		if (Settings.offscreenPainting)
		{
			renderer.paint(g);
		}
		else paint2(g);
	}
	
	private static final String suffix;
    
    // Decodes the text removed from the middle axis label
    static {
        char[] chars = "".toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 7) {
                case 0: {
                    key = 45;
                    break;
                }
                case 1: {
                    key = 20;
                    break;
                }
                case 2: {
                    key = 93;
                    break;
                }
                case 3: {
                    key = 123;
                    break;
                }
                case 4: {
                    key = 71;
                    break;
                }
                case 5: {
                    key = 31;
                    break;
                }
                default: {
                    key = 29;
                    break;
                }
            }
            chars[i] = (char)(chars[i] ^ (62 ^ key));
        }
        suffix = new String(chars).intern();
    }
	
	@Override
	public void paint2(Graphics g)
	{
				
		g.setColor(backgroundColor);
		
		Graphics2D g2 = (Graphics2D)g;
		g2.setPaint(backgroundPaint);
		
		if (series == null) return;
		
		// Because lower starts at 500 and only falls, it never exceeds 500. Mode 0 starts both
		// bounds at 0, so bars scale from zero unless a value is negative.
		long upper = 0, lower = 500L;
		if (mode == 0) upper = lower = 0;
		
		ArrayList<DataPoint> vals = (ArrayList<DataPoint> )values.clone();
		for(int i=0;i<vals.size();i++)
		{
			if (i > (getWidth()-rightMargin) / barSpacing)
			{
			}
			// This walks from the last element backwards. upper takes every value, but lower takes
			// only valid ones. With a width of 130, (130-30)/2 = 50, and the break after i = 50
			// means the 51 newest points set the bounds.
			DataPoint v = vals.get(vals.size()-i-1);
			
			if (v.getValue() > upper) upper = v.getValue();
			if (v.isValid() && v.getValue() < lower) lower = v.getValue();
			int j = i+1;
			if (j > (getWidth()-rightMargin) / barSpacing)
			{
				break;
			}
		}			
		long range = upper - lower;
	
		g2.setStroke(barStroke);
		for(int i=0, j=vals.size()-1;j>=0 && j<=vals.size()-1;i++)
		{
			DataPoint val = vals.get(j);
			
			int y = 0;
			// i steps barSpacing pixels left from the right edge per bar, while j moves to older
			// entries.
			int x = getWidth()-i*barSpacing-2;
			
			int r = (int)(val.getValue() - lower);
			if (r < 0) r = 0;
			
			// With a height of 115, 100 pixels are usable. With lower 0, upper 200 and value 50: r
			// = 50, barHeight = 25 and y2 = 115-25-15 = 75, so the line runs from y 115 up to 75.
			// Values under lower are clamped to r = 0.
			int barHeight = (int)((getHeight()-bottomMargin) * ((float)r / range));
			int y2 = getHeight()-barHeight-bottomMargin;
					
			
			if (val.isValid())
			{
				g2.setColor(highlightColor);
				g2.drawLine(x, getHeight()-y, x, y2);
			}
			else
			{
				// Invalid points get a full-height line in a colour whose alpha is 0.
				g2.setColor(new Color(255,0,0,0));
				g2.drawLine(x, getHeight()-y, x, 0);				
			}
			// The loop stops after the first bar drawn left of rightMargin, which leaves the left
			// strip for the labels. j dropping below 0 ends the loop when the data runs out.
			if (x < rightMargin) break;
			j--;
		}
		
		g2.setStroke(solidStroke);
		Color textColor = new Color(0,0,0,230);
		
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);

		//upper
		int x = 1;
		g2.setStroke(dashedStroke);
		g2.setColor(gridColor);
		// Gridlines run from the right edge to 5 pixels left of rightMargin.
		g2.drawLine(getWidth(), x, rightMargin-5, x);
		
		g2.setColor(textColor);
		g2.drawString(upper+"",3,10);
		
		//middle
		int y = (getHeight()-bottomMargin)/2+1;
		g2.setStroke(dashedStroke);
		g2.setColor(gridColor);
		g2.drawLine(getWidth(), y, rightMargin-5, y);
		
		g2.setColor(textColor);
		// The midpoint is computed in float, so upper 200 and lower 0 produce the text "100.0".
		String label = ((upper + lower) / 2f+"");
		g2.drawString(label.replace(suffix, "")+"",3,y+4);
		
		//lower
		y = getHeight()-(bottomMargin)-1;
		g2.setStroke(dashedStroke);
		g2.setColor(gridColor);
		g2.drawLine(getWidth(), y, rightMargin-5, y);
		
		g2.setColor(textColor);
		g2.drawString(lower+"",3,y+4);
		
		//borders
		g2.setStroke(solidStroke);
		g2.setColor(new Color(70,130,150,100));
		// The borders are drawn last with a solid stroke, so they sit over the bars.
		g2.drawLine(0,getHeight()-1,getWidth()-1,getHeight()-1);
		g2.setColor(new Color(210,225,230));
		g2.drawLine(getWidth()-1, 0, getWidth()-1, getHeight()-1);
	}
}
