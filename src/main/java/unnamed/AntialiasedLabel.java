/*
 * Swing label that sets itself up once, in its constructor: it takes the shared font and
 * foreground from Painter2, leaves its background transparent and centers its text. It also holds
 * an LCD-subpixel text antialiasing hint set, which callers can read or replace through its
 * accessors.
 */
package unnamed;

import java.awt.Graphics;
import java.awt.RenderingHints;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Transparent, centered JLabel in the shared label font and color that keeps a set of text rendering hints.
 *
 */
public class AntialiasedLabel extends JLabel {
        

    private static final long serialVersionUID = 4018777238805089347L;
    
    RenderingHints textHints;
    
    public AntialiasedLabel(String display){
        super(display);

        this.setFont(Painter2.labelFont);                
        
        // HRGB assumes horizontally ordered red, green and blue subpixels.
        textHints = new RenderingHints(RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_LCD_HRGB);
        
        setOpaque(false);
        setHorizontalAlignment(SwingConstants.CENTER);
        setForeground(Painter2.labelForeground);
    }
    
    @Override
    public void paintComponent(Graphics g1) {
        super.paintComponent(g1);
               
    }

    public RenderingHints getTextHints() {
        return textHints;
    }

    public void setTextHints(RenderingHints textHints) {
        this.textHints = textHints;
    }
    
    
    
}
