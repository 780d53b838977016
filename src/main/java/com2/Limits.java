package com2;

/**
 * What a highlighted link points to.
 */
public class Limits {
}
