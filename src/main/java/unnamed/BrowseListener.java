/*
 * Opens a file chooser over the window that contains the settings panel and, when the user
 * approves, stores the chosen file in the panel and shows its name in the panel's text field.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

class BrowseListener implements ActionListener
{
    final SettingsPanel panel;

    BrowseListener(SettingsPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event)
    {
        Window ancestor = SwingUtilities.getWindowAncestor(this.panel);
        FileChooserDialog2 chooser = new FileChooserDialog2(ancestor);
        chooser.setLocationRelativeTo(ancestor);
        chooser.setVisible(true);

        if (chooser.isApproved())
        {
            this.panel.selection = chooser.getSelection();

            // An approved dialog can still return a null selection; the stored selection then
            // becomes null while the field keeps its previous text.
            if (this.panel.selection != null)
            {
                this.panel.selectionField.setText(this.panel.selection.getName());
            }
        }
    }
}
