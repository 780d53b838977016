package com.sun.java.swing.plaf.windows;

import javax.swing.LookAndFeel;
import javax.swing.UIManager;

/**
 * Stand-in for the Windows look and feel, which only JDKs on Windows ship: it is never the installed look and
 * feel here, and holds only what the program calls.
 */
public abstract class WindowsLookAndFeel extends LookAndFeel {

    /** Whether mnemonics are hidden until Alt is pressed, as the look and feel's defaults say. */
    public static boolean isMnemonicHidden() {
        return Boolean.FALSE.equals(UIManager.get("Button.showMnemonics"));
    }
}
