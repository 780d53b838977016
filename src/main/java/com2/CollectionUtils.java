package com2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.TypeLoader;

/** @noinspection unchecked*/
public final class CollectionUtils
{
    public static boolean
    isEmpty(Collection c)
    {
        return c==null || c.isEmpty(); }

    /**
     * When the list has num or fewer elements, the same list is returned, not a copy; otherwise a
     * new ArrayList of the first num elements.
     */
    public static <T> List<T>
    head(List<T> list, int num)
    { return list.size()<=num ? list : copyRange(list,0,num); }

    /**
     * idx2 is exclusive. Copying detaches the result from the source, unlike the subList view.
     */
    public static <T> ArrayList<T>
    copyRange(List<T> list, int idx1, int idx2)
    { return new ArrayList<T>(list.subList(idx1,idx2)); }

    public static <T extends Cloneable> ArrayList<T>
    cloneRange(List<T> list, int idx1, int idx2)
    {
        // Each element from idx1 up to idx2-1 goes through TypeLoader.cloneQuietly.
        ArrayList<T> clones = new ArrayList(idx2-idx1);
        for(int i=idx1;i<idx2;i++)
            clones.add(TypeLoader.cloneQuietly(list.get(i)) );

        return clones;
    }

    public static <T> ArrayList<T>
    listOf(T... items)
    {
        ArrayList<T> list = new ArrayList(items.length);
        Collections.addAll(list,items);
        return list;
    }

    public static <T> ArrayList<T>
    toList(Iterator<T> iter)
    {
        ArrayList<T> list = new ArrayList();
        while(iter.hasNext())
            list.add(iter.next());

        return list;
    }

    public static <T> boolean
    addAll(Collection<T> c, T... items)
    {
        // Items already in c are skipped, so a duplicate within items is added only once. Each
        // contains call is a linear search when c is a list.
        boolean changed=false;
        for(T t: items)
            if(!c.contains(t)) changed |= c.add(t);

        return changed;
    }

    /**
     * Skips duplicate (based on the definition of equals())
     * and null objects.
     */
    public static <T> boolean
    addAllNonNull(Collection<T> c, T... items)
    {
        // contains runs before the null test, so c must accept contains(null).
        boolean changed=false;
        for(T t: items)
            if(!c.contains(t) && t!=null) changed |= c.add(t);

        return changed;
    }

    public static <T> boolean
    addAll(Collection<T> c, Collection<T> toAdd)
    {
        boolean changed=false;
        for(T t: toAdd)
            if(!c.contains(t)) changed |= c.add(t);

        return changed;
    }

    public static <T> boolean
    addAllNonNull(Collection<T> c, Collection<T> toAdd)
    {
        boolean changed=false;
        for(T t: toAdd)
            if(!c.contains(t) && t!=null) changed |= c.add(t);

        return changed;
    }

    /**
     * Removes one instance of each of the given items
     */
    public static <T> boolean
    removeAll(Collection<T> c, T... items)
    {
        // Collection.remove drops at most one equal element per item. The result is true if any
        // call changed c.
        boolean changed=false;
        for(T t: items)
            changed |= c.remove(t);

        return changed;
    }

    public static <T> ArrayList<T>
    copyOf(Collection<T> c)
    { return c==null?null:new ArrayList(c); }

    public static <T extends Cloneable> ArrayList<T>
    cloneAll(Collection<T> c)
    {
        if(c==null) return null;
        ArrayList<T> cloned = new ArrayList(c.size());
        for(T cObj : c)
            cloned.add(TypeLoader.cloneQuietly(cObj) );
        return cloned;
    }

    public static <T> ArrayList<T>
    listOf2(T... items) { return listOf(items); }

    /**
     * Note: Only Cloneables and nested Collections in the Collection are copied.
     */
    public static <T> ArrayList<T>
    deepCopy(Collection<T> c)
    {
        if(c==null) return null;
        ArrayList<T> list = new ArrayList(c.size());
        for(T t: c) {
            // Nested collections are tested first, so a collection that is also Cloneable is
            // rebuilt as an ArrayList rather than cloned. Other elements are shared, not copied.
            if(t instanceof Collection)
                list.add(
                        (T)deepCopy((Collection<T>)t) );
            else if(t instanceof Cloneable)
                list.add(
                        (T)TypeLoader.cloneQuietly((Cloneable)t) );
            else
                list.add(t);
        }

        return list;
    }

    /** Removes null objects from the given List.
     * If the list is null, it returns null.
     */
    public static <T> List<T>
    removeNulls(List<T> list)
    {
        if(list==null) return null;
        // Walks from the end so a removal never shifts indices still to be visited. remove(int)
        // removes by position, and the same list is returned mutated.
        for(int i=list.size()-1;i>=0;i--) {
            if(list.get(i)==null) list.remove(i);
        }

        return list;
    }

    /**
     * <p>Returns true if both Lists have the same elements.
     * This treats a null list and an empty list as a different thing. </p><p>
     * Order does not matter. The lists must be the same length,
     * then each element in one list must be contained in the other.
     */
    public static boolean
    sameElements(List a, List b)
    {
        if(a==null && b==null) return true;
        // Reached only when at least one is non-null, so this returns false when exactly one is
        // null.
        if((a==null || b==null) && !(a==b)) return false;
        if(a.size()!=b.size()) return false;

        for(Object o: a) {
            // Membership uses equals through List.contains.
            if(!b.contains(o)) return false;
        }

        return true;
    }

    //=====CONVERSION=======================================

    public static <T> ArrayList<String>
    mapToStrings(List<T> items, Stringifier<T> stringifier)
    {
        ArrayList<String> strings = new ArrayList(items.size());
        for(T t: items) {
            strings.add(
                    stringifier.stringify(t) );
        }

        return strings;
    }

    public static int[]
    toIntArray(List<Integer> list)
    {
        int[] array = new int[list.size()];
        for(int i=0;i<list.size();i++) {
            Integer temp = list.get(i);
            // Null entries become 0.
            array[i] = temp==null ? 0 : temp;
        }

        return array;
    }
    //=====CONVERSION=======================================

    //=====BETTER ARRAYLIST METHODS==========================
    /**
     * Performs the same function as {@link #listOf(Object...)}
     */
    public static <T> ArrayList<T>
    fromArray(T[] items)
    {
        ArrayList<T> list = new ArrayList(items.length);
        Collections.addAll(list,items);
        return list;
    }

    public static <T> ArrayList<T>
    copyOf(Deque<T> deque)
    { return new ArrayList(deque); }
    
    public static <T> ArrayList<T>
    filter(Collection<T> input, Filter<T> filter)
    {
        // Sized for the case where every element passes the filter.
        ArrayList<T> output = new ArrayList(input.size());
        for(T t: input) {
            if(filter.accept(t))
                output.add(t);
        }
        
        return output;
    }

    //====MAP=========================================

    public static <K,V> ArrayList<K>
    keyList(Map<K,V> map)
    { return new ArrayList(map.keySet()); }

    public static <K,V> ArrayList<V>
    valueList(Map<K,V> map)
    { return new ArrayList(map.values()); }

    /**
     * Take the List value of a Map and flatten all the values
     * in every list into one collection.</p>
     * <p>
     * The returned Collection is not a set, so if the same item appears
     * more than once (based on the equals method) it is only returned once.
     */
    public static <K,V> ArrayList<V>
    flattenValues(Map<K,List<V>> map)
    {
        ArrayList<V> flattened = new ArrayList(0);
        for(List<V> list : map.values()) {
            // Capacity is raised per source list to the largest possible total. Duplicates within
            // and across lists are dropped by equals, keeping first-seen order.
            flattened.ensureCapacity(flattened.size()+list.size());
            for(V v : list) {
                if(!flattened.contains(v))
                    flattened.add(v);
            }
        }
        return flattened;
    }

    //====MAP=========================================

    /**
     * Generates a list by requesting to the Generator the desired index for each element.
     */
    public static <T> List<T>
    generate(int num, IndexedSupplier<T> generator)
    {
        // generator receives indices 0 to num-1 in order. A num of 0 gives an empty list; a
        // negative num makes the ArrayList constructor throw IllegalArgumentException.
        List<T> list = new ArrayList(num);
        for(int i=0;i<num;i++) list.add(generator.get(i));
        return list;
    }
    //=====BETTER ARRAYLIST METHODS==========================
}//end CollectionUtils
