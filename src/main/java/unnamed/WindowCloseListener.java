package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowCloseListener implements ActionListener {
        final ConfirmableWindow window;
        WindowCloseListener(ConfirmableWindow window) {
            this.window = window;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            window.setVisible(false);
        }
    }
