package com2;

public class ConfigurationException extends Exception {

	private static final long serialVersionUID = -1L;
	
	public ConfigurationException(final String string) {
		super(string);
	}
	
	public ConfigurationException(final String string, final Throwable throwable) {
		super(string, throwable);
	}

}
