/*
 * Copies Palette2.enabled once, at class initialization, so later changes are not seen here.
 */
package com2;

public final class Flags {

  public static boolean enabled = Palette2.enabled;
}
