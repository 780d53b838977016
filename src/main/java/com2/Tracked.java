package com2;

import java.awt.Shape;

/**
 * A component or UI delegate that paints inside a shape of its own (see {@link ComponentPainter#asTracked}).
 */
public interface Tracked {
    Shape getTrackShape();
}
