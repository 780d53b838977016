package com2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * The look of a tri-state box: the check box's, with a state model that fades a change of state in, frame by
 * frame, and paints the mark of the state over the box.
 */
public class BaseComponentUI extends BasicRadioButtonUI {

    protected JComponent component;
    protected AbstractStateHolder model;
    protected final Styler styler = new Styler();
    protected final FramePainter painter = new FramePainter();
    final Timer timer = new Timer(25, e -> refreshState());
    final PropertyChangeListener stateListener = e -> {
        if ("state".equals(e.getPropertyName()) && hasModel()) {
            model.setPendingState((Clock) e.getNewValue());
            model.prepare();
            timer.start();
        }
    };

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        component = c;
        model = createModel();
        c.addPropertyChangeListener(stateListener);
    }

    @Override
    public void uninstallUI(JComponent c) {
        timer.stop();
        c.removePropertyChangeListener(stateListener);
        super.uninstallUI(c);
    }

    /**
     * The look and feel defaults it takes: the check box's.
     */
    @Override
    protected String getPropertyPrefix() {
        return "CheckBox.";
    }

    /**
     * The state model; a plain box has none.
     */
    protected AbstractStateHolder createModel() {
        return null;
    }

    /**
     * One frame of a change of state: called by the timer while the change fades in.
     */
    protected void refreshState() {
        painter.prepareFrame();
        painter.finishFrame();
        component.repaint();
    }

    protected boolean canRefresh() {
        return timer.isRunning();
    }

    protected boolean hasModel() {
        return model != null;
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
        if (hasModel()) {
            int size = getDefaultIcon().getIconHeight();
            model.paint(c, (Graphics2D) g, c.getInsets().left, (c.getHeight() - size) / 2, size, size);
        }
    }

    /**
     * Gives the box the text colour of its state: a mixed box is greyed.
     */
    protected class Styler {

        public void apply(Clock state) {
            component.setForeground(state == Clock.mixed ? UIManager.getColor(getPropertyPrefix() + "disabledText")
                    : UIManager.getColor(getPropertyPrefix() + "foreground"));
        }

        /**
         * The plain colour while the change fades in.
         */
        public void reset(Clock state) {
            Color plain = UIManager.getColor(getPropertyPrefix() + "foreground");
            component.setForeground(plain);
        }
    }

    /**
     * Steps the state model one frame, and stops the timer once the change has faded in.
     */
    protected class FramePainter {

        public void prepareFrame() {
            model.advance();
        }

        public void finishFrame() {
            if (model.isDone()) {
                timer.stop();
                model.reset();
            }
        }
    }
}
