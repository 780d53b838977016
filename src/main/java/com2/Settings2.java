package com2;

/**
 * How a {@link BoxSpec} sets its controls apart.
 */
public enum Settings2 {
    joined, separated
}
