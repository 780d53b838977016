/*
 * Map whose values are held through soft references, so the collector may drop them under memory
 * pressure. Each reference is registered with a queue, and expungeStaleEntries, run at the start
 * of get, put, remove, size and entrySet, drains it and uses the reverse map from reference to key
 * to remove the dead mapping. Both maps are updated together, so each reference in valueMap also
 * has an entry in keyMap.
 */
package com2;

import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import m.ChartSegment;

public class SoftValueMap<K, V> extends AbstractMap<K, V> implements Serializable {
   /**
    * The map owns only the references, so values stay collectable.
    */
   private final Map<K, SoftReference<V>> valueMap;
   /**
    * References compare by identity, so finding the key of a dequeued reference needs that exact
    * object as the lookup key.
    */
   private final Map<SoftReference<V>, K> keyMap;
   private final ReferenceQueue<V> queue;
   private static String key;


   public SoftValueMap() {
      this.valueMap = new HashMap<K, SoftReference<V>>();
      this.keyMap = new HashMap<SoftReference<V>, K>();
      this.queue = new ReferenceQueue<V>();
   }

   @Override
   public V get(Object k) {
      this.expungeStaleEntries();
      V value = null;
      SoftReference<V> ref = this.valueMap.get(k);
      // A referent can be cleared before its reference is queued; such a mapping is removed at
      // once, and a null value stored by put is treated the same way.
      if(ref != null) {
         value = ref.get();
         if(value == null) {
            this.valueMap.remove(k);

            try {
               this.keyMap.remove(ref);
            } catch (ChartSegment e) {
               throw rethrow(e);
            }
         }
      }

      return value;
   }

   private void expungeStaleEntries() {
      String currentKey = getKey();

      Reference ref;
      while((ref = this.queue.poll()) != null) {
         this.valueMap.remove(this.keyMap.remove(ref));
         if(currentKey == null) {
            break;
         }
      }

   }

   @Override
   public V put(K k, V value) {
      this.expungeStaleEntries();
      String currentKey = getKey();
      SoftReference<V> ref = new SoftReference<V>(value, this.queue);
      this.keyMap.put(ref, k);
      SoftReference<V> previous = this.valueMap.put(k, ref);
      V previousValue = null;
      if(previous == null) {
         return null;
      } else {
         // The replaced reference leaves keyMap; its value is read afterwards and may already be
         // null if collected.
         this.keyMap.remove(previous);

         try {
            previousValue = previous.get();
         } catch (ChartSegment e) {
            throw rethrow(e);
         }

         if(currentKey == null) {
            ChartSegment.setFlags(new String[4]);
         }

         return previousValue;
      }
   }

   @Override
   public V remove(Object k) {
      this.expungeStaleEntries();
      SoftReference<V> ref = this.valueMap.remove(k);
      V value = null;
      if(ref == null) {
         return null;
      } else {
         // Removing the reference from keyMap too keeps both maps in step; the returned value may
         // be null if it was already collected.
         this.keyMap.remove(ref);

         try {
            value = ref.get();
         } catch (ChartSegment e) {
            throw rethrow(e);
         }

         return value;
      }
   }

   @Override
   public void clear() {
      // Clears both maps without draining the queue.
      this.valueMap.clear();
      this.keyMap.clear();
   }

   @Override
   public int size() {
      // Counts mappings whose reference has not yet been queued, so values cleared but not yet
      // queued are still counted.
      this.expungeStaleEntries();
      return this.valueMap.size();
   }

   @Override
   public Set<Map.Entry<K, V>> entrySet() {
      this.expungeStaleEntries();
      String currentKey = getKey();
      // Returns a fresh LinkedHashSet snapshot rather than a live view: each SoftEntry is built
      // with the value read now, entries with cleared values are left out, and later map changes
      // do not alter the set's membership.
      Set entries = new LinkedHashSet();
      Iterator<Map.Entry<K, SoftReference<V>>> iterator = this.valueMap.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry<K, SoftReference<V>> entry = iterator.next();
         V value = entry.getValue().get();

         try {
            if(value != null) {
               entries.add(new SoftEntry(this, entry, value));
            }
         } catch (ChartSegment e) {
            throw rethrow(e);
         }

         if(currentKey == null) {
            break;
         }
      }

      try {
         if(ChartSegment.getFlags() != null) {
            setKey("");
         }
      } catch (ChartSegment e) {
         throw rethrow(e);
      }

      return entries;
   }

   /**
    * Package-level access to a given map's reference queue.
    */
   static ReferenceQueue getQueue(SoftValueMap map) {
      return map.queue;
   }

   public static void setKey(String value) {
      key = value;
   }

   public static String getKey() {
      return key;
   }

   static {
      if(getKey() == null) {
         setKey("");
      }
   }

   private static ChartSegment rethrow(ChartSegment e) {
      return e;
   }
}
