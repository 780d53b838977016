package com2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;

/**
 * A check box whose box and mark are painted in a colour of their own.
 */
public class StyledCheckBox extends JCheckBox {

    private static final long serialVersionUID = 1L;

    Color checkColor = Color.GRAY;

    public StyledCheckBox(String text) {
        super(text);
        setIcon(new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                g.setColor(checkColor);
                g.drawRect(x, y, 11, 11);
                if (isSelected()) {
                    g.fillRect(x + 3, y + 3, 6, 6);
                }
            }

            public int getIconWidth() {
                return 12;
            }

            public int getIconHeight() {
                return 12;
            }
        });
    }

    public void setCheckColor(Color color) {
        checkColor = color;
        repaint();
    }
}
