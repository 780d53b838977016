package com2;

public enum ComparisonOp {
    EQ, NE, GE, GT, LE, LT
}
