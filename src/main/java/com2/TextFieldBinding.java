/*
 * Binds a text component's text to a String model. It listens for focus changes on any component
 * and for actions only on a JTextField. A static two-element String array is created when the
 * class loads.
 */
package com2;

import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;

import javax.swing.JTextField;
import javax.swing.text.JTextComponent;

public class TextFieldBinding extends ValueBinding<JTextComponent, String> {

  private ActionListener actionListener;
  private FocusAdapter   focusListener;

  /**
   * Shared by all instances, and setValues can replace it with any array, including null.
   */
  private static String[] values;

  static {
    // At class initialization the field still holds its default null, so this check passes on
    // first load.
    if (getValues() == null) {
      setValues(new String[2]);
    }
  }

  public TextFieldBinding(ValueModel model) {
    super(model);
  }

  @Override
  public String getValue() {
    String value = super.getValue();
    // Null is reported as an empty string.
    if (value == null) {
      value = "";
    }
    return value;
  }

  @Override
  protected void bind(JTextComponent component) {
    focusListener = new CommitFocusAdapter2(this);
    component.addFocusListener(focusListener);
    // Only a JTextField fires action events, so other JTextComponents get only the focus listener.
    if (component instanceof JTextField) {
      JTextField textField = (JTextField) component;
      actionListener = new CommitActionListener(this);
      textField.addActionListener(actionListener);
    }
  }

  @Override
  protected void updateView(JTextComponent component) {
    component.setText(getModelValue());
  }

  @Override
  protected void updateModel(JTextComponent component) {
    setModelValue(component.getText());
  }

  @Override
  protected void unbind(JTextComponent component) {
    component.removeFocusListener(focusListener);
    focusListener = null;
    // Mirrors bind: the action listener was added only for a JTextField, so it is removed only
    // then.
    if (component instanceof JTextField) {
      JTextField textField = (JTextField) component;
      textField.removeActionListener(actionListener);
      actionListener = null;
    }
  }

  public static void setValues(String[] values) {
    TextFieldBinding.values = values;
  }

  public static String[] getValues() {
    return values;
  }
}
