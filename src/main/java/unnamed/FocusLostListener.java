/*
 * Records when the managed window loses focus and hides it unless its focus guard holds. Gaining
 * focus does nothing.
 */
package unnamed;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

class FocusLostListener implements WindowFocusListener {

        final ManagedWindow window;
        
        FocusLostListener(ManagedWindow w) {
            window = w;
        }

        @Override
        public void windowGainedFocus(WindowEvent e) {
            
        }

        @Override
        public void windowLostFocus(WindowEvent e) {
            // The time is stored before the guard check, so it is updated even when the window
            // stays shown.
            window.lostFocusTime = System.currentTimeMillis();
            if (!ManagedWindow.isFocusGuarded(window)) {
                window.setShown(false);
            }
        }
    }
