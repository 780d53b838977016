/*
 * Decodes bytes from a stream into characters, using the platform default charset or a charset
 * named by the caller.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

public class TextInputReader extends InputStreamReader {

	public TextInputReader(InputStream is) {
		super(is);
	}

	/**
	 * An unknown charset name makes this constructor throw UnsupportedEncodingException.
	 */
	public TextInputReader(InputStream is, String charsetName)
			throws UnsupportedEncodingException {
		super(is, charsetName);
	}
}
