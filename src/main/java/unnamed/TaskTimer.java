package unnamed;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Runs tasks on the Swing thread, soon or after a delay.
 */
public class TaskTimer {

    public void submit(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    public void invokeLater(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    /**
     * Runs the task once, on the Swing thread, after the delay in milliseconds.
     */
    public void schedule(Runnable task, long delay) {
        Timer timer = new Timer((int) delay, e -> task.run());
        timer.setRepeats(false);
        timer.start();
    }
}
