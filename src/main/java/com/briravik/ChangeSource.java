package com.briravik;

/**
 * Where a colour change in the picker came from; the fields it came from are not rewritten.
 */
enum ChangeSource {
    hexField, rgbField, hsbField, palette
}
