package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HidePanelListener implements ActionListener {
    final OptionsDialog owner;

    HidePanelListener(OptionsDialog dialog) { owner = dialog; }

    public void actionPerformed(ActionEvent event) {
        try { owner.setPanelVisible(owner.panelIndex, false); }
        catch(Exception e) { e.printStackTrace(); }
    }
}
