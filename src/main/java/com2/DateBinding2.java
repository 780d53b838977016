/*
 * Binds a date popup held by a TextAreaCellEditor: setValue gives the popup a Date, and getValue
 * hides the popup before reading its date back.
 */
package com2;

import java.util.Date;

class DateBinding2 extends EditorAdapter {
   final TextAreaCellEditor editor;

   DateBinding2(TextAreaCellEditor editor) {
      super(editor);
      this.editor = editor;
   }

   /**
    * The value is cast to Date, so any other non-null type fails with ClassCastException.
    */
   @Override
   public void setValue(Object value) {
      ((PopupPanel)TextAreaCellEditor.readComponent(this.editor)).setDate((Date)value);
   }

   /**
    * Hiding comes first, so reading the value also closes the popup.
    */
   @Override
   public Object getValue() {
      ((PopupPanel)TextAreaCellEditor.readComponentAlt(this.editor)).setVisible(false);
      return ((PopupPanel)TextAreaCellEditor.readComponentLast(this.editor)).getDate();
   }
}
