package com2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A titled pane with a remove button. For one second after it is shown (the countdown, drawn as a
 * bar) a remove click only starts that second again; after it, the click removes the pane.
 */
public class CollapsiblePane extends JPanel {

    private final String identifier;
    private final Host host;
    private int countdown = 10;
    private final javax.swing.Timer ticker = new javax.swing.Timer(100, e -> tick());

    public CollapsiblePane(Host host, String identifier, Component content) {
        super(new BorderLayout());
        this.host = host;
        this.identifier = identifier;
        JButton remove = new JButton("Remove");
        remove.addActionListener(new RemoveAction(this));
        JPanel title = new JPanel(new BorderLayout());
        title.add(new JLabel(identifier));
        title.add(remove, BorderLayout.EAST);
        add(title, BorderLayout.NORTH);
        add(content);
        ticker.start();
    }

    private void tick() {
        if (countdown > 0) {
            countdown--;
            repaint();
        } else {
            ticker.stop();
        }
    }

    static int getCountdown(CollapsiblePane pane) {
        return pane.countdown;
    }

    static void setCountdown(CollapsiblePane pane, int countdown) {
        pane.countdown = countdown;
    }

    static String getIdentifier(CollapsiblePane pane) {
        return pane.identifier;
    }

    static Host getHost(CollapsiblePane pane) {
        return pane.host;
    }

    @Override
    protected void paintChildren(Graphics g) {
        super.paintChildren(g);
        g.setColor(Palette2.accentColor);
        g.fillRect(0, getHeight() - 3, getWidth() * countdown / 10, 3);
    }

    /** The panel the panes stand in; when the last is removed it says so. */
    public static class Host extends JPanel {
        public Host() {
            setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        }

        void update() {
            if (getComponentCount() == 0) {
                add(new JLabel("No panes"));
            }
            revalidate();
            repaint();
        }
    }
}
