package com2;

import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import unnamed.Theme;

/**
 * The program's own look and feel, on Metal: once installed, its {@link LookAndFeelListener} decorates
 * windows, reads the style definitions and installs the program's defaults.
 */
public class LookAndFeelSupport extends MetalLookAndFeel {

    /** The UI class of {@code com.briravik.CustomColorChooser}. */
    public static final String CHOOSER_UI = "com.briravik.CustomColorChooserUI";

    public LookAndFeelSupport() {
        UIManager.addPropertyChangeListener(new LookAndFeelListener(this));
    }

    /**
     * The program's own UI delegates: gradient progress bars and rounded, translucent tooltips.
     */
    @Override
    protected void initClassDefaults(UIDefaults table) {
        super.initClassDefaults(table);
        table.putDefaults(new Object[] {"ProgressBarUI", "com2.GradientProgressBarUI", "ToolTipUI", "com2.CustomToolTipUI"});
    }

    public static boolean isFrameDecorated() {
        return UIManager.getLookAndFeel().getSupportsWindowDecorations();
    }

    public static boolean isDialogDecorated() {
        return UIManager.getLookAndFeel().getSupportsWindowDecorations();
    }

    /**
     * Makes the program's fonts and selection colours the defaults of the look and feel.
     */
    public static void installDefaults() {
        new Theme().apply();
    }

    /** Whether mnemonics are hidden until Alt is pressed, as the look and feel's defaults say. */
    public static boolean isMnemonicHidden() {
        return Boolean.FALSE.equals(UIManager.get("Button.showMnemonics"));
    }
}
