package com2;

/**
 * Told when the user checks or unchecks a control of a {@link BoxSpec}.
 */
public interface BoxSpecListener {

    void valuesChanged(BoxSpec spec);
}
