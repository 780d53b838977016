package com2;

import java.util.List;

/**
 * Items to put in order, with the items that must come after each one (see {@link DependencySorter}).
 */
public interface ItemSource {

    List getItems();

    List getItemsFor(Object item);
}
