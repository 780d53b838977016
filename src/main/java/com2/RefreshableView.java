package com2;

/**
 * A view that shows settings: whether it must be refreshed now (it is shown), and the refresh.
 */
public interface RefreshableView {
    boolean needsRefresh();

    void refreshNow();
}
