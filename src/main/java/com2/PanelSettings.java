/*
 * Global, mutable defaults for how panels are drawn. They are public static fields, so any write
 * is seen by every later reader. Implementing SwingConstants lets code here use the Swing
 * alignment constants without qualification.
 */
package com2;

import java.awt.Color;

import javax.swing.SwingConstants;

public final class PanelSettings
  implements SwingConstants
{

  // ------------------------------------------------------------------------
  // Panel fields
  // ------------------------------------------------------------------------

  public static int shadowOffsetX = 0;

  public static int shadowOffsetY = 0;

  public static boolean shadowEnabled = true;

  /**
   * White with alpha 128 of 255, so about half transparent.
   */
  public static Color shadowColor = new Color(255, 255, 255, 128);

  public static boolean glowEnabled = true;

  public static FillStyle fillStyle = FillStyle.gradient;

  public static int gap = 3;

  /**
   * Copied from Palette2 when this class initializes; later changes to Palette2.borderSize are not
   * picked up here.
   */
  public static int borderSize = Palette2.borderSize;

  /** Defines the default horizontal alignment */
  public static float alignX = 0.5f;

  /** Defines the default vertical alignment */
  public static float alignY = 0.5f;

  public static boolean borderEnabled = false;

  public static boolean strokeEnabled = false;

  public static float strokeWidth = 3.0F;

  public static boolean opacityEnabled = false;

  public static float opacity = 0.3F;

  public static boolean intensityEnabled = false;

  public static float intensity = 0.2F;

}
