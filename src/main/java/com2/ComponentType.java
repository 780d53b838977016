package com2;

/**
 * How a component is placed.
 */
public enum ComponentType {
    standalone
}
