package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The tab panel's "+" button opens a new, empty text page.
 */
class HeaderButtonAction implements ActionListener {

    final TabPanel panel;

    HeaderButtonAction(TabPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.addPage(new TextTab(""), "Page " + (panel.getPages().size() + 1));
    }
}
