/*
 * Keeps four numbered charset slots plus three selections: the current slot, the secondary slot,
 * and a pending slot that overrides the current one once. translate asks takeCurrent for the
 * active slot, which clears any pending choice, and hands it with the secondary slot to
 * CharsetTranslator. reset points current at slot 0 and secondary at slot 1.
 */
package com2;

import flow.FlowException;

import org.jetbrains.annotations.NotNull;

public class CharsetSelector {

	private final CharsetSlot[] slots;
	private CharsetSlot current;
	private CharsetSlot secondary;
	private CharsetSlot pending;

	public CharsetSelector() {
		var markers = CharsetTranslator.getMarkers();
		slots = new CharsetSlot[4];

		for (int i = 0; i < slots.length; i++) {
			slots[i] = new CharsetSlot(i);
			if (markers != null) break;
		}

		this.reset();
	}

	public void assignCharset(@NotNull CharsetSlot slot, char designator) {
		slot.setCharset(CharsetTable.forDesignator(designator));
	}

	public void setCharset(int slotIndex, CharsetTable charset) {
		this.getSlot(slotIndex).setCharset(charset);
	}

	/**
	 * A pending slot wins for exactly one call: after setPending(2), the first translate uses slot
	 * 2 and the next uses current again.
	 */
	@NotNull
	public CharsetSlot takeCurrent() {
		var activeSlot = current;
		if (pending != null) {
			activeSlot = pending;
			pending = null;
		}
		return activeSlot;
	}

	@NotNull
	public CharsetSlot getSecondary() {
		return secondary;
	}

	@NotNull
	public CharsetSlot getSlot(int index) {
		// Index 5 maps to slot 1. A negative index is not wrapped, because Java's remainder keeps
		// the sign, so -1 would throw.
		return slots[index % 4];
	}

	public char translate(char ch) {
		return CharsetTranslator.translate(ch, this.takeCurrent(), this.getSecondary());
	}

	public void setPending(int index) {
		pending = this.getSlot(index);
	}

	public void reset() {
		var markers = CharsetTranslator.getMarkers();
		for (int i = 0; i < slots.length; i++) {
			// Slot 1 is given designator '0' and the other slots 'B'.
			var defaultCharset = i == 1 ? '0' : 'B';
			slots[i].setCharset(CharsetTable.forDesignator(defaultCharset));
			if (markers != null) {
				FlowException.setState(new String[2]);
				break;
			}
		}

		current = this.slots[0];
		secondary = this.slots[1];
		pending = null;
	}

	public void setCurrent(int index) {
		current = this.getSlot(index);
	}

	public void setSecondary(int index) {
		secondary = this.getSlot(index);
	}

	public int currentIndex() {
		return current.getIndex();
	}

	/**
	 * Returns -1 when no pending slot is set.
	 */
	public int pendingIndex() {
		return pending != null ? pending.getIndex() : -1;
	}
}
