package com2;

import java.io.IOException;
import java.io.NotActiveException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.RandomAccess;

import com.alibaba.fastjson.parser.Feature;

/**
 * <p/>
 * Represents an ordered (zero-based) collection of objects backed by a
 * standard Java <b>List</b>.
 * </p>
 * <p/>
 * In addition to the <b>List</b> operations, this class offers chaining
 * variants of the modifying methods and typed accessors that convert the
 * elements on retrieval.
 * </p>
 */
public class ObjectList extends JsonBase implements List<Object>, Cloneable, RandomAccess, Serializable {
	private static final long serialVersionUID = 1;

	private final List<Object> list;

    // +---------------------+
	// | Instance Attributes |
	// +---------------------+

	protected transient Object value;
	protected transient Type type;

	private static final String nullMessage;

// +--------------+
// | CONSTRUCTORS |
// +--------------+

	static {
		char[] data = "".toCharArray();
		for(int i = 0; i < data.length; i++) {
			int key;
			switch(i % 7) {
				case 0:
					key = 103;
					break;
				case 1:
					key = 2;
					break;
				case 2:
					key = 7;
					break;
				case 3:
					key = 82;
					break;
				case 4:
					key = 79;
					break;
				case 5:
					key = 35;
					break;
				default:
					key = 2;
					break;
			}
			data[i] = (char) (data[i] ^ (86 ^ key));
		}
		nullMessage = new String(data).intern();
	}
	
    /**
     * Instantiates a new <b>ObjectList</b> instance with default settings.
     */
    public ObjectList() {super(); list = new ArrayList<Object>(); }

    /**
     * Instantiates a new <b>ObjectList</b> instance wrapping an existing
     * list.
     *
     * @param list The list to wrap.
     */
    public ObjectList(List<Object> list) {
        super();
        if (list == null) {
            throw new IllegalArgumentException(nullMessage);
        } // fi
        this.list = list;
    } // ObjectList cTor

    /**
     * Instantiates a new <b>ObjectList</b> instance with default settings
     * the initial size of the wrapped list.
     *
     * @param initialCapacity The initial size of the internal list structure.
     */
    public ObjectList(int initialCapacity) {
        super();
        list = new ArrayList<Object>(initialCapacity);
    } // ObjectList cTor

    // +---------------------+
    // | Property Accessors |
    // +---------------------+

    public Object getValue() {
		return value;
	} // getValue method

	public void setValue(Object value) {
		this.value = value;
	} // setValue method

	public Type getType() {
		return type;
	} // getType method

	public void setType(Type type) {
		this.type = type;
	} // setType method

    // +--------------------------+
    // | Collections and Folding |
    // +--------------------------+

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public Iterator<Object> iterator() {
        return list.iterator();
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return list.toArray(a);
    }

    @Override
    public boolean add(Object o) {
        return list.add(o);
    }

    /**
     * Adds the ability to append an element and continue. Acts the same as add.
     * @param o The element to append.
     * @return The updated <b>ObjectList</b> instance.
     */
    public ObjectList appendElement(Object o) {
        list.add(o);
        return this;
    }

    @Override
    public boolean remove(Object o) {
        return list.remove(o);
    }

    /**
     * Discards the element and continues to return the same instance.
     * @param o The object to discard.
     * @return The updated <b>ObjectList</b> instance.
     */
    public ObjectList discardElement(Object o) {
        list.remove(o);
        return this;
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean addAll(Collection<?> c) {
        return list.addAll(c);
    }

    /**
     * Adds the elements in the supplied collection and continues by
     * returning the current instance.
     * @param c The source collection.
     * @return The update <b>ObjectList</b> instance.
     */
    public ObjectList addAllElements(Collection<?> c) {
        list.addAll(c);
        return this;
    }

    @Override
    public boolean addAll(int index, Collection<?> c) {
        return list.addAll(index, c);
    }

    /**
     * Inserts all of the elements in the spified collection into this list at
     * the specified position.
     * @param index The index at which to insert the first element from the
     *              specified collection.
     * @param c The elements to be inserted into this list.
     * @return The updated <b>ObjectList</b> instance.
     */
    public ObjectList insertAllElements(int index, Collection<?> c) {
        list.addAll(index, c);
        return this;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    /**
     * Removes all elements from this list that are found within the supplied
     * argument collection.
     * @param c The elements to remove from this collection.
     * @return The updated <b>ObjectList</b> instance.
     */
    public ObjectList removeAllElements(Collection<?> c) {
        list.removeAll(c);
        return this;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    /**
     * Retains the elements in the supplied collection and discards all others.
     * @param c The collection of elements to retain.
     * @return The updated <b>ObjectList</b> instance.
     */
    public ObjectList retainAllElements(Collection<?> c) {
        list.retainAll(c);
        return this;
    }

    @Override
    public void clear() {
        list.clear();
    }

    /**
     * Clears all of the elements from the list and proceeds by returning the
     * same <b>ObjectList</b> instance.
     * @return The updated <b>ObjectList</b> instance without any elements.
     */
    public ObjectList clearElements() {
        list.clear();
        return this;
    }

    @Override
    public Object set(int index, Object element) {
        // an index of -1 appends the element
        if (index == -1) {
            list.add(element);
            return null;
        } // fi

        // pad with nulls up to the index, then append
        if (list.size() <= index) {
            int size = list.size();
            while (size < index) {
                list.add(null);
                size++;
            }

            list.add(element);
            return null;
        } // fi

        return list.set(index, element);
    }

    /**
     * Sets an object at the specified index of the list, padding the list
     * with nulls when the index lies beyond its end.  This method is chaining
     * and returns the same <b>ObjectList</b> instance.
     * @param index The index at which the object will be set.
     * @param element The objec to be set.
     * @return The updated <b>ObjectList</b> instance.
     */
    public ObjectList putElement(int index, Object element) {
        set(index, element);
        return this;
    }

    @Override
    public void add(int index, Object element) {
        list.add(index, element);
    }

    /**
     * Inserts the specified element at the specified position in this list.
     */
    public ObjectList insertElement(int index, Object element) {
        list.add(index, element);
        return this;
    }

    @Override
    public Object remove(int index) {
        return list.remove(index);
    }

    /**
     * Removes the element at the specified index and continues.
     * @param index The index of the element to remove.
     * @return The updated <b>ObjectList</b> instance without that element.
     */
    public ObjectList removeElementAt(int index) {
        list.remove(index);
        return this;
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<Object> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<Object> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public List<Object> subList(int fromIndex, int toIndex) {
        return list.subList(fromIndex, toIndex);
    }

    // +---------------+
    // | Map Replicant |
    // +---------------+

    @Override
    public Object get(int index) {
        return list.get(index);
    }

    /**
     * Gets the converted map at the specified location.  If element is a Map,
     * this method returns a valid <b>JsonObject</b>.
     * @param index The index of the element containing the desired
     *              <b>JsonObject</b> instance.
     * @return The <b>JsonObject</b> instance.
     */
    public JsonObject getMap(int index) {
        Object value = list.get(index);
        // already a JsonObject?
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        } // fi

        // wrap a plain Map
        if (value instanceof Map) {
            return new JsonObject((Map) value);
        } // fi

        return (JsonObject) toTree(value);
    } // getMap method

    /**
     * Gets the <b>ObjectList</b> instance from the specified location.  A plain
     * list at that location is wrapped in a new <b>ObjectList</b> instance.
     * @param index The index of the element representing the desired
     *              <b>ObjectList</b> instance.
     * @return The <b>ObjectList</b> instance from the specified location.
     */
    public ObjectList getList(int index) {
        Object value = list.get(index);
        // already an ObjectList?
        if (value instanceof ObjectList) {
            return (ObjectList) value;
        } // fi

        // wrap a plain List
        if (value instanceof List) {
            return new ObjectList((List) value);
        } // fi

        return (ObjectList) toTree(value);
    } // getList method

    /**
     * Gets the element at the specified index converted to type <b>T</b>.
     * @param index The location in the list to find the object.
     * @param type The class of the desired type.
     * @param <T> The desired type.
     * @return The <b>T</b> instance of the object value found at the
     * specified index in the list.
     */
    public <T> T getAs(int index, Class<T> type) {
        Object value = list.get(index);
        return ValueConverter.convert(value, type);
    } // getAs method

    /**
     * Gets the element at the specified index converted to the specified,
     * possibly generic, type.
     * @param index The location in the list to find the object.
     * @param type The desired type.
     * @param <T> The desired type.
     * @return An instance of type <i>T.</i>
      */
    public <T> T getAsType(int index, Type type) {
        Object value = list.get(index);
        if (type instanceof Class<?>) {
            return (T) ValueConverter.convert(value, (Class<?>) type);
        } // fi

        return JsonBase.parse(JsonBase.serialize(value), type, new Feature[0]);
    } // getAsType method

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.lang.Boolean</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteeed to return a
     * <b>true</b> or <b>false</b> in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>Boolean</b> instance.
     */
    public Boolean getBoolean(int index) {
        Object value = get(index);
        // shortcut a null to avoid an exception
        if (value == null) {
            return null;
        } // fi

        // now try convert for interpretation
        return ValueConverter.toBoolean(value);
    } // getBoolean method

    /**
     * Gets the value at the specified location and converts to the primitive
     * <b>boolean</b> type.  If the value is <b>null</b>, the value
     * <b>false</b> is returned by this method.
     * @param index The index of the location in the list for the value.
     * @return A <b>boolean</b> instance or <b>false</b> for <b>null</b>.
     */
    public boolean getBooleanValue(int index) {
        Object value = get(index);
        if (value == null) {
            return false;
        } // fi

        return ValueConverter.toBoolean(value);
    } // getBooleanValue method

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.lang.Byte</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteeed to return a valid
     * <b>byte</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>Byte</b> instance.
     */
    public Byte getByte(int index) {
        return ValueConverter.toByte(get(index));
    } // getByte method

    /**
     * Gets the value at the specified location and converts to the primitive
     * <b>byte</b> type.
     * @param index The index of the location in the list for the value.
     * @return A <b>byte</b> value, or 0 when the conversion yields <b>null</b>.
     */
    public byte getByteValue(int index) {
        Byte byteValue = ValueConverter.toByte(get(index));
        if (byteValue == null) {
            return 0;
        } // fi

        return byteValue;
    } // getByteValue method

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.lang.Short</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteeed to return a valid
     * <b>short</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>Short</b> instance.
     */
    public Short getShort(int index) {
        return ValueConverter.toShort(get(index));
    } // getShort method

    /**
     * Gets the value at the specified location and converts to the primitive
     * <b>short</b> type.
     * @param index The index of the location in the list for the value.
     * @return A <b>short</b> value, or 0 when the conversion yields <b>null</b>.
     */
    public short getShortValue(int index) {
        Short shortValue = ValueConverter.toShort(get(index));
        if (shortValue == null) {
            return 0;
        } // fi
        return shortValue;
    } // getShortValue method

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.lang.Integer</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteeed to return a valid
     * <b>int</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return An <b>Integer</b> instance.
     */
    public Integer getInteger(int index) {
        return ValueConverter.toInteger(get(index));
    } // getInteger method

    /**
     * Gets the value at the specified location and converts to the primitive
     * <b>int</b> type.
     * @param index The index of the location in the list for the value.
     * @return An <b>int</b> value, or 0 when the conversion yields <b>null</b>.
     */
    public int getIntValue(int index) {
        Integer intValue = ValueConverter.toInteger(get(index));
        if (intValue == null) {
            return 0;
        } // fi

        return intValue;
    } // getIntValue method

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.lang.Long</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteed to return a valid
     * <b>long</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>Long</b> instance.
     */
    public Long getLong(int index) {
        return ValueConverter.toLong(get(index));
    }

    /**
     * Gets the value at the specified location and converts to the primitive
     * <b>long</b> type.
     * @param index The index of the location in the list for the value.
     * @return A <b>long</b> value, or 0 when the conversion yields <b>null</b>.
     */
    public long getLongValue(int index) {
        Long longValue = ValueConverter.toLong(get(index));
        if (longValue == null) {
            return 0L;
        } // fi

        return longValue;
    }

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.lang.Float</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteed to return a valid
     * <b>float</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>Float</b> instance.
     */
    public Float getFloat(int index) {
        return ValueConverter.toFloat(get(index));
    }

    /**
     * Gets the value at the specified location and converts to the primitive
     * <b>float</b> type.
     * @param index The index of the location in the list for the value.
     * @return A <b>float</b> value, or 0 when the conversion yields <b>null</b>.
     */
    public float getFloatValue(int index) {
        Float floatValue = ValueConverter.toFloat(get(index));
        if (floatValue == null) {
            return 0.0f;
        } // fi

        return floatValue;
    }

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.lang.Double</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteed to return a valid
     * <b>double</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>Double</b> instance.
     */
    public Double getDouble(int index) {
        return ValueConverter.toDouble(get(index));
    }

    /**
     * Gets the value at the specified location and converts to the primitive
     * <b>double</b> type.
     * @param index The index of the location in the list for the value.
     * @return A <b>double</b> value, or 0 when the conversion yields <b>null</b>.
     */
    public double getDoubleValue(int index) {
        Double doubleValue = ValueConverter.toDouble(get(index));
        if (doubleValue == null) {
            return 0.0d;
        } // fi

        return doubleValue;
    }

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.math.BigDecimal</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteed to return a valid
     * <b>java.math.BigDecimal</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>BigDecimal</b> instance.
     */
    public BigDecimal getBigDecimal(int index) {
        return ValueConverter.toBigDecimal(get(index));
    }

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.math.BigInteger</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteed to return a valid
     * <b>java.math.BigInteger</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>BigInteger</b> instance.
     */
    public BigInteger getBigInteger(int index) {
        return ValueConverter.toBigInteger(get(index));
    }

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.lang.String</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteed to return a valid
     * <b>java.lang.String</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>String</b> instance.
     */
    public String getString(int index) {
        return ValueConverter.toStringValue(get(index));
    }

    /**
     * Gets the value at the specified location and converts to the
     * <b>java.util.Date</b> type.  The conversion is a best-guess
     * interpretation of the value and is not guaranteed to return a valid
     * <b>java.util.Date</b> value in all situations.
     * @param index The index of the location in the list for the value.
     * @return A <b>java.util.Date</b> instance.
     */
    public Date getDate(int index) {
        return ValueConverter.toDate(get(index));
    }

    /**
     * Gets the value at the specified location in converted form.
     * @param index The index of the location in the list for the value.
     * @return A <b>Object</b> instance.
     */
    public Object getObject(int index) {
        return ValueConverter.toObject(get(index));
    }

    /**
     * Gets the value at the specified location in converted native form.
     * @param index The index of the location in the list for the value.
     * @return A <b>Object</b> instance.
     */
    public Object getNative(int index) {
		return ValueConverter.toNative(get(index));
	} // getNative method

	public <T> List<T> getAsList(Class<T> listClass) {
		List<T> list = new ArrayList<T>(size());
		ParserSettings ctx = ParserSettings.getDefault();
		for (Object item : this) {
			T value = ValueConverter.convertWith(item, listClass, ctx);
			list.add(value);
		} // rof

		return list;
	} // getAsList method

	// +----------+
	// | MEMBERS |
	// +----------+

	// shallow copy of the element list
    @Override
    public Object clone() {
        return new ObjectList(new ArrayList<Object>(list));
    }

    // Equals() only compares inner members specifically
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } // fi

        if (obj instanceof ObjectList) {
            ObjectList cmpr = (ObjectList)obj;
            return list.equals(cmpr.list);
        } // fi

        return list.equals(obj);
    }

    // Pass-through hashcode solution
    @Override
    public int hashCode() {
        return list.hashCode();
    }

	private void readObject(java.io.ObjectInputStream stream) throws IOException, ClassNotFoundException {
        FilteringObjectInputStream.init();
        if (FilteringObjectInputStream.state != null && !FilteringObjectInputStream.disabled) {
            ObjectInputStream filtered = new FilteringObjectInputStream(stream);
            try {
                filtered.defaultReadObject();
                return;
            } catch (NotActiveException e) {
                // fall back to the plain stream
            }
        }
        stream.defaultReadObject();
		for (Object obj : list) {
			if(obj == null)
				continue;

			String className = obj.getClass().getName();
			if(ValueConverter.getMappedClass(className) == null) {
				ParserSettings.defaultInstance.checkType(className, (Class<?>) null);
			} // fi
		} // rof
    }
}
