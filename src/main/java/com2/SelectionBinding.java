/*
 * Keeps a TabManager's selection and the model in step by registering itself as both item and
 * group listener. Every item and tab callback except isItemMovable calls onChange.
 */
package com2;

public class SelectionBinding extends ValueBinding<TabManager, TabSelection>
implements TabItemListener, TabGroupListener {

  public SelectionBinding(ValueModel model) {
    super(model);
  }

  @Override
  protected void bind(TabManager component) {
    component.addItemListener(this);
    component.addGroupListener(this);
  }

  @Override
  protected void unbind(TabManager component) {
    // Listeners are removed in the reverse order of their registration in bind.
    component.removeGroupListener(this);
    component.removeItemListener(this);
  }

  @Override
  public void itemAdded(TabItem item, TabGroup group, int index) {
    onChange();
  }

  @Override
  public void itemRemoved(TabItem item, TabGroup group, int index) {
    onChange();
  }

  @Override
  public boolean isItemMovable(TabItem item, TabGroup group, int index) {
    // Always true, so this binding never blocks an item from moving.
    return true;
  }

  @Override
  public void itemMoved(TabItem item, TabGroup group, int index) {
    onChange();
  }

  @Override
  public void groupChanged(TabManager manager, TabGroup group, TabEvent event) {
    onChange();
  }

  @Override
  public void tabChanged(TabManager manager, TabEvent event, TabChange kind) {
    onChange();
  }

  @Override
  public void tabSelected(TabManager manager, TabEvent event) {
    onChange();
  }

  @Override
  public void tabDeselected(TabManager manager, TabEvent event) {
    onChange();
  }

  @Override
  public void tabClosed(TabManager manager, TabEvent event) {
    onChange();
  }

  @Override
  protected void updateView(TabManager tabManager) {
    TabSelection value = getModelValue();
    // A null model value leaves the manager's current selection unchanged.
    if (value != null) {
      tabManager.setSelection(value);
    }
  }

  @Override
  protected void updateModel(TabManager tabManager) {
    // The manager's selection is written as it is, so null can reach the model from here.
    setModelValue(tabManager.getSelection());
  }
}
