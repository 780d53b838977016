package com2;

/**
 * What an editor's tab tool has selected; the tools of this program keep no selection of their own.
 */
public class ArrayUtil {
}
