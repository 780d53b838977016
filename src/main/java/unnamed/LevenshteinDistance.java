package unnamed;

public class LevenshteinDistance {
   private static final String nullMessage = "".intern();


   /**
    * Cost added for each step down the first column of the table in computeDistance, and for the
    * first of the three candidates in each cell; a subclass can override it.
    */
   public int insertCost() {
      return 1;
   }

   /**
    * Cost added for each step along the first row, and for the second candidate in each cell.
    */
   public int deleteCost() {
      return 1;
   }

   /**
    * Gives 0 for equal chars and 1 otherwise, so the diagonal candidate adds nothing when the
    * chars match.
    */
   public int substitutionCost(char first, char second) {
      return first == second?0:1;
   }

   /**
    * Null inputs are treated as empty strings here, whereas the static distance throws on null.
    */
   public int computeDistance(String source, String target) {
      int flag = BuildFlags.flagC();

      if(source == null) {
         source = "";
      }

      if(target == null) {
         target = "";
      }

      char[] sourceChars = source.toCharArray();
      char[] targetChars = target.toCharArray();
      int sourceLength = sourceChars.length;
      int targetLength = targetChars.length;

      try {
         // When one side is empty, the result is the other side's length, and no cost method is
         // called.
         if(sourceChars.length == 0) {
            return targetChars.length;
         }
      } catch (IllegalArgumentException e) {
         throw unwrap(e);
      }

      try {
         if(targetChars.length == 0) {
            return sourceChars.length;
         }
      } catch (IllegalArgumentException e) {
         throw unwrap(e);
      }

      // costs[row][column] holds the distance between the first row chars of source and the first column chars of target
      int[][] costs = new int[sourceChars.length + 1][targetChars.length + 1];
      // Fills column 0 by adding insertCost once per row, starting from costs[0][0], which stays
      // 0; when flag is nonzero, this loop and the later ones stop after one pass.
      int row = 1;

      while(row <= sourceLength) {
         costs[row][0] = costs[row - 1][0] + this.insertCost();
         ++row;
         if(flag != 0) {
            break;
         }
      }

      int column = 1;

      while(column <= targetLength) {
         costs[0][column] = costs[0][column - 1] + this.deleteCost();
         ++column;
         if(flag != 0) {
            break;
         }
      }

      row = 1;

      while(row <= sourceLength) {
         column = 1;

         while(column <= targetLength) {
            // Each cell is MinMath.min of three candidates taken from its upper, left and
            // upper-left neighbours; for source "ab" and target "b", cell [1][1] compares 'a' with
            // 'b' and gets candidates 2, 2 and 1.
            costs[row][column] = MinMath.min(costs[row - 1][column] + this.insertCost(), costs[row][column - 1] + this.deleteCost(), costs[row - 1][column - 1] + this.substitutionCost(sourceChars[row - 1], targetChars[column - 1]));
            ++column;
            if(flag != 0) {
               break;
            }
         }

         ++row;
         if(flag != 0) {
            break;
         }
      }

      // The bottom-right cell covers the whole of both strings.
      return costs[sourceLength][targetLength];
   }

   /**
    * Uses fixed costs of 1 and ignores the overridable cost methods; a null for either argument
    * throws IllegalArgumentException.
    */
   public static int distance(String first, String second) {
      int flag = BuildFlags.flagB();

      try {
         try {
            if(first == null || second == null) {
               throw new IllegalArgumentException(nullMessage);
            }
         } catch (IllegalArgumentException e) {
            throw unwrap(e);
         }
      } catch (IllegalArgumentException e) {
         throw unwrap(e);
      }

      int firstLength = first.length();
      int secondLength = second.length();

      try {
         if(firstLength == 0) {
            return secondLength;
         }
      } catch (IllegalArgumentException e) {
         throw unwrap(e);
      }

      try {
         if(secondLength == 0) {
            return firstLength;
         }
      } catch (IllegalArgumentException e) {
         throw unwrap(e);
      }

      int[][] table = new int[firstLength + 1][secondLength + 1];
      // Border cells hold their own index; when flag is zero, each loop here stops after one pass.
      int row = 0;

      while(row <= firstLength) {
         table[row][0] = row;
         ++row;
         if(flag == 0) {
            break;
         }
      }

      int column = 0;

      while(column <= secondLength) {
         table[0][column] = column;
         ++column;
         if(flag == 0) {
            break;
         }
      }

      row = 1;

      while(row <= firstLength) {
         char current = first.charAt(row - 1);
         column = 1;

         while(column <= secondLength) {
            int substitution;
            // When flag is zero, a match still costs 1, the same as a mismatch.
            if(current == second.charAt(column - 1)) {
               substitution = 0;
               if(flag == 0) {
                  substitution = 1;
               }
            } else {
               substitution = 1;
            }

            table[row][column] = MinMath.min(table[row - 1][column] + 1, table[row][column - 1] + 1, table[row - 1][column - 1] + substitution);
            ++column;
            if(flag == 0) {
               break;
            }
         }

         ++row;
         if(flag == 0) {
            break;
         }
      }

      return table[firstLength][secondLength];
   }

   /**
    * Returns its argument unchanged, so each catch that throws its result rethrows the same
    * exception.
    */
   private static IllegalArgumentException unwrap(IllegalArgumentException exception) {
      return exception;
   }
}
