package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com2.Clock;
import com2.EditorComponent;

/**
 * A click on a permission box that showed "mixed" sets the bit for every item: the box shows checked or unchecked
 * from then on.
 */
class FirstBoxListener implements ActionListener {

    final PermissionsDialog dialog;

    FirstBoxListener(PermissionsDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        EditorComponent box = (EditorComponent) e.getSource();
        box.setState(box.isSelected() ? Clock.checked : Clock.unchecked);
    }
}
