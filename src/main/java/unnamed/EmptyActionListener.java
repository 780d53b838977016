/*
 * An action listener whose handler does nothing; it only keeps a reference to its Labels owner.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmptyActionListener implements ActionListener
{
    final Labels owner;

    EmptyActionListener(Labels owner)
    {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {}
}
