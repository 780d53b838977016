package com2;

/**
 * The value of a double-width screen cell, handed to a {@link CellHandler}.
 */
public class WideCellValue {
}
