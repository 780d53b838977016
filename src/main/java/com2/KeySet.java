/*
 * Set view of a HashTable's keys whose operations all delegate to the map, so removing or clearing
 * here changes the map itself.
 */
package com2;

import java.util.AbstractSet;
import java.util.Iterator;

final class KeySet extends AbstractSet {
   final HashTable map;


   private KeySet(HashTable map) {
      this.map = map;
   }

   @Override
   public Iterator iterator() {
      return this.map.keysIterator();
   }

   @Override
   public int size() {
      return this.map.count;
   }

   @Override
   public boolean contains(Object o) {
      return this.map.containsKey(o);
   }

   @Override
   public boolean remove(Object o) {
      // Removal reports success only when removeEntryForKey returned an entry.
      return this.map.removeEntryForKey(o) != null;
   }

   @Override
   public void clear() {
      this.map.clear();
   }

   KeySet(HashTable map, AccessMarker marker) {
      this(map);
   }
}
