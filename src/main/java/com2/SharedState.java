/*
 * Global mutable flag plus the shared ChildItem filter, initially a DefaultChildItemFilter.
 */
package com2;

public final class SharedState {
	public static boolean enabled = true;
	public static Filter<ChildItem> queue = new DefaultChildItemFilter();
}
