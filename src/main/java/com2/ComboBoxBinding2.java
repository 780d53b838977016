/*
 * Binds a JComboBox to a cell editor. Values pass straight through as the selected item, drag
 * events do not count as selection, and an editable box commits its typed text before editing
 * starts.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JComboBox;

class ComboBoxBinding2 extends EditorAdapter {
   final CellEditorBase editor;
   final JComboBox comboBox;

   ComboBoxBinding2(CellEditorBase editor, JComboBox comboBox) {
      super(editor);
      this.editor = editor;
      this.comboBox = comboBox;
   }

   @Override
   public void setValue(Object value) {
      this.comboBox.setSelectedItem(value);
   }

   @Override
   public Object getValue() {
      return this.comboBox.getSelectedItem();
   }

   @Override
   public boolean isSelectionEvent(EventObject event) {
      // Mouse drags give false; every other mouse event and every non-mouse event gives true.
      return event instanceof MouseEvent?((MouseEvent)event).getID() != MouseEvent.MOUSE_DRAGGED:true;
   }

   @Override
   public boolean startEditing() {
      if(this.comboBox.isEditable()) {
         // Firing actionPerformed on an editable box makes it take the text in its editor as the
         // selected item before the superclass begins editing.
         this.comboBox.actionPerformed(new ActionEvent(this.editor, 0, ""));
      }

      return super.startEditing();
   }
}
