/*
 * Moves the owner's rolloverStep between 0 and 5 on each action event, up while owner.rollover is
 * true and down while it is false, repainting after each step.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SliderActionListener
        implements ActionListener {

    final StyledSliderUI owner;

    SliderActionListener(StyledSliderUI owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // While stateKey() is null, the animator stops only once the step has reached its bound, 5
        // going up or 0 going down; otherwise it stops after the first step. Example: rollover on
        // and step 4 gives 5, and the next event stops the animator.
        String s = StyledSliderUI.stateKey();
        if (owner.rollover && owner.rolloverStep < 5) {
            owner.rolloverStep++;
            StyledSliderUI.rolloverInTarget(owner).repaint();
            if (s == null) {
                return;
            }
        }
        if (!owner.rollover && owner.rolloverStep > 0) {
            owner.rolloverStep--;
            StyledSliderUI.rolloverOutTarget(owner).repaint();
            if (s == null) {
                return;
            }
        }
        owner.animator.stop();
    }

}
