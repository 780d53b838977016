package com2;

import java.awt.geom.AffineTransform;

/**
 * The transform that ComponentPainter shares under this name; it starts as the identity.
 */
public class ThinLineTransform extends AffineTransform {
}
