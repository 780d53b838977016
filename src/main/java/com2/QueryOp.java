package com2;

public enum QueryOp {
}
