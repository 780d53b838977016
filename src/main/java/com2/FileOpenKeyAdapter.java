/*
 * Writes the selected completion file's path into the field when a pressed key matches the select
 * binding.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

class FileOpenKeyAdapter extends KeyAdapter {
    final PathAutoCompleteListener listener;

    FileOpenKeyAdapter(PathAutoCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        if (KeyBindings.SELECT_KEY.matches(e)) {
            // With nothing selected, getSelectedValue() yields null, and null is what setPathText
            // receives.
            File file = (File) PathAutoCompleteListener.getList(listener).getSelectedValue();
            PathAutoCompleteListener.setPathText(listener, file);
        }
    }
}
