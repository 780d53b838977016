/*
 * Runs a fade by moving the owner's alpha one step per timer tick, repainting after each step and
 * stopping the timer once alpha reaches its bound.
 */
package com2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import m.ChartSegment;

/**
 * Advances the owner's fade in or fade out by one step per action event.
 */
class FadeAnimationListener implements ActionListener {
  
  final BoundsTarget owner;
  
  FadeAnimationListener(BoundsTarget bounds) {
    owner = bounds;
  }
  
  @Override
  public void actionPerformed(ActionEvent eve) {
    ChartSegment[] segments = BoundsTarget.segments();
    float fadeSteps = 9.599999F;
    // Alpha moves by this amount per tick and stays within 0 to 1. For example, 0.95 plus
    // 0.10416667 is clamped to 1.0 by Math.min.
    float step = 0.10416667F;
    final ChartSegment[] segmentsRef = segments;
    if (owner.mode.equals(FadeMode.fadeIn)) {
      if (owner.alpha < 1.0F) {
        owner.alpha = Math.min(owner.alpha + step, 1.0F);
        owner.repaint();
        if (segmentsRef != null) {
          return;
        }
      }
      owner.timer.stop();
      if (segmentsRef != null) {
        return;
      }
    }
    if (owner.mode.equals(FadeMode.fadeOut)) {
      if (owner.alpha > 0f) {
        // Math.max keeps alpha from going below 0.
        owner.alpha = Math.max(owner.alpha - step, 0f);
        owner.repaint();
        if (segmentsRef != null) {
          return;
        }
      }
      // A completed fade-out calls finishFadeOut before the timer is stopped.
      owner.finishFadeOut();
      owner.timer.stop();
    }
  }
}
