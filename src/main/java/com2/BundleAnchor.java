package com2;

/**
 * Marks the bundled JSON classes: {@link BundledClassLoader} takes as its parent the loader that can load this class.
 */
final class BundleAnchor {
}
