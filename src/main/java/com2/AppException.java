package com2;

public class AppException extends Exception {

	private static final long serialVersionUID = -1L;
	
	public AppException() {
		super();
	}

	public AppException(final String string) {
		super(string);
	}
	
	public AppException(final String string, final Throwable throwable) {
		super(string, throwable);
	}
}
