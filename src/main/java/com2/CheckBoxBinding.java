/*
 * Keeps a Boolean model value and a LayoutControl's selected state in step, adding one listener on
 * bind and removing that same instance on unbind.
 */
package com2;

public class CheckBoxBinding extends ValueBinding<LayoutControl, Boolean> {

  private CheckBoxListener listener;

  public CheckBoxBinding(ValueModel model) {
    super(model);
  }

  @Override
  public Boolean getValue() {
    // A null from the base binding is reported as true, so an unset model reads as checked.
    Boolean value = super.getValue();
    if (value == null) {
      value = true;
    }
    return value;
  }

  @Override
  protected void bind(LayoutControl checkBox) {
    // The listener is kept in a field so that unbind can remove the exact instance added here.
    listener = new CheckBoxChangeListener(this);
    checkBox.addListener(listener);
  }

  @Override
  protected void unbind(LayoutControl checkBox) {
    checkBox.removeListener(listener);
    listener = null;
  }

  @Override
  protected void updateView(LayoutControl checkBox) {
    checkBox.setSelected(getModelValue());
  }

  @Override
  protected void updateModel(LayoutControl checkBox) {
    setModelValue(checkBox.isSelected());
  }
}
