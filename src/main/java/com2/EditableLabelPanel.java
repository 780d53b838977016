package com2;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The header of an editor's tab: its title, which a double click renames. A press on the header
 * also brings its editor to the front.
 */
public class EditableLabelPanel extends JPanel {

    final JLabel label;
    final EditContext<CancelableComponent> host;
    final CancelableComponent editor;

    /**
     * Adds the editor to the host as a tab with this header.
     */
    public EditableLabelPanel(EditContext<CancelableComponent> host, CancelableComponent editor, String title) {
        super(new BorderLayout());
        this.host = host;
        this.editor = editor;
        label = new JLabel(title);
        add(label);
        setOpaque(false);
        addMouseListener(new DelegatingMouseAdapter(this, null, host, editor));
        host.addTab(title, editor);
        host.setTabComponentAt(host.indexOfComponent(editor), this);
    }

    /**
     * Gets both the press and the release; a double click, once released, edits the title in place.
     */
    void onMouseClicked(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_RELEASED && e.getClickCount() == 2) {
            new EditDialog(this, new Rectangle(getSize()), host.indexOfComponent(editor), label.getText(), (index, title) -> {
                if (title != null) {
                    label.setText(title);
                    host.setTitleAt(index, title);
                }
            }).setVisible(true);
        }
    }
}
