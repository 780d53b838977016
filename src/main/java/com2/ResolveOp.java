/*
 * Stateless operator that passes a value to Context.resolve and returns the result. Its node-based
 * form always throws UnsupportedOperationException.
 */
package com2;

class ResolveOp implements Operator {
   public static final ResolveOp INSTANCE = new ResolveOp();

   @Override
   public Object apply(Context context, Object container, Object value) {
      return context.resolve(value);
   }

   @Override
   public void apply(Context context, Node node, Frame2 frame) {
      throw new UnsupportedOperationException();
   }
}
