package unnamed;

/**
 * Where the pointer is while tabs are hovered: over the tab's own window or the main window, over a tab panel
 * (active) or not (idle), or outside the program's windows.
 */
public class HoverZone {

    public static final int OUTSIDE = 0;
    public static final int WINDOW_ACTIVE = 1;
    public static final int WINDOW_IDLE = 2;
    public static final int MAIN_ACTIVE = 3;
    public static final int MAIN_IDLE = 4;
}
