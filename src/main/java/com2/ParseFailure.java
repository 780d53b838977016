/*
 * Checked exception that carries no message, cause or extra data.
 */
package com2;

class ParseFailure extends Exception {

	private static final long serialVersionUID = -1L;

	ParseFailure() {
		super();
	}

}
