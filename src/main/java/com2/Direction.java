package com2;

/**
 * The way an effect moves across the surface; random stands for one of the others, picked by {@link EnumParser}.
 */
public enum Direction {
    random, up, down, left, right;

    public boolean isVertical() {
        return this == up || this == down;
    }

    public boolean isHorizontal() {
        return this == left || this == right;
    }
}
