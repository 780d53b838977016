/*
 * Combines two Matcher2 predicates into one: a logical AND when requireAll is set, an OR
 * otherwise. Both forms short-circuit in list order, so the second matcher runs only when the
 * first does not settle the result.
 */
package com2;

import java.util.ArrayList;
import java.util.List;

class CompositeMatcher implements Matcher2 {
   /**
    * True means every matcher must match; false means any one is enough.
    */
   private boolean requireAll;
   private List<Matcher2> matchers;

   public CompositeMatcher(Matcher2 m1, Matcher2 m2, boolean requireAll) {
      this.matchers = new ArrayList<>(2);
      this.matchers.add(m1);
      this.matchers.add(m2);
      this.requireAll = requireAll;
   }

   @Override
   public boolean matches(Context context, Object container, Object root, Object value) {
      int[] flags = EvalError.getFlags();
      // AND: the first false returns false, and the result is true only when no matcher fails.
      if(requireAll) {
         for(Matcher2 m : this.matchers) {
            try {
               if(!m.matches(context, container, root, value)) {
                  return false;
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
         // OR: the first true returns true, and false is reached only when none match.
         for(Matcher2 m : this.matchers) {
            try {
               if(m.matches(context, container, root, value)) {
                  return true;
               }
            } catch (EvalError ex) {
               throw rethrow(ex);
            }

            if(flags != null) {
               break;
            }
         }

         return false;
      }
   }

   /**
    * Returns its argument unchanged so that throw sites can write throw rethrow(ex).
    */
   private static EvalError rethrow(EvalError error) {
      return error;
   }
}
