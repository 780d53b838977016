/*
 * Operator that keeps the parts of a value that satisfy a Matcher2 predicate. An Iterable target
 * yields a new ObjectList of matching items in iteration order, while any other non-null value is
 * tested itself and returned whole or as null. removeMatching applies the same predicate to delete
 * items in place, and the node-based apply sends a node's value through the same path into a
 * Frame2 result.
 */
package com2;

import java.util.Iterator;
import java.util.List;

public class FilterOp implements Operator {
   private final Matcher2 predicate;

   public FilterOp(Matcher2 predicate) {
      this.predicate = predicate;
   }

   @Override
   public Object apply(Context context, Object container, Object target) {
      int[] flags = EvalError.getFlags();

      try {
         // A null target returns before the predicate is ever called.
         if(target == null) {
            return null;
         }
      } catch (EvalError ex) {
         throw rethrow(ex);
      }

      // Matches are collected into a new list, so this path does not modify the input.
      List result = new ObjectList();
      boolean matched;
      if(target instanceof Iterable) {
         Iterator iterator = ((Iterable)target).iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();

            try {
               // The whole target goes in as the value and the current element as the item; for
               // [1, 5, 8] and a predicate "greater than 4", the result is [5, 8].
               matched = this.predicate.matches(context, container, target, item);
            } catch (EvalError ex) {
               throw rethrow(ex);
            }

            if(matched) {
               result.add(item);
            }

            if(flags != null) {
               break;
            }
         }

         return result;
      } else {
         try {
            // A non-iterable target is passed in both positions, so a single value is filtered as
            // if it were one element.
            matched = this.predicate.matches(context, container, target, target);
         } catch (EvalError ex) {
            throw rethrow(ex);
         }

         return matched?target:null;
      }
   }

   @Override
   public void apply(Context context, Node channel, Frame2 frame) {
      // The node's value serves as both container and target.
      Object item = channel.getValue();
      frame.result = this.apply(context, item, item);
   }

   /**
    * Returns true for any Iterable, even when nothing matched, and false for null or a
    * non-iterable. Removal goes through Iterator.remove, so an unmodifiable collection throws
    * UnsupportedOperationException at the first match.
    */
   public boolean removeMatching(Context context, Object container, Object target) {
      int[] flags = EvalError.getFlags();

      try {
         if(target == null) {
            return false;
         }
      } catch (EvalError ex) {
         throw rethrow(ex);
      }

      if(target instanceof Iterable) {
         Iterator i = ((Iterable)target).iterator();

         while(i.hasNext()) {
            Object value = i.next();

            try {
               if(this.predicate.matches(context, container, target, value)) {
                  i.remove();
               }
            } catch (EvalError ex) {
               throw rethrow(ex);
            }

            if(flags != null) {
               break;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Gives other classes in the package read access to the predicate.
    */
   static Matcher2 getPredicate(FilterOp op) {
      return op.predicate;
   }

   private static EvalError rethrow(EvalError error) {
      return error;
   }
}
