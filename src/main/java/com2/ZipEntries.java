package com2;

import java.util.zip.ZipEntry;

/**
 * Names of archive entries.
 */
public final class ZipEntries {

    /**
     * The entry's name, folders kept, without its extension.
     */
    public static String baseName(ZipEntry entry) {
        String name = entry.getName();
        int dot = name.lastIndexOf('.');
        return dot > name.lastIndexOf('/') ? name.substring(0, dot) : name;
    }
}
