package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

/**
 * The type-ahead's session over a terminal's lines and its debounced task. (The line editor that drives them
 * and its cursor hide their strings, so they cannot be initialised.)
 */
class TypeAheadTest {

    /** A terminal 80 columns wide with its cursor at row 1, column 1 (one-based). */
    final ProgressListener terminal = (ProgressListener) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {ProgressListener.class}, (proxy, method, args) -> method.getName().equals("getColumns") ? 80 : 1);
    final TerminalTextBuffer buffer = new TerminalTextBuffer();
    final Settings predicted = new Settings(null, null, Settings.flagsOf(Settings.DEFAULT));
    final TextEditSink sink = new TextEditSink(terminal, buffer, new EditorContext(predicted, true, 5));

    @Test
    void writesCharactersAndStylesIntoTheCursorLine() {
        TerminalLine line = new TerminalLine();
        line.text.append("ls");
        buffer.screen.add(line);
        AtomicInteger repaints = new AtomicInteger();
        buffer.repainter = repaints::incrementAndGet;

        sink.lock();
        sink.insert('x', 3);
        sink.insert('y', 4);
        sink.flushPreview();
        sink.flushPreview();
        sink.unlock();
        assertEquals("ls", line.getText());
        assertEquals("ls xy", line.edited.getText());
        assertSame(predicted, line.edited.styles.get(4));
        assertSame(Settings.DEFAULT, line.edited.styles.get(2));
        assertEquals(1, repaints.get());

        sink.delete(0, 2);
        assertEquals(" xy  ", line.edited.getText());
        assertEquals(5, line.edited.styles.size());
        sink.clearPreview();
        assertNull(line.edited);

        assertTrue(sink.isEnabled());
        assertEquals(5, sink.getRepeatThreshold());
        assertEquals(80, sink.getWidth());
        assertFalse(sink.isCancelled());
        buffer.useAlternateBuffer(true);
        assertTrue(sink.isCancelled());
    }

    @Test
    void delayedRunnerRunsOnceAfterTheLastEditAndNotAfterAClear() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        DelayedRunner runner = new DelayedRunner(runs::incrementAndGet, 100_000_000L);
        runner.onEdit();
        runner.onClear();
        runner.onEdit();
        runner.onEdit();
        for (int i = 0; i < 50 && runs.get() == 0; i++) {
            Thread.sleep(100);
        }
        Thread.sleep(300);
        assertEquals(1, runs.get());
        runner.onEdit();
        runner.onClear();
        Thread.sleep(400);
        assertEquals(1, runs.get());
    }
}
