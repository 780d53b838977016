/*
 * An IOException subtype for read failures, with an optional detail message.
 */
package unnamed;

import java.io.IOException;

public class ReadFailureException extends IOException {

	public ReadFailureException() {
		super();
	}

	public ReadFailureException(String s) {
		super(s);
	}
}
