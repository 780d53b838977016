/*
 * Checked exception for a configuration problem, with a message and optionally the underlying
 * cause.
 */
package com2;

public class ConfigurationException extends Exception {

	private static final long serialVersionUID = -1L;
	
	public ConfigurationException(final String message) {
		super(message);
	}
	
	public ConfigurationException(final String message, final Throwable cause) {
		super(message, cause);
	}

}
