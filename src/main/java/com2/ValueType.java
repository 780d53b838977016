package com2;

public enum ValueType {
    root, folder, leaf
}
