/*
 * Lets a left mouse press choose a file in the completion list and write its path into the field.
 */
package com2;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.SwingUtilities;

class FileListMouseAdapter extends MouseAdapter {

    final PathAutoCompleteListener owner;

    FileListMouseAdapter(PathAutoCompleteListener pathAutoCompleteListener) {
        owner = pathAutoCompleteListener;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // locationToIndex gives the row closest to the point, or -1 when the list is empty, so a
        // press below the last row still picks that row.
        int clickIndex = PathAutoCompleteListener.getList(owner).getUI().locationToIndex(PathAutoCompleteListener.getList(owner), e.getPoint());
        if (SwingUtilities.isLeftMouseButton(e) && clickIndex != -1) {
            // The model's elements are File objects.
            File file = (File) PathAutoCompleteListener.getList(owner).getModel().getElementAt(clickIndex);
            PathAutoCompleteListener.setPathText(owner, file);
        }
    }

}
