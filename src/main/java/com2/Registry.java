package com2;

import java.util.ArrayList;
import java.util.List;

/**
 * The notifications that are open: on the screen ({@link Dialog2}) and inside a window ({@link Panel2}).
 */
final class Registry {

    static final List<Dialog2> dialogs = new ArrayList<Dialog2>();
    static final List<Panel2> panels = new ArrayList<Panel2>();
    private static boolean screenInsets;

    /** Whether screen notifications keep clear of the screen's insets (task bars); false unless set. */
    static boolean useScreenInsets() {
        return screenInsets;
    }

    static void setScreenInsets(boolean value) {
        screenInsets = value;
    }
}
