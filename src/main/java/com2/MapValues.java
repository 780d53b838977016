/*
 * Collection view of a HashTable's values; size, lookup, iteration and clear delegate to the map,
 * and remove is inherited from AbstractCollection, which goes through this iterator.
 */
package com2;

import java.util.AbstractCollection;
import java.util.Iterator;

final class MapValues extends AbstractCollection {
   final HashTable map;


   private MapValues(HashTable map) {
      this.map = map;
   }

   @Override
   public Iterator iterator() {
      return this.map.valuesIterator();
   }

   @Override
   public int size() {
      return this.map.count;
   }

   @Override
   public boolean contains(Object value) {
      return this.map.containsValue(value);
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   MapValues(HashTable map, AccessMarker marker) {
      this(map);
   }
}
