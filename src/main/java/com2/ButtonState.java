package com2;

/**
 * The state of a button that a button delegate is told of.
 */
public interface ButtonState {
}
