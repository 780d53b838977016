/*
 * Holds a global default style value, taken from DebugFlags once at class initialization.
 */
package com2;

import com.d.StyleValue;

public final class StyleDefaults
{

  // ------------------------------------------------------------------------
  // Fields
  // ------------------------------------------------------------------------

  public static StyleValue defaultValue = DebugFlags.styleValue;
}
