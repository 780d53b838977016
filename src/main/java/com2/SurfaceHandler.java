package com2;

import org.jetbrains.annotations.NotNull;

public interface SurfaceHandler {
	void applyPrimary(int row, int column, @NotNull MouseEventInfo value);

	void applySecondary(int row, int column, @NotNull MouseEventInfo value);

	void applyTertiary(int row, int column, @NotNull MouseEventInfo value);

	void applyQuaternary(int row, int column, @NotNull MouseEventInfo value);

	void applyWide(int row, int column, @NotNull MouseWheelEventInfo value);
}
