package com2;

public enum VersionConstraint {
    before, any, after
}
