package com2;

/**
 * Which way a fade runs.
 */
public enum FadeMode {
    fadeIn,
    fadeOut
}
