/*
 * Tests the string form of a resolved operand against a pattern built from an optional prefix,
 * ordered middle parts and an optional suffix. The negated flag inverts every outcome except a
 * null operand, which always gives false. The constructor adds up the lengths of all pieces into
 * minLength, so strings that are too short are rejected before any search. Matching then goes left
 * to right: the prefix at the start, each part at or after the end of the one before, and the
 * suffix at the end without overlapping the last part.
 */
package com2;

class StringPatternMatcher extends AbstractMatcher {
   private final String prefix;
   private final String suffix;
   private final String[] parts;
   /**
    * The sum of the prefix, suffix and part lengths; prefix "a", parts {"b"} and suffix "bc" give
    * 4.
    */
   private final int minLength;
   private final boolean negated;

   public StringPatternMatcher(String path, boolean literal, String prefix, String suffix, String[] parts, boolean negated) {
      super(path, literal);
      this.prefix = prefix;
      this.suffix = suffix;
      int[] flags = EvalError.getFlags();
      this.parts = parts;
      this.negated = negated;
      int minLength = 0;
      if(prefix != null) {
         minLength += prefix.length();
      }

      if(suffix != null) {
         minLength += suffix.length();
      }

      if(parts != null) {
         String[] partArray = parts;
         int count = parts.length;
         int index = 0;

         while(index < count) {
            String part = partArray[index];
            minLength += part.length();
            ++index;
            if(flags != null) {
               break;
            }
         }
      }

      this.minLength = minLength;
   }

   @Override
   public boolean matches(Context context, Object container, Object value, Object evalItem) {
      int[] flags = EvalError.getFlags();
      Object targetValue = this.resolveOperand(context, container, evalItem);

      try {
         if(targetValue == null) {
            // Null gives false even when negated.
            return false;
         }
      } catch (EvalError e) {
         throw rethrow(e);
      }

      String target = targetValue.toString();
      try {
         // Length is checked first, so with minLength 4 a three-character string fails without any
         // search.
         if(target.length() < this.minLength) {
            return this.negated;
         }
      } catch (EvalError e) {
         throw rethrow(e);
      }

      int position = 0;
      if(this.prefix != null) {
         if(!target.startsWith(this.prefix)) {
            return this.negated;
         }

         position += this.prefix.length();
      }

      if(this.parts != null) {
         String[] partArray = this.parts;
         int count = this.parts.length;
         int index = 0;

         while(index < count) {
            String part = partArray[index];
            // The search starts where the previous match ended, so parts must appear in order
            // without overlapping; in "axxbc" with prefix "a", the part "b" is found at 3 and
            // position becomes 4.
            int partIndex = target.indexOf(part, position);

            try {
               if(partIndex == -1) {
                  return this.negated;
               }
            } catch (EvalError e) {
               throw rethrow(e);
            }

            position = partIndex + part.length();
            ++index;
            if(flags != null) {
               break;
            }
         }
      }

      // The suffix must also begin at or after position: in "axxbc", the suffix "bc" would begin
      // at 3, which is less than 4, so the string is rejected even though it ends with "bc".
      if(this.suffix != null && (!target.endsWith(this.suffix) || target.length() - this.suffix.length() < position)) {
         return this.negated;
      }

      // Every piece matched, so the result is true unless negated.
      return !this.negated;
   }

   private static EvalError rethrow(EvalError error) {
      return error;
   }
}
