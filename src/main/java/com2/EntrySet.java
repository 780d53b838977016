/*
 * Set view of a HashTable's entries that keeps no data of its own: iteration, lookup, removal,
 * size and clear all go to the backing map, so changes show through in both directions.
 */
package com2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

final class EntrySet extends AbstractSet {
   final HashTable map;


   private EntrySet(HashTable map) {
      this.map = map;
   }

   @Override
   public Iterator iterator() {
      return this.map.entriesIterator();
   }

   @Override
   public boolean contains(Object o) {
      if(!(o instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)o;
         // An entry counts as present only when its key is mapped and the stored HashEntry equals
         // it, so a matching key with a different value gives false.
         HashEntry found = this.map.getEntry(entry.getKey());
         return found != null && found.equals(entry);
      }
   }

   @Override
   public boolean remove(Object o) {
      // The object is passed to removeMapping as given; true means that call returned a removed
      // entry.
      return this.map.removeMapping(o) != null;
   }

   @Override
   public int size() {
      return this.map.count;
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   EntrySet(HashTable map, AccessMarker marker) {
      this(map);
   }
}
