/*
 * An aggregate operator that returns the smallest element of a collection, as ordered by
 * Context.compare. A shared INSTANCE is provided, and the in-place form always throws
 * UnsupportedOperationException.
 */
package com2;

import java.util.Collection;

class MinAggregate implements Operator {
    public static final MinAggregate INSTANCE = new MinAggregate();

    public Object apply(Context context, Object root, Object current) {
        // With no flags set, null items are skipped, so an empty or all-null collection yields
        // null.
        Object min = null;
        int[] flags = EvalError.getFlags();
        if(current instanceof Collection) {
            for(Object item : (Collection)current) {
                if(item == null && flags == null) {
                    continue;
                }

                try {
                    update: {
                        // The first non-null item seeds min, and later items replace it only when
                        // compare ranks them lower. Ties therefore keep the earlier item: [5,
                        // null, 2, 2] gives the first 2.
                        if(min == null) {
                            min = item;
                            if(flags == null) {
                                break update;
                            }
                        }

                        if(Context.compare(min, item) > 0) {
                            min = item;
                        }
                    }
                } catch (UnsupportedOperationException e) {
                    throw passThrough(e);
                }

                if(flags != null) {
                    break;
                }
            }

            return min;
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
