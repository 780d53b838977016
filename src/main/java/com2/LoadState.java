package com2;

/**
 * How far a plug-in found by a {@link PluginManager} has been loaded.
 */
public enum LoadState { detected, loading, loaded, failed }
