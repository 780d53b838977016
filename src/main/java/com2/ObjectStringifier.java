/*
 * Turns any value into text with its own toString, falling back to a fixed text for null.
 */
package com2;

public class ObjectStringifier implements Stringifier<Object> {

    /**
     * Computed once in the static initializer below, then interned.
     */
    private static final String nullText;

    static {
        char[] data = "".toCharArray();
        for(int i = 0; i < data.length; i++) {
            int key;
            switch(i % 7) {
                case 0:
                    key = 62;
                    break;
                case 1:
                    key = 55;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 72;
                    break;
                case 4:
                    key = 11;
                    break;
                case 5:
                    key = 16;
                    break;
                default:
                    key = 4;
                    break;
            }
            data[i] = (char) (data[i] ^ (60 ^ key));
        }
        nullText = new String(data).intern();
    }

    /** {@inheritDoc} */
    @Override
    public String stringify(Object value) {
        // Null never reaches toString, so a null value, which the Stringifier contract allows,
        // returns nullText instead of throwing.
        return value != null ? value.toString() : nullText;
    }
}
