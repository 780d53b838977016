/*
 * Walks a HashTable's bucket array and each bucket's chain of entries, and fails fast when the
 * table's modCount changes outside this iterator. The constructor and nextNode() both advance
 * index to the next non-empty bucket, so nextNode holds the entry to return next. Subclasses turn
 * that entry into a key, value or entry in next(). remove() deletes the last returned entry
 * through the table and resyncs the expected count so iteration can continue.
 */
package com2;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class BaseHashIterator<E> implements Iterator<E> {

    final HashTable map;
    HashEntry nextNode;
    HashEntry lastReturned;
    /**
     * Snapshot of map.modCount; only this iterator's own remove() moves it forward.
     */
    int expectedModCount;
    /**
     * Index of the next bucket to scan, one past the bucket that nextNode came from.
     */
    int index;

    BaseHashIterator(HashTable map) {
        this.map = map;
        int[] jadx_priority_markers = Flags2.getFlags();
        this.expectedModCount = map.modCount;
        // An empty table leaves nextNode null, so hasNext() is false at once.
        if (map.count > 0) {
            HashEntry[] t = map.table;
            while (this.index < t.length) {
                this.nextNode = t[this.index];
                this.index++;
                if (this.nextNode != null) {
                    return;
                } else if (jadx_priority_markers != null) {
                    return;
                }
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextNode != null;
    }

    final HashEntry nextNode() {
        int[] jadx_priority_markers = Flags2.getFlags();
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        HashEntry node = this.nextNode;
        if (node == null) {
            throw new NoSuchElementException();
        }
        // Follows the current chain first and moves on to later buckets only when the chain ends.
        this.nextNode = node.next;
        if (this.nextNode == null) {
            HashEntry[] t = this.map.table;
            while (true) {
                if (this.index < t.length) {
                    this.nextNode = t[this.index];
                    this.index++;
                    if (this.nextNode != null) {
                        break;
                    } else if (jadx_priority_markers != null) {
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        this.lastReturned = node;
        return node;
    }

    @Override
    public void remove() {
        if (this.lastReturned == null) {
            throw new IllegalStateException();
        } else if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        } else {
            Object key = this.lastReturned.key;
            // Cleared so that a second remove() without a next() in between throws
            // IllegalStateException.
            this.lastReturned = null;
            this.map.removeEntryForKey(key);
            this.expectedModCount = this.map.modCount;
        }
    }
}
