/*
 * Bridges bean property events to a ViewModel: every propertyChange, whatever the property or
 * values, calls model.refresh().
 */
package com2;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import unnamed.ViewModel;

class PropertyRefresher implements PropertyChangeListener 
{
  final ViewModel model;

  PropertyRefresher(ViewModel model) 
  {
    this.model=model;
  }

  @Override
  public void propertyChange(PropertyChangeEvent event) 
  {
    model.refresh();
  }

}
