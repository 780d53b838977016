package com;

/**
 * The geometry a border layout works out for one pass over its container.
 */
public interface LayoutGeometry {
}
