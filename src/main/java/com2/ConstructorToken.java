/*
 * Empty class: no fields or methods beyond its implicit default constructor.
 */
package com2;

public class ConstructorToken{}
