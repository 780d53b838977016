package unnamed;

/**
 * Smallest of several ints.
 */
public class MinMath {

    public static int min(int a, int b, int c) {
        return Math.min(a, Math.min(b, c));
    }
}
