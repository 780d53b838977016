/*
 * An aggregate operator that returns the largest element of a collection, as ordered by
 * Context.compare. A shared INSTANCE is provided, and the in-place form always throws
 * UnsupportedOperationException.
 */
package com2;

import java.util.Collection;

class MaxAggregate implements Operator {
    public static final MaxAggregate INSTANCE = new MaxAggregate();

    public Object apply(Context context, Object root, Object current) {
        // With no flags set, null items are skipped, so an empty or all-null collection yields
        // null.
        Object max = null;
        int[] flags = EvalError.getFlags();
        if(current instanceof Collection) {
            for(Object item : (Collection)current) {
                if(item == null && flags == null) {
                    continue;
                }

                try {
                    update: {
                        // The first non-null item seeds max, and later items replace it only when
                        // compare ranks them higher. Ties therefore keep the earlier item: [3,
                        // null, 7, 7] gives the first 7.
                        if(max == null) {
                            max = item;
                            if(flags == null) {
                                break update;
                            }
                        }

                        if(Context.compare(max, item) < 0) {
                            max = item;
                        }
                    }
                } catch (UnsupportedOperationException e) {
                    throw passThrough(e);
                }

                if(flags != null) {
                    break;
                }
            }

            return max;
        } else {
            // Any input that is not a Collection is rejected.
            throw new UnsupportedOperationException();
        }
    }

    public void apply(Context context, Node node, Frame2 frame) {
        throw new UnsupportedOperationException();
    }

    private static UnsupportedOperationException passThrough(UnsupportedOperationException e) {
        return e;
    }
}
