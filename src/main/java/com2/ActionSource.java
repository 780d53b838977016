package com2;

/**
 * A source of action events that a {@link SourcedActionListener} is told about.
 */
public interface ActionSource {
}
