package com2;

import static com2.PathBarTest.onEdt;
import static com2.TooltipsTest.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class TimersTest {

    /** The ticks once those already on their way have come. */
    static int settled(AtomicInteger ticks) throws Exception {
        Thread.sleep(60);
        onEdt(() -> true);
        return ticks.get();
    }

    @Test
    void componentBoundTimerTicksOnlyWhileItsComponentIsShown() throws Exception {
        AtomicInteger ticks = new AtomicInteger();
        JLabel label = new JLabel("x");
        ComponentBoundTimer timer = ComponentBoundTimer.create(label, 10L, e -> ticks.incrementAndGet());
        assertFalse(timer.isRunning());
        JFrame frame = TooltipsTest.show(label);
        waitFor(() -> ticks.get() >= 3);
        SwingUtilities.invokeAndWait(() -> frame.remove(label));
        waitFor(() -> !timer.isRunning());
        int stopped = settled(ticks);
        assertEquals(stopped, settled(ticks));
        ComponentBoundTimer replaced = ComponentBoundTimer.create(label, 10L);
        assertEquals(1, Arrays.stream(label.getAncestorListeners()).filter(l -> l instanceof ComponentBoundTimer).count());
        SwingUtilities.invokeAndWait(() -> frame.add(label));
        waitFor(replaced::isRunning);
        ComponentBoundTimer.create(label, 10L);
        assertFalse(replaced.isRunning());
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    @Test
    void oneShotTimerTicksOnceAfterItsInitialDelayAndStopEndsARepeatingRun() throws Exception {
        AtomicInteger once = new AtomicInteger();
        Timer single = new Timer(10_000L, 20L, e -> once.incrementAndGet());
        single.setRepeats(false);
        single.start();
        waitFor(() -> once.get() == 1 && !single.isRunning());
        AtomicInteger ticks = new AtomicInteger();
        Timer repeating = new Timer("repeat", 10L, e -> ticks.incrementAndGet());
        repeating.start();
        waitFor(() -> ticks.get() >= 3);
        repeating.stop();
        int stopped = settled(ticks);
        assertEquals(stopped, settled(ticks));
        assertEquals(1, once.get());
    }
}
