package com2;

/**
 * Single-method interface, so a lambda or method reference can implement it.
 */
public interface Handler {
	/**
	 * Perform some action on the specified host.
	 * 
	 * @param host
	 *            the host.
	 */
	public void handle(WindowHost host);
}
