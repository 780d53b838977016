/*
 * Process-wide mutable switches and a retry count, held as plain static fields.
 */
package com2;

public final class FeatureFlags {

	public static boolean autoSave = true;
	public static  int retryCount = 0;
	public static boolean showGrid = true;
	public static boolean confirmDelete = true;
	public static boolean animate = true;

}
