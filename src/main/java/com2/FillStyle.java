package com2;

public enum FillStyle {
    gradient
}
