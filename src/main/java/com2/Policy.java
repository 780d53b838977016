package com2;

/**
 * When a link's highlight style shows.
 */
public class Policy {
}
