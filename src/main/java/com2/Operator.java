package com2;

/**
 * One step of a JSON path: applied to a value, or to a JSON text as its {@link Node} reads it (the frame takes the
 * result).
 */
interface Operator {

	Object apply(Context context, Object container, Object value);

	void apply(Context context, Node node, Frame2 frame);
}
