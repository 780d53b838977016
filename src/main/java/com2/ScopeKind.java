package com2;

/**
 * Where a {@link PropertyRef}'s resource is looked up: {@code nearClass}, beside its class.
 */
public enum ScopeKind {
    nearClass
}
