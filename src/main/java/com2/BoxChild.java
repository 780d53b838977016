package com2;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A box under a title button that slides its content open and shut: a click on the title starts a
 * timer that steps the shown part of the content, and a last short timer settles the box.
 */
public class BoxChild extends JPanel {

    private static String tag;

    final JButton title;
    final JComponent content;
    final javax.swing.Timer expandTimer;
    final javax.swing.Timer collapseTimer;
    final javax.swing.Timer animator;
    float progress = 1.0f;
    float step = 0.1f;
    private boolean opening = true;

    public BoxChild(String text, JComponent content) {
        super(null);
        this.content = content;
        title = new JButton(text);
        title.addActionListener(event -> toggle());
        expandTimer = new javax.swing.Timer(15, new IncrementStepListener(this));
        collapseTimer = new javax.swing.Timer(15, new DecrementStepListener(this));
        animator = new javax.swing.Timer(0, new PanelResetListener(this));
        animator.setRepeats(false);
        content.addPropertyChangeListener(new PanelRepaintListener(this));
        add(title);
        add(content);
    }

    /** Starts sliding the content the other way. */
    void toggle() {
        opening = !opening;
        reset();
        content.setVisible(true);
        (opening ? expandTimer : collapseTimer).start();
    }

    void expand() {
        content.setVisible(true);
    }

    void collapse() {
        content.setVisible(false);
    }

    /** Stops the stepping timers. */
    void reset() {
        expandTimer.stop();
        collapseTimer.stop();
    }

    void refresh() {
        repaint();
    }

    void refreshLayout() {
        revalidate();
        repaint();
    }

    /** The title's height and the shown part of the content's height. */
    @Override
    public Dimension getPreferredSize() {
        Insets insets = getInsets();
        Dimension top = title.getPreferredSize();
        Dimension inner = content.getPreferredSize();
        return new Dimension(Math.max(top.width, inner.width) + insets.left + insets.right,
                top.height + Math.round(inner.height * progress) + insets.top + insets.bottom);
    }

    /** The content keeps its full height below the title; the box cuts off what it does not show. */
    @Override
    public void doLayout() {
        Insets insets = getInsets();
        int width = getWidth() - insets.left - insets.right;
        int top = title.getPreferredSize().height;
        title.setBounds(insets.left, insets.top, width, top);
        content.setBounds(insets.left, insets.top + top, width, content.getPreferredSize().height);
    }

    public static String currentTag() {
        return tag;
    }
}
