package com2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Orders items so that each comes before the items that depend on it.
 */
public final class DependencySorter {

    /**
     * The source's items, each before those its {@code getItemsFor} lists, otherwise in their order.
     *
     * @return a new list
     * @throws IllegalStateException if the items depend on each other in a cycle
     */
    @SuppressWarnings("unchecked")
    public static <E> List<E> sort(ItemSource source) {
        List<Object> sorted = new ArrayList<>();
        Set<Object> visiting = new HashSet<>();
        List<Object> items = source.getItems();
        for (int i = items.size() - 1; i >= 0; i--) {
            visit(source, items.get(i), visiting, sorted);
        }
        Collections.reverse(sorted);
        return (List<E>) sorted;
    }

    private static void visit(ItemSource source, Object item, Set<Object> visiting, List<Object> sorted) {
        if (sorted.contains(item)) {
            return;
        }
        if (!visiting.add(item)) {
            throw new IllegalStateException("Dependency cycle at " + item);
        }
        List<Object> dependents = source.getItemsFor(item);
        for (int i = dependents.size() - 1; i >= 0; i--) {
            if (source.getItems().contains(dependents.get(i))) {
                visit(source, dependents.get(i), visiting, sorted);
            }
        }
        visiting.remove(item);
        sorted.add(item);
    }
}
