/*
 * Declares an empty public class with no members of its own.
 */
package com2;

public class PlaceholderComponent {
}
