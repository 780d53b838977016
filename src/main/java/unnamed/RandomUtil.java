/*
 * Static helpers drawing from one shared Random; constructing an instance replaces that generator
 * for all callers.
 */
package unnamed;

import java.util.Random;

public class RandomUtil {

    static Random random = new Random();

    public RandomUtil() {
        random = new Random();
    }

    public static int nextInt() {
        return random.nextInt();
    }

    /**
     * bound must be positive, or Random throws IllegalArgumentException.
     */
    public static int nextIntBelow(int bound) {
        return random.nextInt(bound);
    }

    public static Long nextLong() {
        return random.nextLong();
    }

    public static Float nextFloat() {
        return random.nextFloat();
    }
}
