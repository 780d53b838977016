package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SearchPanelTest {

    private static KeyEvent key(Component source, int id, int code, char c) {
        return new KeyEvent(source, id, 0, 0, code, c);
    }

    @Test
    void typedTextShowsTheLinesThatContainIt() {
        SearchPanel panel = new SearchPanel(Arrays.asList("Connected to host", "Disconnected", "Saved settings"));
        assertEquals(3, panel.results.getModel().getSize());
        panel.field.setText("CONN");
        assertEquals(2, panel.results.getModel().getSize());
        assertEquals("Disconnected", panel.results.getModel().getElementAt(1));
        panel.field.setText("none");
        assertEquals(0, panel.results.getModel().getSize());
    }

    @Test
    void arrowKeysInTheFieldMoveThroughTheListAndKeysTypedInTheListGoToTheField() throws Exception {
        SearchPanel panel = new SearchPanel(Arrays.asList("a1", "a2", "b1"));
        JFrame frame = new JFrame();
        frame.add(panel);
        frame.pack();
        frame.setVisible(true);
        SwingUtilities.invokeAndWait(() -> keys(panel));
        frame.dispose();
    }

    /** Key events reach only components on screen. */
    private static void keys(SearchPanel panel) {
        panel.field.dispatchEvent(key(panel.field, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
        panel.field.dispatchEvent(key(panel.field, KeyEvent.KEY_PRESSED, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
        assertEquals(1, panel.results.getSelectedIndex());
        panel.field.dispatchEvent(key(panel.field, KeyEvent.KEY_PRESSED, KeyEvent.VK_A, 'a'));
        assertEquals(1, panel.results.getSelectedIndex());
        panel.results.dispatchEvent(key(panel.results, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'b'));
        assertEquals("b", panel.field.getText());
        assertEquals(1, panel.results.getModel().getSize());
    }

    @Test
    void forwardersPassOnlyTheEventsTheirFilterAccepts() {
        List<KeyEvent> passed = new ArrayList<>();
        Component source = new javax.swing.JLabel();
        KeyEvent pressed = key(source, KeyEvent.KEY_PRESSED, KeyEvent.VK_X, 'x');
        KeyEvent released = key(source, KeyEvent.KEY_RELEASED, KeyEvent.VK_X, 'x');
        KeyEvent typed = key(source, KeyEvent.KEY_TYPED, KeyEvent.VK_UNDEFINED, 'x');
        KeyEventSource rejectAll = e -> false;
        new KeyPressForwarder(rejectAll, passed::add).keyPressed(pressed);
        new KeyReleaseForwarder(rejectAll, passed::add).keyReleased(released);
        new KeyTypeForwarder(rejectAll, passed::add).keyTyped(typed);
        assertTrue(passed.isEmpty());
        new KeyPressForwarder(null, passed::add).keyPressed(pressed);
        new KeyReleaseForwarder(null, passed::add).keyReleased(released);
        new KeyTypeForwarder(e -> e.getKeyChar() == 'x', passed::add).keyTyped(typed);
        assertEquals(Arrays.asList(pressed, released, typed), passed);
    }

    @Test
    void styledScrollBarRepaintsOnEveryAdjustment() {
        int[] repaints = {0};
        JScrollBar bar = new JScrollBar() {
            @Override
            public void repaint() {
                repaints[0]++;
            }
        };
        bar.setUI(new StyledScrollBarUI());
        int before = repaints[0];
        bar.setValue(30);
        bar.setValue(60);
        assertEquals(before + 2, repaints[0]);
    }
}
