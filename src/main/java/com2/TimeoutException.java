/*
 * Checked exception that records a SlotRing and a long timestamp, with no message or cause.
 */
package com2;

class TimeoutException extends Exception {
	private static final long serialVersionUID = -1L;
	/* ring state */ final SlotRing r;
	/* timestamp */ long ts;

	TimeoutException(final SlotRing ring, final long timestamp) {
		super();
		/* ring state */ this.r = ring;
		TimeoutException.this.ts = timestamp;
	}
}
