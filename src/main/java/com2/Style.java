package com2;

public enum Style {
    roller
}
