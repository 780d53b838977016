package com.briravik;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class CustomColorChooserTest {

    static <T> T find(Container c, Class<T> type, Predicate<T> p) {
        for (Component each : c.getComponents()) {
            if (type.isInstance(each) && p.test(type.cast(each)))
                return type.cast(each);
            T found = each instanceof Container ? find((Container) each, type, p) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    static AbstractButton button(Container c, String text) {
        return find(c, AbstractButton.class, b -> text.equals(b.getText()));
    }

    /** Opens the dialog on red, runs act on the Swing thread once it shows, returns the dialog's colour. */
    private static Color showDialogAnd(Consumer<ColorDialog> act) throws Exception {
        Thread user = new Thread(() -> {
            try {
                for (int i = 0; i < 100; i++, Thread.sleep(100))
                    for (Window w : Window.getWindows())
                        if (w instanceof ColorDialog && w.isShowing()) {
                            SwingUtilities.invokeAndWait(() -> act.accept((ColorDialog) w));
                            return;
                        }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        user.start();
        Color result = CustomColorChooser.showDialog(null, "Colour", Color.RED);
        user.join();
        return result;
    }

    /** Clicks the fifth swatch: pure green. */
    private static void pickGreen(ColorDialog d) {
        JTabbedPane tabs = find(d.chooser, JTabbedPane.class, t -> true);
        ((AbstractButton) ((Container) tabs.getComponentAt(0)).getComponent(4)).doClick();
        assertEquals(Color.GREEN, ColorPicker.getModel(CustomColorChooserUI.getPicker(d.chooser.getChooserUI())).getColor());
    }

    @Test
    void okReturnsThePickedSwatch() throws Exception {
        assertEquals(Color.GREEN, showDialogAnd(d -> {
            pickGreen(d);
            button(d, "OK").doClick();
        }));
    }

    @Test
    void cancelReturnsNull() throws Exception {
        assertNull(showDialogAnd(d -> {
            pickGreen(d);
            button(d, "Cancel").doClick();
        }));
    }

    @Test
    void pickerAndSelectionFollowEachOtherAndResetGoesBack() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            CustomColorChooser chooser = new CustomColorChooser();
            CustomColorChooserUI ui = chooser.getChooserUI();
            chooser.setSelectedColor(Color.RED);
            ColorPicker.getModel(CustomColorChooserUI.getPicker(ui)).setColor(Color.BLUE);
            assertEquals(Color.BLUE, chooser.getColor());
            chooser.setColor(Color.YELLOW);
            assertEquals(Color.YELLOW, CustomColorChooserUI.getPicker(ui).getColor());
            assertFalse(CustomColorChooserUI.isUpdating(ui));
            chooser.reset();
            assertEquals(Color.RED, chooser.getSelectedColor());
        });
    }
}
