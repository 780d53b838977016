package com;

import static java.awt.event.MouseEvent.MOUSE_DRAGGED;
import static java.awt.event.MouseEvent.MOUSE_MOVED;
import static java.awt.event.MouseEvent.MOUSE_PRESSED;
import static java.awt.event.MouseEvent.MOUSE_RELEASED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Insets;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The image selection panel's mouse control. A 10 x 8 image at the first zoom, 4, in a 100 x 100 panel with its
 * margin lies at x 40..80, y 44..76; the edges grab within 1 px.
 */
class ImageSelectionPanelTest {

    final ImageSelectionPanel panel = new ImageSelectionPanel(new BufferedImage(10, 8, BufferedImage.TYPE_INT_RGB));
    final ImageSelectionModel model = ImageSelectionPanel.getSelectionModel(panel);
    int changes;

    @BeforeEach
    void place() {
        panel.setSize(100, 100);
        panel.addChangeListener(e -> changes++);
    }

    void mouse(int id, int button, int x, int y) {
        int mask = id == MOUSE_RELEASED || id == MOUSE_MOVED ? 0 : InputEvent.getMaskForButton(button);
        panel.dispatchEvent(new MouseEvent(panel, id, 0, mask, x, y, 1, false, button));
    }

    /** Presses at the first point, drags to the second and releases there. */
    void drag(int button, int x, int y, int toX, int toY) {
        mouse(MOUSE_PRESSED, button, x, y);
        mouse(MOUSE_DRAGGED, button, toX, toY);
        mouse(MOUSE_RELEASED, button, toX, toY);
    }

    void wheel(int modifiers, int rotation) {
        panel.dispatchEvent(new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, modifiers, 60, 60, 0, false,
                MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, rotation));
    }

    Insets padding() {
        return model.getPadding();
    }

    @Test
    void theWheelZoomsOnlyWithTheShortcutKeyOrTheOtherCommandKey() {
        wheel(0, -1);
        assertEquals(4, panel.getZoom());
        wheel(InputEvent.CTRL_DOWN_MASK, -1);
        assertEquals(5, panel.getZoom());
        wheel(InputEvent.META_DOWN_MASK, 9);
        assertEquals(1, panel.getZoom());
    }

    @Test
    void anEdgeDragResizesTheBoxKeepsOneColumnAndTellsTheListenersOnRelease() {
        mouse(MOUSE_PRESSED, MouseEvent.BUTTON1, 40, 60);
        mouse(MOUSE_DRAGGED, MouseEvent.BUTTON1, 52, 60);
        assertEquals(3, padding().left);
        assertEquals(11, panel.getCursor().getType());
        assertEquals(0, changes);
        mouse(MOUSE_RELEASED, MouseEvent.BUTTON1, 52, 60);
        assertEquals(1, changes);
        drag(MouseEvent.BUTTON1, 79, 60, 0, 60);
        assertEquals(6, padding().right);
        assertEquals(2, changes);
    }

    @Test
    void aPressInTheBoxMovesItWholeOnlyWithBoxSelectionAndTheStripBelowShiftsIt() {
        model.setBounds(2, 2, 2, 2);
        drag(MouseEvent.BUTTON1, 60, 60, 52, 64);
        assertEquals(new Insets(3, 0, 1, 4), padding());
        panel.boxSelectionEnabled = false;
        drag(MouseEvent.BUTTON1, 60, 60, 70, 70);
        assertEquals(new Insets(3, 0, 1, 4), padding());
        drag(MouseEvent.BUTTON1, 50, 77, 58, 77);
        assertEquals(new Insets(3, 2, 1, 2), padding());
        assertEquals(2, changes);
    }

    @Test
    void aLeftDragAboveTheImageCreatesAColumnRangeAndLeftOfItARow() {
        drag(MouseEvent.BUTTON1, 65, 30, 50, 30);
        assertEquals("[2-6]", model.getColumnRanges().toString());
        assertTrue(ImageSelectionPanel.getColumnFlags(panel)[6]);
        drag(MouseEvent.BUTTON1, 30, 50, 30, 62);
        assertEquals("[1-4]", model.getRowRanges().toString());
        assertEquals(2, changes);
    }

    @Test
    void aColumnBandMovesTheRangeAcrossTheImageWhenExpandedAndItsEndHandleResizesIt() {
        SpanRange range = new SpanRange(2, false);
        range.setEnd(6);
        model.addColumn(range);
        drag(MouseEvent.BUTTON1, 56, 42, 64, 42);
        assertEquals("[4-8]", model.getColumnRanges().toString());
        drag(MouseEvent.BUTTON1, 76, 50, 68, 50);
        assertEquals("[4-6]", model.getColumnRanges().toString());
        drag(MouseEvent.BUTTON1, 60, 60, 52, 60);
        assertEquals("[4-6]", model.getColumnRanges().toString());
        panel.expanded = true;
        drag(MouseEvent.BUTTON1, 60, 60, 52, 60);
        assertEquals("[2-4]", model.getColumnRanges().toString());
        assertEquals(4, changes);
    }

    @Test
    void aRightDragClearsTheColumnsAndRowsItCovers() {
        model.setColumns(BooleanArrays.toRanges(new boolean[] {true, true, true, true, true, true, true, true, true, true}));
        model.setRows(BooleanArrays.toRanges(new boolean[] {true, true, true, true, true, true, true, true}));
        ImageSelectionPanel.updateColumnSelection(panel);
        ImageSelectionPanel.updateRowSelection(panel);
        drag(MouseEvent.BUTTON3, 50, 30, 62, 30);
        assertEquals("[0-1, 6-9]", model.getColumnRanges().toString());
        drag(MouseEvent.BUTTON3, 30, 50, 30, 62);
        assertEquals("[0-0, 5-7]", model.getRowRanges().toString());
        assertEquals(2, changes);
    }

    @Test
    void theCursorTellsWhatLiesUnderThePointer() {
        int[][] expected = {{40, 60, 11}, {60, 44, 9}, {60, 60, 13}, {20, 20, 0}};
        for (int[] point : expected) {
            mouse(MOUSE_MOVED, MouseEvent.NOBUTTON, point[0], point[1]);
            assertEquals(point[2], panel.getCursor().getType());
        }
    }

    @Test
    void readOnlyBlocksEditsAndZoom() {
        panel.readOnly = true;
        drag(MouseEvent.BUTTON1, 40, 60, 52, 60);
        drag(MouseEvent.BUTTON1, 65, 30, 50, 30);
        wheel(InputEvent.CTRL_DOWN_MASK, -1);
        assertEquals(new Insets(0, 0, 0, 0), padding());
        assertEquals("[]", model.getColumnRanges().toString());
        assertEquals(4, panel.getZoom());
        assertEquals(0, changes);
    }
}
