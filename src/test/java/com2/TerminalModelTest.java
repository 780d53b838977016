package com2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The terminal's model as the emulator drives it (the emulator itself cannot be initialised: its
 * string table is hidden).
 */
class TerminalModelTest {

    private final TerminalTextBuffer buffer = new TerminalTextBuffer();

    private List<String> screen() {
        List<String> lines = new ArrayList<String>();
        for (int i = 0; i < buffer.getLineCount(); i++) {
            lines.add(buffer.getLine(i).getText());
        }
        return lines;
    }

    private void write(int column, int row, String text) {
        buffer.writeString(column, row, new TextSlice(text.toCharArray(), 0, text.length()));
    }

    TerminalModelTest() {
        for (int i = 0; i < 4; i++) {
            buffer.screen.add(new TerminalLine());
        }
    }

    @Test
    void writesEraseAndEditCellsOfALine() {
        write(0, 1, "hello world");
        write(3, 2, "ab");
        write(6, 1, "W");
        assertEquals(List.of("hello World", "   ab", "", ""), screen());
        buffer.eraseCharacters(0, 2, 0);
        buffer.deleteCharacters(2, 0, 4);
        buffer.insertBlankCharacters(1, 1, 2);
        assertEquals(List.of("  World", "     ab", "", ""), screen());
        buffer.eraseCharacters(3, -1, 0);
        assertEquals("  W", buffer.getLine(0).getText());
        assertEquals('W', buffer.getCharAt(2, 0));
        assertEquals(' ', buffer.getCharAt(9, 0));
        assertEquals(2, buffer.getFilledLineCount());
        assertEquals("", buffer.getLine(-1).getText());
    }

    @Test
    void scrollingTheWholeScreenUpKeepsTheTopLinesInTheHistory() {
        for (int row = 1; row <= 4; row++) {
            write(0, row, "line" + row);
        }
        buffer.scrollArea(1, -2, 4);
        assertEquals(List.of("line3", "line4", "", ""), screen());
        assertEquals(List.of("line1", "line2"), List.of(buffer.getLine(-2).getText(), buffer.getLine(-1).getText()));
        buffer.scrollArea(2, 1, 3);
        assertEquals(List.of("line3", "", "line4", ""), screen());
        assertEquals(2, buffer.getHistoryLineCount());
    }

    @Test
    void linesGoInAndOutWithinTheScrollRegionAndTheAlternateScreenGivesTheMainOneBack() {
        for (int row = 1; row <= 4; row++) {
            write(0, row, "l" + row);
        }
        buffer.insertLines(1, 1, 3);
        assertEquals(List.of("l1", "", "l2", "l4"), screen());
        buffer.deleteLines(0, 2, 3);
        assertEquals(List.of("l2", "", "", "l4"), screen());
        buffer.useAlternateBuffer(true);
        write(0, 1, "vi");
        buffer.scrollArea(1, -1, 4);
        assertEquals(0, buffer.getHistoryLineCount());
        buffer.useAlternateBuffer(false);
        assertEquals(List.of("l2", "", "", "l4"), screen());
        buffer.clearLines(3, 9);
        buffer.resetContent();
        assertEquals(List.of("", "", "", ""), screen());
    }

    @Test
    void searchFindsEachMatchInTheLinesItIsHandedWhateverTheCase() {
        ItemWriter collector = new ItemWriter("Ab", true);
        write(0, 1, "ab cab");
        write(0, 2, "xAB");
        buffer.processLines(0, -1, line -> collector.addLine(line, buffer.getLine(line).getText()));
        assertEquals(List.of(new BufferPosition(0, 0), new BufferPosition(4, 0), new BufferPosition(1, 1)),
                collector.getResult().getMatches());
        ItemWriter exact = new ItemWriter("Ab", false);
        exact.addLine(0, "ab Ab");
        assertEquals(List.of(new BufferPosition(3, 0)), exact.getResult().getMatches());
    }

    @Test
    void tabStopsEveryEightColumnsThatCanBeSetClearedAndResized() {
        DefaultTabStops stops = new DefaultTabStops(20);
        assertEquals(List.of(8, 16, 19), List.of(stops.nextTab(0), stops.nextTab(8), stops.nextTab(16)));
        stops.setTabStop(3);
        stops.clearTabStop(8);
        assertEquals(List.of(3, 16), List.of(stops.nextTab(0), stops.nextTab(3)));
        stops.resize(30);
        assertEquals(24, stops.nextTab(16));
        stops.clearAllTabStops();
        assertEquals(29, stops.nextTab(0));
    }

    @Test
    void keysSendTheirSequencesInNormalAndApplicationModes() {
        TerminalKeyEncoder keys = new TerminalKeyEncoder("Linux");
        assertArrayEquals("\u001b[A".getBytes(), keys.getCode(KeyEvent.VK_UP, 0));
        assertArrayEquals("\u001b[1;5D".getBytes(), keys.getCode(KeyEvent.VK_LEFT, ActionEvent.CTRL_MASK));
        assertArrayEquals("7".getBytes(), keys.getCode(KeyEvent.VK_NUMPAD7, 0));
        keys.cursorApplicationMode();
        keys.keypadApplicationMode();
        assertArrayEquals("\u001bOA".getBytes(), keys.getCode(KeyEvent.VK_UP, 0));
        assertArrayEquals("\u001bOw".getBytes(), keys.getCode(KeyEvent.VK_NUMPAD7, 0));
        assertArrayEquals(new byte[] {0x7f}, keys.getCode(KeyEvent.VK_BACK_SPACE, 0));
        assertArrayEquals(new byte[] {8}, new TerminalKeyEncoder("Windows 11").getCode(KeyEvent.VK_BACK_SPACE, 0));
        assertNull(keys.getCode(KeyEvent.VK_A, 0));
    }

    @Test
    void wideCharactersTakeTwoCellsAndAmbiguousOnesOnlyWhereTheFontSaysSo() {
        char[] text = "a\u4e2d\u00b1".toCharArray();
        assertEquals(1, CharWidth.countDoubleWidth(text, 0, text.length, false));
        assertEquals(2, CharWidth.countDoubleWidth(text, 0, text.length, true));
        assertTrue(CharWidth.isDoubleWidth(0x1F600, false));
    }
}
