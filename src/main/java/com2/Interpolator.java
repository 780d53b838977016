package com2;

/**
 * Interpolador de valores
 */
public interface Interpolator 
{	/**
	 * Retorna o valor interpolado
	 */
	public float interpolate(float min, float max, float progress);
}
