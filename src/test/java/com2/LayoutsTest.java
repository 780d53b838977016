package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.SwingConstants;

import org.junit.jupiter.api.Test;

class LayoutsTest {

    static JButton sized(String text, int width, int height) {
        JButton b = new JButton(text);
        b.setPreferredSize(new Dimension(width, height));
        return b;
    }

    @Test
    void labelStackLayoutPutsEachLabelUnderItsDotAndSizesTheBar() {
        SliderBar bar = new SliderBar(SwingConstants.HORIZONTAL, SwingConstants.BOTTOM, "Low", "High");
        Dimension size = bar.getPreferredSize();
        Component low = bar.getItem(0).getComponent();
        int labelWidth = low.getPreferredSize().width, highWidth = bar.getItem(1).getComponent().getPreferredSize().width;
        // the wider end label sets the margin at both ends
        assertEquals(Math.max(Math.max(labelWidth, highWidth) / 2, 10 / 2 + 4), bar.edgeMargin);
        int pitch = Math.max(2 * 4 + 10, labelWidth / 2 + highWidth / 2) + 8;
        assertEquals(4 + pitch + 2 * bar.edgeMargin + 4 + 1, size.width);
        bar.setSize(size);
        bar.doLayout();
        Point dot = bar.getItemLocation(0);
        assertEquals(dot.x - labelWidth / 2, low.getX());
        assertEquals(dot.y + 10 / 2 + 4 + 2, low.getY());
    }

    @Test
    void radialLayoutPutsChildrenOnTheCircleOrStacksThem() {
        TabbedPaneHost host = new TabbedPaneHost(LayoutMode.roll, 100);
        for (int i = 0; i < 4; i++) {
            host.add(sized(String.valueOf(i), 40, 30));
        }
        assertEquals(new Dimension(200, 200), host.getPreferredSize());
        host.setSize(200, 200);
        host.doLayout();
        // radius less half the longer side: 80; the first child at the top, then clockwise a quarter turn each
        assertEquals(new Rectangle(80, 5, 40, 30), host.getComponent(0).getBounds());
        assertEquals(new Rectangle(160, 85, 40, 30), host.getComponent(1).getBounds());
        assertEquals(new Rectangle(0, 85, 40, 30), host.getComponent(3).getBounds());
    }

    @Test
    void weightedBoxLayoutSharesTheRoomLeftByWeight() {
        BoxSpec box = new BoxSpec(0);
        float[] weights = {0, 1, 3};
        for (float weight : weights) {
            LayoutControl control = new LayoutControl("c");
            control.setMinimumSize(new Dimension(50, 20));
            control.setWeight(weight);
            box.addControl(control);
        }
        box.setSize(50 * 3 + 2 * 4 + 100, 20);
        box.doLayout();
        assertEquals(new Rectangle(0, 0, 50, 20), box.getControls().get(0).getBounds());
        assertEquals(new Rectangle(54, 0, 75, 20), box.getControls().get(1).getBounds());
        assertEquals(new Rectangle(133, 0, 125, 20), box.getControls().get(2).getBounds());
    }
}
