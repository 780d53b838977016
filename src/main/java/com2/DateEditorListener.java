/*
 * Ends editing on its TextAreaCellEditor whenever a date is selected; the selected date itself is
 * not used.
 */
package com2;

import java.util.Date;

class DateEditorListener
        implements JsonFiles {

    final TextAreaCellEditor editor;

    DateEditorListener(TextAreaCellEditor editor) {
        this.editor = editor;
    }

    @Override
    public void dateSelected(Date date) {
        editor.stopCellEditing();
    }

}
