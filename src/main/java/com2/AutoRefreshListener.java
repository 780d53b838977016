/*
 * Refreshes the owning view immediately whenever any setting changes, but only if the view reports
 * that it needs a refresh.
 */
package com2;

class AutoRefreshListener implements SettingChangeListener
{

  /**
   * Handles settings changes.
   */
  @Override
  public void settingChanged(final String group, final TooltipConfig event)
  {
    if (owner.needsRefresh()) owner.refreshNow();
  }

  AutoRefreshListener(final RefreshableView owner)
  {
    super();
    this.owner = owner;
  }

  final RefreshableView owner;
}
