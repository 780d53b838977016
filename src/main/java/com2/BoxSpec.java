package com2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JPanel;

/**
 * A row or column of controls that its {@link WeightedBoxLayout} sizes: with fill enabled, the room left over
 * the controls' base sizes goes to them by weight. Its values are the texts of the controls that are checked;
 * its listeners hear each time the user checks or unchecks one.
 */
public class BoxSpec extends JPanel {

    private static final long serialVersionUID = 1L;

    final List<LayoutControl> controls = new ArrayList<LayoutControl>();
    final int orientation;
    Settings2 separatorStyle = Settings2.separated;
    int separatorSize = 4;
    boolean fillEnabled = true;
    private final List<BoxSpecListener> listeners = new ArrayList<BoxSpecListener>();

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
        control.addListener(e -> {
            for (BoxSpecListener l : new ArrayList<BoxSpecListener>(listeners)) {
                l.valuesChanged(this);
            }
        });
    }

    /** The texts of the checked controls; null when none is checked. */
    public String[] getValues() {
        List<String> values = new ArrayList<String>();
        for (LayoutControl control : controls) {
            if (control.isSelected()) {
                values.add(control.getText());
            }
        }
        return values.isEmpty() ? null : values.toArray(new String[0]);
    }

    /** Checks the controls whose text is one of the values, and only those. */
    public void setValues(String[] values) {
        List<String> checked = values == null ? new ArrayList<String>() : Arrays.asList(values);
        for (LayoutControl control : controls) {
            control.setSelected(checked.contains(control.getText()));
        }
    }

    public void addListener(BoxSpecListener l) {
        listeners.add(l);
    }

    public void removeListener(BoxSpecListener l) {
        listeners.remove(l);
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
