/*
 * Binds a JTextField to a cell editor: a value is shown through toString and null as an empty
 * field, and the text is read back as a String, so a number that is set comes back as its text.
 */
package com2;

import javax.swing.JTextField;

class TextFieldBinding2 extends EditorAdapter {
   final CellEditorBase editor;
   final JTextField textField;

   TextFieldBinding2(CellEditorBase editor, JTextField textField) {
      super(editor);
      this.editor = editor;
      this.textField = textField;
   }

   @Override
   public void setValue(Object value) {
      this.textField.setText(value != null?value.toString():"");
   }

   @Override
   public Object getValue() {
      return this.textField.getText();
   }
}
