/*
 * Converts Long epoch-millisecond values to and from formatted date text for XStream, using one
 * shared SimpleDateFormat whose pattern is built by decode when the class loads.
 */
package com2;

import com.thoughtworks.xstream.converters.SingleValueConverter;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class LongDateConverter implements SingleValueConverter {
	private static final SimpleDateFormat dateFormat;

	static {
		dateFormat= new SimpleDateFormat(decode(""));
	}

	// Reverses the per-character XOR applied to encoded string literals.
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		int i = 0;
		do {
			int key;
			switch (i % 7) {
				case 0:
					key = 89;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 119;
					break;
				case 3:
					key = 63;
					break;
				case 4:
					key = 89;
					break;
				case 5:
					key = 50;
					break;
				default:
					key = 8;
					break;
			}
			chars[i] = (char) (chars[i] ^ (64 ^ key));
		} while (++i < chars.length);
		return new String(chars).intern();
	}

	@Override
	public boolean canConvert(Class type) {
		// Compares canonical names, so only the boxed Long class matches; primitive long has the
		// name "long" and is rejected.
		return Long.class.getCanonicalName().equals(type.getCanonicalName());
	}

	@Override
	public String toString(Object o) {
		if (null==o)
			return "";
		else
			return dateFormat.format(new Date((Long)o));
	}

	@Override
	public Object fromString(String utc) {
		// Text the format rejects is retried as a plain number, so "1700" then yields 1700L;
		// anything else, including null, yields 0L.
		try {
			return dateFormat.parse(utc).getTime();
		}
		catch (Throwable ex0) {
			try {
				return Long.parseLong(utc);
			}
			catch (Throwable ex1) {
				return 0L;
			}
		}
	}
}
