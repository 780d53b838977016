package unnamed;

/**
 * What a mouse button or a key does in a view.
 */
public class ActionKind {

    public static final int COPY = 0;
    public static final int PASTE = 1;
    public static final int PASTE_SELECTION = 2;
    public static final int POPUP_MENU = 3;
    public static final int CANCEL = 4;
}
