package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class CellEditorItemListener implements ItemListener {
    final CellEditor editor;

    CellEditorItemListener(CellEditor cellEditor) { editor = cellEditor; }

    public void itemStateChanged(ItemEvent event) { 
        if(editor.stopCellEditing()) CellEditor.commit(editor);
    }
}
