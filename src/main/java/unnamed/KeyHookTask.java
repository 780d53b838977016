package unnamed;

import java.awt.AWTEvent;
import java.awt.Toolkit;

/**
 * Hooks the popup's global listener into the program's mouse events ({@link AutoCompleteDialog#destroy()}
 * takes it out).
 */
class KeyHookTask implements Runnable {

    final AutoCompleteDialog window;

    KeyHookTask(AutoCompleteDialog window) {
        this.window = window;
    }

    @Override
    public void run() {
        Toolkit.getDefaultToolkit().addAWTEventListener(window.globalListener, AWTEvent.MOUSE_EVENT_MASK);
    }
}
