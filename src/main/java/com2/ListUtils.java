package com2;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public final class ListUtils {

    /**
     * Copies a collection into a new one of the same class; nested collections are copied the same way.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Collection> T deepCopy(T collection) throws InstantiationException,
            IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        T copy = (T) collection.getClass().getDeclaredConstructor().newInstance();
        for (Object each : collection)
            copy.add(each instanceof Collection ? deepCopy((Collection) each) : each);
        return copy;
    }

    /** A new list of the same items. */
    public static <T> List<T> copyOf(List<T> list) {
        return new ArrayList<>(list);
    }
}
