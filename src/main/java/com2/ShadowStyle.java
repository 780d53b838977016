package com2;

public enum ShadowStyle {
}
