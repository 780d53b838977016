/*
 * Holds a table from each ComparisonOp ordinal to a fixed case number: 1 to 6 for EQ, NE, GE, GT,
 * LE and LT. The ordinal of any other constant keeps 0.
 */
package com2;

class ComparisonMap {
   static final int[] opIndexes = new int[ComparisonOp.values().length];
   static {
      // Each lookup has its own try, so a constant missing at run time raises NoSuchFieldError
      // that skips only its own slot.
      try {
         opIndexes[ComparisonOp.EQ.ordinal()] = 1;
      }
      catch(NoSuchFieldError ex) {
      }
      try {
         opIndexes[ComparisonOp.NE.ordinal()] = 2;
      }
      catch(NoSuchFieldError ex) {
      }
      try {
         opIndexes[ComparisonOp.GE.ordinal()] = 3;
      }
      catch(NoSuchFieldError ex) {
      }
      try {
         opIndexes[ComparisonOp.GT.ordinal()] = 4;
      }
      catch(NoSuchFieldError ex) {
      }
      try {
         opIndexes[ComparisonOp.LE.ordinal()] = 5;
      }
      catch(NoSuchFieldError ex) {
      }
      try {
         opIndexes[ComparisonOp.LT.ordinal()] = 6;
      }
      catch(NoSuchFieldError ex) {
      }
   }
}
