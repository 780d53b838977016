/*
 * A JTextArea that holds a fixed TextPanel reference; its paint override just calls JTextArea's
 * paint.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JTextArea;

class OwnerTextArea extends JTextArea {
    final TextPanel owner;

    OwnerTextArea(TextPanel owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
    }
}
