package com2;

/**
 * Maps a name written in the code to the name it has in the loaded classes. The program loads no
 * renaming table, so names map to themselves.
 */
public final class NameMapper {

    public static String mapClassName(String className) {
        return className;
    }

    public static String mapFieldName(Class owner, String fieldName) {
        return fieldName;
    }

    public static String mapName(String name, Class<?> owner, Class<?>[] argTypes) {
        return name;
    }
}
