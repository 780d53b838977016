/*
 * AppException that keeps its string argument both as the message and as the token; without an
 * argument, token stays null.
 */
package com2;

class TokenException extends AppException {
	private static final long serialVersionUID = -1L;
	String token;

	TokenException() {}

	TokenException(final String argument) {
		super(argument);
		this.token = argument;
}

	public String getToken() {
		return this.token;
	}
}
