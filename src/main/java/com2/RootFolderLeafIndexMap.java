/*
 * Like RootFolderIndexMap but also gives leaf 3; unlisted types stay 0, and a constant absent at
 * run time is skipped.
 */
package com2;

class RootFolderLeafIndexMap {
	static final int[] indexByType = new int[ValueType.values().length];
	static {
		try {
			indexByType[ValueType.root.ordinal()] = 1;
		} catch (NoSuchFieldError ex) {
			/* ignore */}
		try {
			indexByType[ValueType.folder.ordinal()] = 2;
		} catch (NoSuchFieldError ex) {
			/* ignore */}
		try {
			indexByType[ValueType.leaf.ordinal()] = 3;
		} catch (NoSuchFieldError ex) {
			/* ignore */}
	}
}
