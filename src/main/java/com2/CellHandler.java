package com2;

import org.jetbrains.annotations.NotNull;

public interface CellHandler {
	void applyPrimary(int row, int column, @NotNull CellValue value);

	void applySecondary(int row, int column, @NotNull CellValue value);

	void applyTertiary(int row, int column, @NotNull CellValue value);

	void applyQuaternary(int row, int column, @NotNull CellValue value);

	void applyWide(int row, int column, @NotNull WideCellValue value);
}
