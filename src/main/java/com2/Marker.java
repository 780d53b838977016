/*
 * An empty class with no fields or methods; it carries no state.
 */
package com2;

public class Marker {
}
