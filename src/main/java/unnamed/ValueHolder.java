/*
 * Holds one int value; both checks always return false.
 */
package unnamed;

public class ValueHolder {
    int value;

    int getValue(){return value;}

    boolean isFlagged() {
        return false;
    }

    boolean isLocked() { return false;}
}
