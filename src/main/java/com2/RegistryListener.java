package com2;

/**
 * Keeps windows with a context each, and lays them out again whenever one comes or goes.
 */
public interface RegistryListener<W, C> {

    void add(W window, C context);

    void remove(W window);

    void updateLayout();
}
