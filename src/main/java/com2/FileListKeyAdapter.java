/*
 * Drives keyboard use of the path completion list while its popup is showing and holds entries.
 * Keys can hide the popup, write the selected file's path into the field, or move the selection
 * with wrap-around, and each move scrolls the new row into view through scrollToSelected.
 */
package com2;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;

import m.ChartSegment;

class FileListKeyAdapter extends KeyAdapter {

    final PathAutoCompleteListener listener;

    FileListKeyAdapter(PathAutoCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        ChartSegment[] flags = TextEditorField.pulseView();
        if (listener.owner.popup.isShowing() && PathAutoCompleteListener.getList(listener).getModel().getSize() > 0) {
            // With no selection, any key selects the first entry instead of being acted on.
            if (PathAutoCompleteListener.getList(listener).getSelectedIndex() != -1) {
                // Confirm, search and escape all just hide the completions.
                if (KeyBindings.CONFIRM_KEY.matches(e) || KeyBindings.SEARCH_KEY.matches(e) || KeyBindings.ESCAPE_KEY.matches(e)) {
                    PathAutoCompleteListener.hideCompletions(listener);
                    if (flags != null) return;
                }
                if (KeyBindings.SELECT_KEY.matches(e)) {
                    // The model holds File objects, so the selected value is cast and its path
                    // written to the field.
                    File file = (File) PathAutoCompleteListener.getList(listener).getSelectedValue();
                    PathAutoCompleteListener.setPathText(listener, file);
                    if (flags != null) return;
                }
                if (KeyBindings.UP_KEY.matches(e)) {
                    // Up from the first row wraps to the last; with three entries, 0 becomes 2.
                    if (PathAutoCompleteListener.getList(listener).getSelectedIndex() == 0) {
                        PathAutoCompleteListener.getList(listener).setSelectedIndex(PathAutoCompleteListener.getList(listener).getModel().getSize() - 1);
                        scrollToSelected();
                        if (flags != null) return;
                    }
                    PathAutoCompleteListener.getList(listener).setSelectedIndex(PathAutoCompleteListener.getList(listener).getSelectedIndex() - 1);
                    scrollToSelected();
                    if (flags != null) return;
                }
                // Any key other than the down binding ends handling here.
                if (!KeyBindings.DOWN_KEY.matches(e)) {
                    return;
                }
                // Down from the last row wraps to 0; otherwise the selection moves one row down.
                if (PathAutoCompleteListener.getList(listener).getSelectedIndex() == PathAutoCompleteListener.getList(listener).getModel().getSize() - 1) {
                    PathAutoCompleteListener.getList(listener).setSelectedIndex(0);
                    scrollToSelected();
                    if (flags != null) return;
                }
                PathAutoCompleteListener.getList(listener).setSelectedIndex(PathAutoCompleteListener.getList(listener).getSelectedIndex() + 1);
                scrollToSelected();
                if (flags != null) return;
            }
            PathAutoCompleteListener.getList(listener).setSelectedIndex(0);
            scrollToSelected();
        }
    }

    private void scrollToSelected() {
        // Asks the list UI for the selected row's bounds and scrolls the list so that rectangle is
        // visible.
        PathAutoCompleteListener.getList(listener).scrollRectToVisible(
                PathAutoCompleteListener.getList(listener).getUI().getCellBounds(PathAutoCompleteListener.getList(listener), PathAutoCompleteListener.getList(listener).getSelectedIndex(), PathAutoCompleteListener.getList(listener).getSelectedIndex()));
    }

}
