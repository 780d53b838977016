/*
 * Data holder for one filter; the annotations map its fields to the keys op, from, path and value.
 */
package com2;

@FieldNames(value = {"op", "from", "path", "value"})
public class FilterSpec {

   @FieldName(value = "op")
   public QueryOp operation;

   public String from;

   public String path;
   public Object value;

}
