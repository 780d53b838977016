/*
 * Holds process-wide defaults assigned once in a static initializer: margin from
 * Resources2.defaultInsets, level 1, debug off, scale 1.5 and an interned label built from
 * character data. All fields are public and non-final, so any code can reassign them.
 */
package com2;

import java.awt.Insets;

public final class Defaults 
{
  public static Insets margin;

  public static int level;

  public static boolean debug;

  public static float scale;

  public static String label;

  static 
  {
    // decode the embedded string
    char[] data="".toCharArray();
    for (int i=0, l=data.length; i<l; i++)
    {
      data[i]=(char)(
        ((data[i]) ^
          (72 ^ (
            (i % 7==0) ? 0x74 :
            (i % 7==1) ? 0x2b :
            (i % 7==2) ? 0x78 :
            (i % 7==3) ? 0x1c :
            (i % 7==4) ? 0x1b :
            (i % 7==5) ? 0x54 :
            1
          ))
        )
      );
    }
    margin=Resources2.defaultInsets;
    level=1;
    debug=false;
    scale=1.5f;
    label=new String(data).intern();
  }

}
