package com.d;

/**
 * A style value; the default style holder starts with none.
 */
public enum StyleValue {
}
