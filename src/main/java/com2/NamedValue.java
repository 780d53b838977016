/*
 * Holds a mutable name, value and long stamp on top of NamedBase, with a getter and setter for
 * each. Its text form joins the name, a separator decoded at class load, the value and a closing
 * parenthesis.
 */
package com2;

/**
 * a value with a name
 */
public class NamedValue extends NamedBase
{
    protected String name;
    protected ValueType value;
    /**
     * Starts at 0 in the constructor, and within this class only setStamp changes it.
     */
    protected long stamp;
    private static final String separator;

    static
    {
        // the text is stored encoded and decoded once on class load
        char[] chars = "".toCharArray();
        int index = 0;
        do
        {
            int key;
            switch (index % 7)
            {
                case 0: key = 72; break;
                case 1: key = 119; break;
                case 2: key = 83; break;
                case 3: key = 86; break;
                case 4: key = 116; break;
                case 5: key = 26; break;
                default: key = 14; break;
            }
            chars[index] = (char)(chars[index] ^ (89 ^ key));
            index++;
        }
        while (index < chars.length);
        separator = new String(chars).intern();
    }

    public NamedValue(String name, ValueType value)
    {
        this.name = name;
        this.value = value;
        stamp = 0;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ValueType getValue()
    {
        return value;
    }

    public void setValue(ValueType value)
    {
        this.value = value;
    }

    public long getStamp()
    {
        return stamp;
    }

    public void setStamp(long stamp)
    {
        this.stamp = stamp;
    }

    @Override
    public String toString()
    {
        // A null name or value prints as "null" through string concatenation, and the value's own
        // toString supplies its text.
        return name + separator + value + ")";
    }
}
