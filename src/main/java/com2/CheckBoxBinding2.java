/*
 * Binds a JCheckBox to a cell editor through EditorAdapter, turning an editor value into the box's
 * checked state and reading that state back as a Boolean. A Boolean sets the box directly, while a
 * String counts as checked only when it equals checkedValue, a constant built once when the class
 * loads.
 */
package com2;

import javax.swing.JCheckBox;

class CheckBoxBinding2 extends EditorAdapter {
   final CellEditorBase editor;
   final JCheckBox checkBox;
   /**
    * Assigned only in the static block, and interned there so that equal strings share one
    * instance.
    */
   private static final String checkedValue;

   CheckBoxBinding2(CellEditorBase editor, JCheckBox checkBox) {
      super(editor);
      this.editor = editor;
      this.checkBox = checkBox;
   }

   @Override
   public void setValue(Object value) {
      // With a Boolean, the method returns early only when flags is null; otherwise it falls
      // through, and because a Boolean is never a String, the same selected value is applied
      // below.
      String[] flags = Timer.getFlags();
      boolean selected = false;
      if(value instanceof Boolean) {
         selected = ((Boolean)value).booleanValue();
         if(flags == null) {
            this.checkBox.setSelected(selected);
            return;
         }
      }

      // Any other type, null included, leaves selected false, so the box is cleared.
      if(value instanceof String) {
         selected = value.equals(checkedValue);
      }

      this.checkBox.setSelected(selected);
   }

   @Override
   public Object getValue() {
      // Always a Boolean, whatever type setValue was given.
      return Boolean.valueOf(this.checkBox.isSelected());
   }

   // decodes the stored string constant
   static {
      // Each character is XORed with key and with a mask picked by its index modulo 7, and the
      // finished array is interned into checkedValue.
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int key = 49;
      boolean decoded = length > 1;

      while(true) {
         if(!decoded) {
            int position = index;

            while(true) {
               int mask;
               switch(index % 7) {
               case 0:
                  mask = 18;
                  break;
               case 1:
                  mask = 19;
                  break;
               case 2:
                  mask = 66;
                  break;
               case 3:
                  mask = 98;
                  break;
               case 4:
                  mask = 121;
                  break;
               case 5:
                  mask = 68;
                  break;
               default:
                  mask = 56;
               }

               chars[position] = (char)(chars[position] ^ key ^ mask);
               ++index;
               // key stays at 49, so this break is always taken and each inner pass transforms
               // exactly one character.
               if(key != 0) {
                  break;
               }

               position = key;
            }

            decoded = true;
            continue;
         }

         if(length <= index) {
            checkedValue = new String(chars).intern();
            break;
         }

         decoded = false;
      }
   }
}
