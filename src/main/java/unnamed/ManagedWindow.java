package unnamed;

import java.awt.Window;

import javax.swing.JDialog;

import com2.WindowManager;

/**
 * An undecorated window that hides when it loses the focus, unless a window it owns (a dialog opened from it)
 * is showing. It can be shown only while {@link WindowManager} holds it.
 */
public class ManagedWindow extends JDialog {

    /** When the window last lost the focus, in ms. */
    public long lostFocusTime;

    public ManagedWindow() {
        setUndecorated(true);
        addWindowFocusListener(new FocusLostListener(this));
    }

    static boolean isFocusGuarded(ManagedWindow window) {
        for (Window owned : window.getOwnedWindows()) {
            if (owned.isShowing()) {
                return true;
            }
        }
        return false;
    }

    public void setShown(boolean shown) {
        if (shown && WindowManager.isManaged(this)) {
            pack();
            setVisible(true);
            toFront();
        } else {
            setVisible(false);
        }
    }
}
