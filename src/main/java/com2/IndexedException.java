/*
 * Checked exception that carries only an integer index, with no message or cause.
 */
package com2;

class IndexedException extends Exception {
	private static final long serialVersionUID = -1L;
	int index;

	IndexedException(final int index) {
		super();
		this.index = index;

	}
}
