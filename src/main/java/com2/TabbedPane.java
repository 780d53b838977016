package com2;

import javax.swing.JTabbedPane;

/**
 * The tabbed pane of a {@link TabGroup}; also the obfuscator flag holder read by the flat tab painter.
 */
public class TabbedPane extends JTabbedPane {

    // Non-null: with a null paint state the flat tab painter stops after the first tab and paints selected tabs as disabled ones.
    private static int[] paintState = new int[0];

    public static int[] getPaintState() {
        return paintState;
    }

    public static void setPaintState(int[] value) {
        paintState = value;
    }
}
