package com2;

/**
 * Marks a delegate with features of its own.
 */
public interface DelegateFeature {
}
