package com2;

/**
 * How a screen transition shows the new image: blocks fading in, blocks filling, or blocks sliding in.
 */
public enum TransitionType {
    random, fade, fill, slide
}
