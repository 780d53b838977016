package com2;

public interface Describable {
	/**
	 * Describes this entity.
	 * @return description of this entity.
	 */
	String describe();
}
