/*
 * Holds a global default color, copied from Palette2 once when this class is first initialized.
 */
package com2;

import java.awt.Color;

public final class ColorDefaults
{

  // ------------------------------------------------------------------------
  // Fields
  // ------------------------------------------------------------------------

  public static Color defaultColor = Palette2.defaultColor;

}
