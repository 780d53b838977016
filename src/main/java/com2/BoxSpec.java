package com2;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * A row or column of controls that its {@link WeightedBoxLayout} sizes: with fill enabled, the room left over
 * the controls' base sizes goes to them by weight.
 */
public class BoxSpec extends JPanel {

    private static final long serialVersionUID = 1L;

    final List<LayoutControl> controls = new ArrayList<LayoutControl>();
    final int orientation;
    Settings2 separatorStyle = Settings2.separated;
    int separatorSize = 4;
    boolean fillEnabled = true;

    /**
     * @param orientation 0 for a row, any other value for a column
     */
    public BoxSpec(int orientation) {
        this.orientation = orientation;
        setLayout(new WeightedBoxLayout(this));
    }

    public void addControl(LayoutControl control) {
        controls.add(control);
        add(control);
    }

    List<LayoutControl> getControls() {
        return controls;
    }

    Settings2 getSeparatorStyle() {
        return separatorStyle;
    }

    int getSeparatorSize() {
        return separatorSize;
    }

    int getOrientation() {
        return orientation;
    }

    boolean isFillEnabled() {
        return fillEnabled;
    }
}
