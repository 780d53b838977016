/*
 * JLabel that takes its initial text at construction; its paint override only delegates, so it
 * paints exactly as a plain JLabel does.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JLabel;

/**
 * Plain JLabel subclass.
 *
 */
public class TextLabel extends JLabel {
        
    private static final long serialVersionUID = 6972638495238284162L;

    public TextLabel(String text){
        super(text);
    }
    
    @Override
    public void paint(Graphics g1) {
        super.paint(g1);        
    }
    
}
