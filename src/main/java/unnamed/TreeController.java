package unnamed;

/**
 * Flag holder of the tree dialogs: while locked, a tree selection shows only the first matching panel.
 */
public class TreeController {

    private static boolean locked;

    public static boolean isLocked() {
        return locked;
    }
}
