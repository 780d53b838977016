package com2;

import java.awt.geom.AffineTransform;

/**
 * The transform that ComponentPainter shares under this name; it starts as the identity.
 */
public class GlowTransform extends AffineTransform {
}
