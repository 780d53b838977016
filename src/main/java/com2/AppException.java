/*
 * Checked exception for general application failures, passing an optional message and cause
 * straight to Exception.
 */
package com2;

public class AppException extends Exception {

	private static final long serialVersionUID = -1L;
	
	public AppException() {
		super();
	}

	public AppException(final String message) {
		super(message);
	}
	
	public AppException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
