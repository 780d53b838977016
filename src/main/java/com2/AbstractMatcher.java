package com2;

/**
 * A filter predicate on one property of each item, e.g. {@code price} in {@code [?(@.price > 10)]}. A path that
 * is not literal is a chain of properties, {@code "a.b"}, read one after the other.
 */
abstract class AbstractMatcher implements Matcher2 {

    private final String[] names;

    AbstractMatcher(String path, boolean literal) {
        this.names = literal ? new String[] {path} : path.split("\\.");
    }

    /** The item's value at the path; null where a step finds none. */
    Object resolveOperand(Context context, Object container, Object item) {
        Object value = item;
        for (int i = 0; i < names.length && value != null; i++) {
            value = context.getNamed(value, names[i], NameHasher.hash(names[i]));
        }
        return value;
    }
}
