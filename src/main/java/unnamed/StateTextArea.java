/*
 * A JTextArea that holds a fixed Config reference; its paint override just calls JTextArea's
 * paint.
 */
package unnamed;

import java.awt.Graphics;

import javax.swing.JTextArea;

class StateTextArea extends JTextArea {
    final Config owner;

    StateTextArea(Config owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void paint(Graphics g) {
        super.paint(g);
    }
}
