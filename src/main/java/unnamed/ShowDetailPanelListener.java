package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ShowDetailPanelListener implements ActionListener {
    final OptionsDialog owner;

    ShowDetailPanelListener(OptionsDialog o) { owner = o; }

    public void actionPerformed(ActionEvent event) { 
        try { owner.setPanelVisible(owner.panelIndex, true); }
        catch(Exception e) { e.printStackTrace(); }
    }
}
