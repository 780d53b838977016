/*
 * Waits for one named UIManager property change. When the new value is a LookAndFeelSupport, it
 * sets the frame and dialog decoration defaults, resolves six style classes through
 * PropertyResolver, installs defaults and builds a throwaway JSpinner. Any event with the matching
 * name then unregisters the listener, so this work runs at most once.
 */
package com2;

import com.panels.PanelStyles;
import com.widgets.WidgetColors;
import com.widgets.WidgetStyles;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JSpinner;
import javax.swing.UIManager;

class LookAndFeelListener implements PropertyChangeListener {
    final LookAndFeelSupport lookAndFeel;

    LookAndFeelListener(LookAndFeelSupport lookAndFeel) {
        this.lookAndFeel = lookAndFeel;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Events for other property names return early and leave the listener registered.
        if (!event.getPropertyName().equals(LookAndFeelListener.propertyName)) {
            return;
        }

        if (event.getNewValue() instanceof LookAndFeelSupport) {
            JFrame.setDefaultLookAndFeelDecorated(LookAndFeelSupport.isFrameDecorated());
            JDialog.setDefaultLookAndFeelDecorated(LookAndFeelSupport.isDialogDecorated());

            PropertyResolver.resolve(BaseStyles.class);
            PropertyResolver.resolve(WidgetStyles.class);
            PropertyResolver.resolve(WidgetColors.class);
            PropertyResolver.resolve(EditorStyles.class);
            PropertyResolver.resolve(BorderStyles.class);
            PropertyResolver.resolve(PanelStyles.class);

            LookAndFeelSupport.installDefaults();

            // Created once under the new look and feel; any failure is ignored.
            try {
                new JSpinner();
            } catch (Throwable e) {
            }
        }

        // Also reached when the new value is not a LookAndFeelSupport, so a matching event of
        // another type still removes the listener.
        UIManager.removePropertyChangeListener(this);
    }

    /**
     * Compared with each event's property name; fixed once at class load.
     */
    private static final String propertyName;

    static {
        // Each character is XORed with 42 and then with a key picked by its index modulo 7, e.g.
        // index 8 uses the case-1 key 50.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;

        // Decodes the property name character by character.
        do {
            chars[index] ^= 42;
            switch (index % 7) {
                case 0:
                    chars[index] ^= 73;
                    break;
                case 1:
                    chars[index] ^= 50;
                    break;
                case 2:
                    chars[index] ^= 8;
                    break;
                case 3:
                    chars[index] ^= 46;
                    break;
                case 4:
                    chars[index] ^= 115;
                    break;
                case 5:
                    chars[index] ^= 61;
                    break;
                default:
                    chars[index] ^= 68;
            }

            ++index;
        } while (index < length);

        propertyName = (new String(chars)).intern();
    }
}
