package com2;

public enum LayoutMode {
    list, roll, star, shutter, fade
}
