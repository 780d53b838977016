/*
 * Keeps a fixed-capacity circular queue of preallocated Slot entries, written at the tail and
 * taken from the head. A section of 0 marks a free slot. remove expects the head to carry the
 * given section. If it does not, remove clears the matching slot elsewhere and throws a
 * TimeoutException carrying the oldest live stamp, or a CodedException if no slot matches. fill
 * reads one header per queued entry through StreamContext, then empties the queue.
 */
package com2;

import java.io.IOException;

class SlotRing {
    Slot[] slots;
    int head;          // index of the oldest queued entry
    int size;          // number of queued entries
    final StreamContext owner;

    SlotRing(StreamContext owner, int capacity) {
        this.owner = owner;
        this.slots = new Slot[capacity];
        for (int i = 0; i < slots.length; i++) slots[i] = new Slot(this);
        reset();
    }

    void reset() { head = 0; size = 0; }

    void insert(int section, long seq, int kind) {
        // An empty queue restarts at index 0.
        if (size == 0) head = 0;
        int tail = head + size;
        // Wraps the tail: with capacity 8, head 6 and size 3, the tail is 9 - 8 = 1.
        if (tail >= slots.length) tail -= slots.length;
        slots[tail].section = section;
        slots[tail].seq = seq;
        slots[tail].kind = kind;
        size++;
    }

    // Dequeues the head entry, which is expected to carry the given section.
    Slot remove(int section) throws TimeoutException, CodedException {
        // The head entry leaves the queue before the check, even when it does not match.
        --size;
        int old = head++;
        if (head == slots.length) head = 0;
        if (slots[old].section == section) {
            slots[old].section = 0;
            return slots[old];
        }
        // not at the head: clear it wherever it is and report the oldest live stamp
        long oldest = oldestStamp();
        boolean found = false;
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].section == section) { found = true; slots[i].section = 0; break; }
        }
        // oldest was taken before the match was cleared, so it may be that slot's own stamp.
        if (found) throw new TimeoutException(this, oldest);
        throw new CodedException(4, errorPrefix + section);
    }

    int getSize() { return size; }
    int getCapacity() { return slots.length; }

    void fill(FrameHeader cur, StreamReader in) throws IOException {
        // Size is read once because reset below discards the queue.
        int live = size;
        for (int i = 0; i < live; i++) {
            cur = StreamContext.readHeader(owner, in, cur);
            int id = cur.id;
            for (int j = 0; j < slots.length; j++)
                if (slots[j].section == cur.section) { slots[j].section = 0; break; }
            StreamContext.handle(owner, id);
        }
        reset();
    }

    /**
     * Returns Long.MAX_VALUE when every slot is free.
     */
    long oldestStamp() {
        long min = Long.MAX_VALUE;
        for (int i = 0; i < slots.length; i++)
            if (slots[i].section != 0 && min > slots[i].seq) min = slots[i].seq;
        return min;
    }

    private static final String errorPrefix;
    static { errorPrefix = "".intern(); }
}
