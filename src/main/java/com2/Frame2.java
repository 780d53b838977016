/*
 * Evaluation frame linked to an enclosing frame through parent; collecting tells operators that
 * check it, such as IndexAccessor, whether to store their output in result.
 */
package com2;

class Frame2 {
   final Frame2 parent;
   final boolean collecting;
   Object result;

   public Frame2(Frame2 parent, boolean collecting) {
      this.parent = parent;
      this.collecting = collecting;
   }
}
