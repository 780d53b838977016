package com2;

import java.io.File;

import javax.swing.JTextField;

/**
 * Shows the path of the file selected in a file list; when it gets the focus, its text is selected, ready to be
 * copied.
 */
public class FocusSelector extends JTextField {

    private static final long serialVersionUID = 1L;

    public FocusSelector(FocusSource source) {
        super(30);
        setEditable(false);
        addFocusListener(new FocusGainedSelectHandler(this, source));
        source.addListSelectionListener(e -> {
            File file = (File) source.getSelectedValue();
            setText(file == null ? "" : file.getPath());
        });
    }

    static void select(FocusSelector selector) {
        selector.selectAll();
    }
}
