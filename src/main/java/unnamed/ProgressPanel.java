package unnamed;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JProgressBar;

/**
 * Shows that work is going on: a progress bar that runs while the panel is busy.
 */
public class ProgressPanel extends JPanel {

    private final JProgressBar bar = new JProgressBar();

    public ProgressPanel() {
        super(new BorderLayout());
        add(bar, BorderLayout.CENTER);
        setBusy(true);
    }

    public void setBusy(boolean busy) {
        bar.setIndeterminate(busy);
        bar.setVisible(busy);
    }
}
