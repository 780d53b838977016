/*
 * Table from ValueType ordinal to index: root 1, folder 2, all other types 0.
 */
package com2;

class RootFolderIndexMap {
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
	}
}
