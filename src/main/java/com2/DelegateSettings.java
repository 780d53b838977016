package com2;

/**
 * Marks a delegate whose settings are pushed in from outside.
 */
public interface DelegateSettings {
}
