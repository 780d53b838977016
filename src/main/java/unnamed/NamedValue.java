/*
 * Mutable pair of a name and an int value. The class also exposes two static type constants, 1000
 * and 1001.
 */
package unnamed;

public class NamedValue {

    String name;

    public static int TYPE_A = 1000;

    public static int TYPE_B = 1001;

    int value;

    public String getName() {
        return name;
    }

    public void setName(String aName) {
        name = aName;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int aValue) {
        value = aValue;
    }
}
