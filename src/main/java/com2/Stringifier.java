package com2;

public interface Stringifier<T> {
	/**
	 * Creates a string representation for the specified value. The
	 * <code>value</code> may be <code>null</code>.
	 * 
	 * @param value value to be converted to string, maybe null.
	 * @return the string representation for the specified value.
	 */
	String stringify(T value);
}
