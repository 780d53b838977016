/*
 * Paints only the label's own content after copying the holder's background colour onto the
 * holder's component.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JLabel;

class ThemedLabel extends JLabel 
{ 
	ThemeHolder owner;
	ThemedLabel(ThemeHolder th)
	{ 
		owner = th;
	} 
	public void paint(Graphics g) 
	{ 
		owner.component.setBackground(owner.background);
		paintComponent(g);
	} 
}
