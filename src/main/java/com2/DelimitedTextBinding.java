/*
 * Stores a BoxSpec's values in the model as one comma-joined string and splits that string when
 * the view is updated.
 */
package com2;

public class DelimitedTextBinding extends ValueBinding<BoxSpec, String> {

  private BoxSpecListener listener;

  public DelimitedTextBinding(ValueModel model) {
    super(model);
  }

  @Override
  protected void bind(BoxSpec component) {
    listener = new BoxSpecBindingListener(this);
    component.addListener(listener);
  }

  @Override
  protected void unbind(BoxSpec component) {
    component.removeListener(listener);
    listener = null;
  }

  @Override
  protected void updateView(BoxSpec boxSpec) {
    String value = getModelValue();
    String[] values =
        value != null && !value.trim().equals("") ? Lists.split(value, ",") : null;
    boxSpec.setValues(values);
  }

  @Override
  protected void updateModel(BoxSpec boxSpec) {
    String value = Lists.join(boxSpec.getValues(), ",");
    // A null join result is stored as an empty string, so this side never writes null to the
    // model.
    setModelValue(value != null ? value : "");
  }
}
