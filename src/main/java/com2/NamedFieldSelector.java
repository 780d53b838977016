/*
 * An operator that picks several named fields at once and returns their values in the order of the
 * names. Each name's NameHasher hash is computed once in the constructor and passed alongside the
 * name. The read form asks Context.getNamed for each field of the current object. The streaming
 * form scans a ListNode source with matchName and fills slots of an ObjectList kept in the frame
 * result, so matches arrive in input order but land at their name's index.
 */
package com2;

import com.alibaba.fastjson.parser.JSONToken;

import java.util.ArrayList;
import java.util.List;

class NamedFieldSelector implements Operator {
    private final String[] names;
    /**
     * Parallel to names: hashes[i] always belongs to names[i].
     */
    private final long[] hashes;

    public NamedFieldSelector(String[] names) {
        int[] flags = EvalError.getFlags();
        int[] flagsCopy = flags;
        this.names = names;
        this.hashes = new long[names.length];

        int i = 0;
        while(i < this.hashes.length) {
            this.hashes[i] = NameHasher.hash(names[i]);
            ++i;
            if(flagsCopy != null) {
                break;
            }
        }

    }

    public Object apply(Context context, Object root, Object current) {
        // Holds one entry per name, in name order.
        List values = new ArrayList(this.names.length);
        int[] flags = EvalError.getFlags();
        int i = 0;

        while(i < this.names.length) {
            values.add(context.getNamed(current, this.names[i], this.hashes[i]));
            ++i;
            if(flags != null) {
                break;
            }
        }

        return values;
    }

    public void apply(Context context, Node node, Frame2 frame) {
        int[] flags = EvalError.getFlags();
        ListNode lexer = (ListNode)node.source;
        Object flagsCopy = flags;
        ObjectList values;
        // The frame result is reused across calls, so values collected earlier stay in place and
        // new matches are merged into the same list.
        if(frame.result == null) {
            frame.result = values = new ObjectList();
            if(flags != null) {
                values = (ObjectList)frame.result;
            }
        } else {
            values = (ObjectList)frame.result;
        }

        // Pads the list with nulls to one slot per name so that set(index, ...) stays in range.
        // With three names and an empty list, three nulls are added.
        int size = values.size();

        while(size < this.hashes.length) {
            values.add(null);
            ++size;
            if(flagsCopy != null) {
                break;
            }
        }

        while(true) {
            int index = lexer.matchName(this.hashes);
            // Any lexer state other than 3 after matchName ends the scan and leaves the collected
            // values as they are.
            if(lexer.state != 3) {
                return;
            }

            Object value;
            // Tokens 2, 3 and 4 are read directly, and a comma is skipped after each. Any other
            // token takes the node's value instead.
            switch(lexer.peekToken()) {
                case 2:
                    value = lexer.readString();
                    lexer.skip(JSONToken.COMMA);
                    if(flags == null) {
                        break;
                    }
                case 3:
                    value = lexer.readLiteral();
                    lexer.skip(JSONToken.COMMA);
                    if(flags == null) {
                        break;
                    }
                case 4:
                    value = lexer.readScalar();
                    lexer.skip(JSONToken.COMMA);
                    if(flags == null) {
                        break;
                    }
                default:
                    value = node.getValue();
            }

            try {
                values.set(index, value);
                // A following comma means another field may come, so the loop continues; otherwise
                // the scan stops.
                if(lexer.peekToken() == JSONToken.COMMA && flags == null) {
                    continue;
                }
            } catch (EvalError e) {
                throw passThrough(e);
            }

            return;
        }
    }

    private static EvalError passThrough(EvalError e) {
        return e;
    }
}
