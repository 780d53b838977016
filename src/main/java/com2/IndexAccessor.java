/*
 * Operator that selects one fixed position. The value-based calls ask Context to do the lookup and
 * to check whether the index exists or holds a given value. The node-based apply copies a node's
 * value into the frame only when its ListNode source contains the index and the frame is
 * collecting.
 */
package com2;

class IndexAccessor implements Operator {
   private final int index;

   public IndexAccessor(int index) {
      this.index = index;
   }

   @Override
   public Object apply(Context context, Object container, Object value) {
      return context.getIndexed(value, index);
   }

   public boolean testValue(Context context, Object container, Object value) {
      return context.hasIndexValue(context, container, index, value);
   }

   public boolean test(Context context, Object container) {
      return context.hasIndex(context, container, index);
   }

   @Override
   public void apply(Context context, Node channel, Frame2 frame) {
      // The channel's source must be a ListNode here, or the cast throws ClassCastException.
      ListNode list = (ListNode)channel.source;
      if(list.containsIndex(index) && frame.collecting) {
         frame.result = channel.getValue();
      }
   }

   /**
    * Gives other classes in the package read access to the stored index.
    */
   static int getIndex(IndexAccessor op) {
      return op.index;
   }
}
