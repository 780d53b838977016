package com2;

import java.util.Random;

/**
 * Turns an effect setting of "random" into one of the other values of its kind.
 */
public final class EnumParser {

    private static final Random RANDOM = new Random();

    public static <E extends Enum<E>> E resolve(E value) {
        if (!value.name().equals("random")) {
            return value;
        }
        E[] values = value.getDeclaringClass().getEnumConstants();
        E pick;
        do {
            pick = values[RANDOM.nextInt(values.length)];
        } while (pick == value);
        return pick;
    }
}
