package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class WindowConfirmListener implements ActionListener {

        final ConfirmableWindow window;
        
        WindowConfirmListener(ConfirmableWindow obj) {
            window = obj;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            window.confirm();
        }

    }
