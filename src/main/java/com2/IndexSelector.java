/*
 * A path operator that selects list elements by a fixed array of indices. The read form looks up
 * each index in the current object through Context.getIndexed and returns the results in index
 * order. The in-place form applies when the frame is collecting: it removes from a list node every
 * element whose position is not among the indices, then stores the trimmed list as the frame
 * result.
 */
package com2;

import java.util.Arrays;
import java.util.List;

class IndexSelector implements Operator {
    private final int[] indices;

    public IndexSelector(int[] indices) {
        this.indices = indices;
    }

    public Object apply(Context context, Object root, Object current) {
        // The result keeps the order of the indices, duplicates included. For example, indices
        // {2,0,2} yield [v2, v0, v2].
        ObjectList values = new ObjectList(this.indices.length);
        int[] flags = EvalError.getFlags();
        int i = 0;

        while(i < this.indices.length) {
            values.add(context.getIndexed(current, this.indices[i]));
            ++i;
            if(flags != null) {
                break;
            }
        }

        return values;
    }

    public void apply(Context context, Node node, Frame2 frame) {
        int[] flags = EvalError.getFlags();
        if(frame.collecting) {
            Object value = node.getValue();
            if(value instanceof List) {
                // The copy is sorted so that binarySearch works and the smallest index can be
                // tested; the field itself stays unsorted.
                int[] sortedIndices = new int[this.indices.length];

                boolean nonNegative;
                try {
                    System.arraycopy(this.indices, 0, sortedIndices, 0, sortedIndices.length);
                    Arrays.sort(sortedIndices);
                    nonNegative = sortedIndices[0] >= 0;
                } catch (UnsupportedOperationException e) {
                    throw passThrough(e);
                }

                List list = (List)value;
                // A negative index makes the in-place form unsupported.
                if(nonNegative) {
                    // Walking from the end means removals never shift positions still to be
                    // visited. For example, size 5 with indices {1,3} removes positions 4, 2 and
                    // 0, leaving [e1, e3].
                    for(int i = list.size() - 1; i >= 0; --i) {
                        try {
                            if(Arrays.binarySearch(sortedIndices, i) < 0) {
                                list.remove(i);
                            }
                        } catch (UnsupportedOperationException e) {
                            throw passThrough(e);
                        }

                        if(flags != null) {
                            break;
                        }
                    }

                    frame.result = list;
                    return;
                }
            }
        }

        // Reached when the frame is not collecting, when the node value is not a List, or when the
        // smallest index is negative.
        throw new UnsupportedOperationException();
    }

    private static UnsupportedOperationException passThrough(UnsupportedOperationException e) {
        return e;
    }
}
