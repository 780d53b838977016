package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowPanelListener implements ActionListener {
    final OptionsDialog owner;

    ShowPanelListener(OptionsDialog o) { owner = o; }

    public void actionPerformed(ActionEvent event) {
        try { owner.setPanelVisible(owner.panelIndex, true); }
        catch(Exception e) { e.printStackTrace(); }
    }
}
