/*
 * Unchecked IllegalArgumentException that wraps another throwable as its cause.
 */
package com2;

public class WrappedArgumentException extends IllegalArgumentException {

	public WrappedArgumentException(final Throwable cause) {
		super(cause);
	}

}
