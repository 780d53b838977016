/*
 * Operator that rounds numbers down to whole values. A single value is floored according to its
 * type. An ObjectList is cloned and each element is floored in the clone, so writes go to the copy
 * rather than the list passed in. Node-based evaluation is not supported and always throws.
 */
package com2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

class FloorOp implements Operator {
   /**
    * Shared instance; the class holds no state.
    */
   public static final FloorOp INSTANCE = new FloorOp();

   @Override
   public Object apply(Context context, Object container, Object value) {
      int[] flags = EvalError.getFlags();
      if(value instanceof ObjectList) {
         // An element is replaced only when flooring produced a different object, so integers and
         // nulls keep their references.
         ObjectList result = (ObjectList)((ObjectList)value).clone();
         int i = 0;

         while(i < result.size()) {
            Object element;
            Object floored;
            try {
               element = result.get(i);
               floored = floorValue(element);
               if(floored != element) {
                  result.set(i, floored);
               }
            } catch (UnsupportedOperationException ex) {
               throw rethrow(ex);
            }

            ++i;
            if(flags != null) {
               break;
            }
         }

         value = result;
      } else {
         // A non-list value, null included, goes straight to floorValue.
         value = floorValue(value);
      }

      return value;
   }

   /**
    * Floats and Doubles come back as Double, so 2.7f gives 2.0 and -2.5 gives -3.0. BigDecimal
    * keeps its type at scale 0, so 2.75 gives 2 and -2.75 gives -3. Integral types are returned as
    * they are, null gives null, and any other type, such as a String, throws
    * UnsupportedOperationException.
    */
   private static Object floorValue(Object value) {
      try {
         if(value == null) {
            return null;
         }
      } catch (UnsupportedOperationException ex) {
         throw rethrow(ex);
      }

      notFloat: {
         try {
            if(!(value instanceof Float)) {
               break notFloat;
            }
         } catch (UnsupportedOperationException ex) {
            throw rethrow(ex);
         }

         // The Float is widened to double before flooring, so the result is a Double, not a Float.
         return Double.valueOf(Math.floor((double)((Float)value).floatValue()));
      }

      notDouble: {
         try {
            if(!(value instanceof Double)) {
               break notDouble;
            }
         } catch (UnsupportedOperationException ex) {
            throw rethrow(ex);
         }

         return Double.valueOf(Math.floor(((Double)value).doubleValue()));
      }

      if(value instanceof BigDecimal) {
         return ((BigDecimal)value).setScale(0, RoundingMode.FLOOR);
      }

      try {
         if(value instanceof Byte || value instanceof Short || value instanceof Integer
               || value instanceof Long || value instanceof BigInteger) {
            return value;
         }
      } catch (UnsupportedOperationException ex) {
         throw rethrow(ex);
      }

      throw new UnsupportedOperationException();
   }

   @Override
   public void apply(Context context, Node channel, Frame2 frame) {
      throw new UnsupportedOperationException();
   }

   private static UnsupportedOperationException rethrow(UnsupportedOperationException error) {
      return error;
   }
}
