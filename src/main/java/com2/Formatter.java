package com2;

/**
 * A class of the bundled JSON library that {@link BundledClassLoader} answers itself; nothing else uses it yet.
 */
final class Formatter {
}
