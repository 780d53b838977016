package com2;

/**
 * Thrown when a JSON path cannot be evaluated; also holds the flag that the path steps read.
 */
public class EvalError extends RuntimeException {

	private static int[] flags;

	public static int[] getFlags() {
		return flags;
	}

	public static void setFlags(int[] value) {
		flags = value;
	}
}
