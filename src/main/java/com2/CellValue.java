package com2;

/**
 * The value of one screen cell, handed to a {@link CellHandler}.
 */
public class CellValue {
}
