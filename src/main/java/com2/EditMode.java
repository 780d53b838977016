package com2;

public enum EditMode {
    Bash, Zsh, Unknown
}
