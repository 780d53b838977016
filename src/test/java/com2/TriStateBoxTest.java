package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TriStateBoxTest {

    @Test
    void aChangeToMixedFadesInAndTheBoxKeepsItsState() throws Exception {
        EditorComponent[] box = new EditorComponent[1];
        SwingUtilities.invokeAndWait(() -> {
            box[0] = new EditorComponent("Read");
            box[0].setState(Clock.mixed);
        });
        BaseComponentUI ui = (BaseComponentUI) box[0].getUI();
        assertTrue(ui instanceof ComponentDelegateUI);
        assertEquals(Clock.mixed, ui.model.getPendingState());
        for (int i = 0; i < 100 && ui.timer.isRunning(); i++) {
            Thread.sleep(20);
        }
        assertEquals(Clock.mixed, ui.model.getState());
        assertEquals(Clock.mixed, box[0].getState());
        SwingUtilities.invokeAndWait(() -> box[0].setSelected(true));
        assertEquals(Clock.checked, box[0].getState());
        assertTrue(box[0].isSelected());
    }
}
