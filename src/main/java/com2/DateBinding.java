/*
 * Binds a PopupPanel's date to a model holding epoch milliseconds as a Long, with null mapping to
 * null in both directions.
 */
package com2;

import java.util.Date;

public class DateBinding extends ValueBinding<PopupPanel, Long> {

  private JsonFiles listener;

  public DateBinding(ValueModel model) {
    super(model);
  }

  @Override
  protected void bind(PopupPanel component) {
    listener = new DateChangeListener(this);
    component.addListener(listener);
  }

  @Override
  protected void unbind(PopupPanel component) {
    component.removeListener(listener);
    listener = null;
  }

  @Override
  protected void updateView(PopupPanel datePicker) {
    Long value = getModelValue();
    // A null model value clears the picker instead of building a Date.
    datePicker.setDate(value != null ? new Date(value) : null);
  }

  @Override
  protected void updateModel(PopupPanel datePicker) {
    Date date = datePicker.getDate();
    // getTime gives milliseconds, the same unit updateView turns back into a Date.
    setModelValue(date != null ? date.getTime() : null);
  }
}
