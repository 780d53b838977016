/*
 * AppException that keeps its string argument both as the message and as the value; without an
 * argument, value stays null.
 */
package com2;

class ValueException extends AppException {

	private static final long serialVersionUID = -1L;
	String value;

	public ValueException() {}

	public ValueException(final String value) {
		super(value);
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}

}
