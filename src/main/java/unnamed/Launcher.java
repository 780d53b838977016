package unnamed;

import javax.swing.JFrame;

/**
 * The launcher window, built as a start-up service; it shows itself only when asked to.
 */
public class Launcher implements Runnable {

    JFrame frame;
    final boolean visible;
    final boolean exitOnClose;

    Launcher(boolean visible, boolean exitOnClose) {
        this.visible = visible;
        this.exitOnClose = exitOnClose;
    }

    public void run() {
        frame = new JFrame("Launcher");
        frame.setDefaultCloseOperation(exitOnClose ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
        frame.setSize(400, 500);
        frame.setVisible(visible);
    }
}
