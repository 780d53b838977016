package com2;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @noinspection unchecked
 */
public final class ArrayUtils {

	/**
	 * Capacity matches the varargs count, so the list never grows while filling. The result is a
	 * mutable ArrayList with its own storage.
	 */
	public static <T> List<T> listOf( T... items ) {
		List<T> list = new ArrayList<>( items.length );
		Collections.addAll( list, items );
		return list;
	}

	public static boolean contains( int item, int[] array ) {
		return indexOf( item, array ) != -1;
	}

	public static boolean contains( long item, long[] array ) {
		return indexOf( item, array ) != -1;
	}

	public static boolean contains( float item, float[] array ) {
		return indexOf( item, array ) != -1;
	}

	public static boolean contains( double item, double[] array ) {
		return indexOf( item, array ) != -1;
	}

	public static boolean contains( char item, char[] array ) {
		return indexOf( item, array ) != -1;
	}

	public static boolean contains( byte item, byte[] array ) {
		return indexOf( item, array ) != -1;
	}

	public static boolean contains( String item, String[] array ) {
		return indexOf( item, array ) != -1;
	}

	public static boolean contains( Object item, Object[] array ) {
		return indexOf( item, array ) != -1;
	}

	/**
	 * Linear scan that returns the first matching position, or -1 when absent; the contains
	 * overloads test for that -1.
	 */
	public static int indexOf( int item, int[] array ) {
		for ( int i = 0; i < array.length; i++ )
			if ( array[i] == item )
				return i;
		return -1;
	}

	public static int indexOf( long item, long[] array ) {
		for ( int i = 0; i < array.length; i++ )
			if ( array[i] == item )
				return i;
		return -1;
	}

	/**
	 * Comparison uses ==, so NaN is never found and 0.0f matches -0.0f.
	 */
	public static int indexOf( float item, float[] array ) {
		for ( int i = 0; i < array.length; i++ )
			if ( array[i] == item )
				return i;
		return -1;
	}

	/**
	 * Comparison uses ==, so NaN is never found and 0.0 matches -0.0.
	 */
	public static int indexOf( double item, double[] array ) {
		for ( int i = 0; i < array.length; i++ )
			if ( array[i] == item )
				return i;
		return -1;
	}

	public static int indexOf( char item, char[] array ) {
		for ( int i = 0; i < array.length; i++ )
			if ( array[i] == item )
				return i;
		return -1;
	}

	public static int indexOf( byte item, byte[] array ) {
		for ( int i = 0; i < array.length; i++ )
			if ( array[i] == item )
				return i;
		return -1;
	}

	public static int indexOf( String item, String[] array ) {
		return indexOf( item, array, false );
	}

	/**
	 * Two nulls count as a match and a null on only one side never does, so equals or
	 * equalsIgnoreCase is never called on null.
	 */
	public static int indexOf( String item, String[] array, boolean ignoreCase ) {
		for ( int i = 0; i < array.length; i++ )
			if ( ( array[i] == null && item == null ) || ( array[i] != null && item != null && ( ignoreCase ? array[i].equalsIgnoreCase( item ) : array[i].equals( item ) ) ) )
				return i;
		return -1;
	}

	/**
	 * Same null rule as the String overload, with equality decided by equals rather than identity.
	 */
	public static int indexOf( Object item, Object[] array ) {
		for ( int i = 0; i < array.length; i++ )
			if ( ( array[i] == null && item == null ) || ( array[i] != null && item != null && array[i].equals( item ) ) )
				return i;
		return -1;
	}

	/**
	 * Removes only the first occurrence of the specified item.
	 */
	public static < T > T[] removeElement( T[] array, T item ) {
		// Matching is by identity (==), not equals, and only the first occurrence is dropped. The
		// result is one shorter than the input (the input itself when the item is not in it), so an
		// empty input throws NegativeArraySizeException here.
		T[] newArray = newArrayLike( array, array.length - 1 );
		boolean removed = false;
		// Once the match is skipped, later elements move down one slot: removing B from [A,B,C]
		// writes A to 0 and C to 1.
		for ( int i = 0; i < array.length; i++ )
			if ( !removed && array[i] == item )
				removed = true;
			else if ( removed || i < newArray.length )
				newArray[ i + ( removed ? -1 : 0 ) ] = array[i];
		return removed ? newArray : array;
	}

	/**
	 * Removes the specified index.
	 */
	public static int[] removeAt( int[] array, int index ) {
		// Example: removeAt([5,6,7], 1) gives [5,7]; elements before index keep their slot and
		// those after move down one.
		int[] newArray = new int[array.length - 1];
		boolean removed = false;
		for ( int i = 0; i < array.length; i++ )
			if ( i == index )
				removed = true;
			else
				newArray[ i + ( removed ? -1 : 0 ) ] = array[i];
		return newArray;
	}

	/**
	 * Removes the specified index.
	 */
	public static float[] removeAt( float[] array, float index ) {
		float[] newArray = new float[array.length - 1];
		boolean removed = false;
		for ( int i = 0; i < array.length; i++ )
			if ( i == index )
				removed = true;
			else
				newArray[ i + ( removed ? -1 : 0 ) ] = array[i];
		return newArray;
	}

	/**
	 * Removes the specified index.
	 */
	public static double[] removeAt( double[] array, double index ) {
		double[] newArray = new double[array.length - 1];
		boolean removed = false;
		for ( int i = 0; i < array.length; i++ )
			if ( i == index )
				removed = true;
			else
				newArray[ i + ( removed ? -1 : 0 ) ] = array[i];
		return newArray;
	}

	/**
	 * Removes the specified index.
	 */
	public static char[] removeAt( char[] array, char index ) {
		char[] newArray = new char[array.length - 1];
		boolean removed = false;
		for ( int i = 0; i < array.length; i++ )
			if ( i == index )
				removed = true;
			else
				newArray[ i + ( removed ? -1 : 0 ) ] = array[i];
		return newArray;
	}

	/**
	 * Removes the specified index.
	 */
	public static byte[] removeAt( byte[] array, byte index ) {
		byte[] newArray = new byte[array.length - 1];
		boolean removed = false;
		for ( int i = 0; i < array.length; i++ )
			if ( i == index )
				removed = true;
			else
				newArray[ i + ( removed ? -1 : 0 ) ] = array[i];
		return newArray;
	}

	public static boolean[] removeAt( boolean[] array, int index ) {
		boolean[] newArray = new boolean[array.length - 1];
		boolean removed = false;
		for ( int i = 0; i < array.length; i++ )
			if ( i == index )
				removed = true;
			else
				newArray[ i + ( removed ? -1 : 0 ) ] = array[i];
		return newArray;
	}

	/**
	 * Removes the specified index.
	 */
	public static < T > T[] removeAt( T[] array, int numIndices ) {
		// numIndices is the single position to drop, as in the int overload. newArrayLike keeps
		// the runtime component type of the input.
		T[] newArray = newArrayLike( array, array.length - 1 );
		boolean removed = false;
		for ( int i = 0; i < array.length; i++ )
			if ( i == numIndices )
				removed = true;
			else
				newArray[ i + ( removed ? -1 : 0 ) ] = array[i];
		return newArray;
	}

	/**
	 * Inserts a new element at an index. Existing data is shifted beyond.
	 * 
	 * @param index
	 *            The index at which to insert the element
	 * 
	 */
	public static int[] insertAt( int[] array, int index, int newData ) {
		// Example: insertAt([1,2,3], 1, 9) writes 9 to slot 1 when i reaches 1, then copies 2 to
		// slot 2 and 3 to slot 3, giving [1,9,2,3].
		int[] newArray = new int[ array.length + 1 ];
		if ( index == array.length )
			newArray[index] = newData;
		boolean added = false;
		for ( int i = 0; i < array.length; i++ ) {
			if ( i == index ) {
				newArray[i] = newData;
				added = true;
			}
			// Each original element is copied exactly once, offset by one from the insertion point
			// onward.
			newArray[ i + ( added ? 1 : 0 ) ] = array[i];
		}
		return newArray;
	}

	/**
	 * Inserts a new element at an index. Existing data is shifted beyond.
	 * 
	 * @param index
	 *            The index at which to insert the element
	 * 
	 */
	public static float[] insertAt( float[] array, int index, float newData ) {
		float[] newArray = new float[ array.length + 1 ];
		if ( index == array.length )
			newArray[index] = newData;
		boolean added = false;
		for ( int i = 0; i < array.length; i++ ) {
			if ( i == index ) {
				newArray[i] = newData;
				added = true;
			}
			newArray[ i + ( added ? 1 : 0 ) ] = array[i];
		}
		return newArray;
	}

	/**
	 * Inserts a new element at an index. Existing data is shifted beyond.
	 * 
	 * @param index
	 *            The index at which to insert the element
	 * 
	 */
	public static double[] insertAt( double[] array, int index, double newData ) {
		double[] newArray = new double[ array.length + 1 ];
		if ( index == array.length )
			newArray[index] = newData;
		boolean added = false;
		for ( int i = 0; i < array.length; i++ ) {
			if ( i == index ) {
				newArray[i] = newData;
				added = true;
			}
			newArray[ i + ( added ? 1 : 0 ) ] = array[i];
		}
		return newArray;
	}

	/**
	 * Inserts a new element at an index. Existing data is shifted beyond.
	 * 
	 * @param index
	 *            The index at which to insert the element
	 * 
	 */
	public static char[] insertAt( char[] array, int index, char newData ) {
		char[] newArray = new char[ array.length + 1 ];
		if ( index == array.length )
			newArray[index] = newData;
		boolean added = false;
		for ( int i = 0; i < array.length; i++ ) {
			if ( i == index ) {
				newArray[i] = newData;
				added = true;
			}
			newArray[ i + ( added ? 1 : 0 ) ] = array[i];
		}
		return newArray;
	}

	/**
	 * Inserts a new element at an index. Existing data is shifted beyond.
	 * 
	 * @param index
	 *            The index at which to insert the element
	 * 
	 */
	public static byte[] insertAt( byte[] array, int index, byte newData ) {
		byte[] newArray = new byte[ array.length + 1 ];
		if ( index == array.length )
			newArray[index] = newData;
		boolean added = false;
		for ( int i = 0; i < array.length; i++ ) {
			if ( i == index ) {
				newArray[i] = newData;
				added = true;
			}
			newArray[ i + ( added ? 1 : 0 ) ] = array[i];
		}
		return newArray;
	}

	/**
	 * Inserts a new element at an index. Existing data is shifted beyond.
	 * 
	 * @param index
	 *            The index at which to insert the element
	 * 
	 */
	public static boolean[] insertAt( boolean[] array, int index, boolean newData ) {
		boolean[] newArray = new boolean[ array.length + 1 ];
		if ( index == array.length )
			newArray[index] = newData;
		boolean added = false;
		for ( int i = 0; i < array.length; i++ ) {
			if ( i == index ) {
				newArray[i] = newData;
				added = true;
			}
			newArray[ i + ( added ? 1 : 0 ) ] = array[i];
		}
		return newArray;
	}

	/**
	 * Inserts a new element at an index. Existing data is shifted beyond.
	 * 
	 * @param index
	 *            The index at which to insert the element
	 * 
	 */
	public static < T > T[] insertAt( T[] array, int index, T newData ) {
		// Using newArrayLike means a String[] input yields a String[], not an Object[].
		T[] newArray = newArrayLike( array, array.length + 1 );
		if ( index == array.length )
			newArray[index] = newData;
		boolean added = false;
		for ( int i = 0; i < array.length; i++ ) {
			if ( i == index ) {
				newArray[i] = newData;
				added = true;
			}
			newArray[ i + ( added ? 1 : 0 ) ] = array[i];
		}
		return newArray;
	}

	/**
	 * The component type comes from the runtime class of array, not from T, so a String[] passed
	 * as Object[] gives a String[] back, and storing another type into it raises
	 * ArrayStoreException.
	 */
	public static < T > T[] newArrayLike( T[] array, int length ) {
		return newArray( (Class< T >)array.getClass().getComponentType(), length );
	}

	public static < T > T[] newArray( Class< T > componentType, int length ) {
		// Array.newInstance builds an array of exactly componentType, which is what makes the
		// unchecked cast to T[] hold.
		return (T[])Array.newInstance( componentType, length );
	}
}
