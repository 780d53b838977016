package com2;

/**
 * A property definition that cannot be read: a missing reference or parent, a loop, a repeated field.
 */
public class PropertyDefinitionException extends RuntimeException {

    public PropertyDefinitionException(String message) {
        super(message);
    }
}
