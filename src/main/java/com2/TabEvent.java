package com2;

/**
 * A change to a tab of a {@link TabManager}, as its group listeners hear of it.
 */
public class TabEvent {
}
