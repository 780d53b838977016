package unnamed;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A small window beside the main one that shows the program's memory in two bar labels, sampled every second
 * while the window is open.
 */
class ToolWindow extends JDialog {

    private static final long serialVersionUID = 1L;

    final DualMeterLabel heapMeter = new DualMeterLabel();
    final DualProgressLabel heapBars = new DualProgressLabel();
    ScheduledTask sampler;

    ToolWindow(Window owner) {
        super(owner, "Memory");
        JPanel content = new JPanel(new BorderLayout());
        JPanel meters = new JPanel(new GridLayout(0, 1, 4, 4));
        meters.setOpaque(false);
        meters.setBorder(BorderFactory.createEmptyBorder(6, 6, 6, 6));
        meters.add(heapMeter);
        meters.add(heapBars);
        heapMeter.setShowMainBar(true);
        heapMeter.setShowSecondBar(true);
        heapBars.setPrimary(true);
        heapBars.setSecondary(true);
        JButton close = new JButton("Close");
        close.addActionListener(new HideWindowListener(this));
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.setOpaque(false);
        buttons.add(close);
        ThemedLabel title = new ThemedLabel(new ThemeHolder(content, Palette.panelBackground));
        title.setText(" Memory of the program");
        content.add(title, BorderLayout.NORTH);
        content.add(meters, BorderLayout.CENTER);
        content.add(buttons, BorderLayout.SOUTH);
        setContentPane(content);
        sample();
        setSize(320, 170);
        setLocationRelativeTo(owner);
    }

    /**
     * Shows the window in front and samples the memory every second until it is hidden.
     */
    void activate() {
        setVisible(true);
        toFront();
        if (sampler == null || sampler.isDone()) {
            sampler = new ScheduledTask(() -> SwingUtilities.invokeLater(this::sample), 1000);
            App.taskQueue.add(sampler);
        }
    }

    /**
     * Shows the used part of the heap taken from the system (main bar) and the taken part of the largest heap (second bar).
     */
    void sample() {
        if (sampler != null && !isVisible()) {
            sampler.cancel();
        }
        Runtime runtime = Runtime.getRuntime();
        long max = runtime.maxMemory();
        long total = runtime.totalMemory();
        long used = total - runtime.freeMemory();
        ProgressInfo info = new ProgressInfo((int) (used * 100 / total), (int) (total * 100 / max), total >> 20);
        heapMeter.setModel(info);
        heapMeter.setText("Heap used " + (used >> 20) + " of " + (total >> 20) + " MB");
        heapBars.setStats(info);
        heapBars.setText("Heap taken " + (total >> 20) + " of " + (max >> 20) + " MB");
        repaint();
    }
}
