package com2;

public enum MenuAttachment {
    attached
}
