package com2;

import java.awt.Rectangle;

/**
 * Geometry helpers.
 */
public final class AngleUtil {

    /** The same rectangle with a non-negative width and height: a negative side runs the other way from x or y. */
    public static Rectangle normalize(Rectangle r) {
        return new Rectangle(Math.min(r.x, r.x + r.width), Math.min(r.y, r.y + r.height), Math.abs(r.width), Math.abs(r.height));
    }
}
