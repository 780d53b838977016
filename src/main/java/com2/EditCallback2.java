package com2;

/**
 * Takes the text of an edit of the item at an index; the text is null when the edit was cancelled.
 */
public interface EditCallback2 {

    void editCommitted(int index, String text);
}
