package com2;

import javax.swing.event.AncestorEvent;

import m.ChartSegment;

/**
 * Replays a show animation on an AnimatedButton each time the button is added to a hierarchy. Any
 * running animator is stopped first. When fading is enabled, a new Timer is started, named by the
 * static tag, driven by Palette2.fadeCurve and carrying a ShowAnimationAction bound to this
 * listener.
 */
class AncestorShowListener extends AncestorListenerBase{
    final AnimatedButton target;
    /**
     * Built once in the static block below and shared by every Timer this class creates.
     */
    private static final String tag;

    static {
        // decodes the obfuscated literal; the first char is decoded before the length is checked
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 106;
                    break;
                case 3:
                    key = 97;
                    break;
                case 4:
                    key = 16;
                    break;
                case 5:
                    key = 127;
                    break;
                default:
                    key = 77;
                    break;
            }
            chars[index] = (char) (chars[index] ^ (11 ^ key));
            index++;
        } while (index < length);
        // Interning makes equal tag strings share a single String instance.
        tag = new String(chars).intern();
    }

    AncestorShowListener(AnimatedButton target) {
        this.target = target;
    }

    public void ancestorAdded(AncestorEvent event) {
        ChartSegment[] segments = TextEditorField.getSegments();
        // Stopping the previous animator first keeps two timers from driving the same button at
        // once.
        if(this.target.animator != null && this.target.animator.isRunning()) {
            this.target.animator.stop();
        }

        // If fading is off, or if segments is null after the timer has started, progress jumps to
        // 1 and the button repaints in its final state. Otherwise the method returns and leaves
        // progress to the timer.
        if(this.target.fadeEnabled) {
            this.target.animator = new Timer(tag, Palette2.fadeCurve, new ShowAnimationAction(this));
            this.target.animator.start();
            if(segments != null) {
                return;
            }
        }

        this.target.progress = 1.0F;
        this.target.repaint();
    }
}
