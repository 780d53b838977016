/*
 * Holds one reusable ring entry; a section of 0 marks it free.
 */
package com2;

class Slot {
    int section;
    long seq;
    long kind;
    final SlotRing ring;

    Slot(SlotRing ring) {
        this.ring = ring;
    }
}
