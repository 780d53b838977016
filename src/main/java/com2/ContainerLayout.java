package com2;

import java.awt.LayoutManager2;

/**
 * A layout that places the components of a container by the labels they were added with.
 */
public interface ContainerLayout extends LayoutManager2 {
}
