package com2;

import java.lang.reflect.Array;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Evaluates the steps of a JSON path ({@link Operator}) on Java values: lists, arrays, maps and beans. An index
 * below zero counts from the end.
 */
public class Context {

	/** The element at the index of a list or array; null where there is none. */
	public Object getIndexed(Object value, int index) {
		int size = sizeOf(value);
		int at = index < 0 ? size + index : index;
		if (at < 0 || at >= size) {
			return null;
		}
		return value instanceof List ? ((List<?>) value).get(at) : Array.get(value, at);
	}

	/** Whether the list or array holds the value at the index. */
	public static boolean hasIndexValue(Context context, Object container, int index, Object value) {
		return hasIndex(context, container, index) && Objects.equals(context.getIndexed(container, index), value);
	}

	/** Whether the list or array has an element at the index. */
	public static boolean hasIndex(Context context, Object container, int index) {
		int size = sizeOf(container);
		return index < 0 ? size + index >= 0 : index < size;
	}

	/** The value in its JSON form: a bean or map becomes a {@link JsonObject}, a collection or array an {@link ObjectList}. */
	public Object resolve(Object value) {
		return JsonBase.toTree(value);
	}

	/** The named property of a map or bean; null where it has none. The hash is the name's {@link NameHasher} hash. */
	public Object getNamed(Object value, String name, long hash) {
		Object tree = value instanceof Map ? value : JsonBase.toTree(value);
		return tree instanceof Map ? ((Map<?, ?>) tree).get(name) : null;
	}

	/** Orders two numbers by value, and other values by their natural order. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static int compare(Object a, Object b) {
		if (a instanceof Number && b instanceof Number) {
			BigDecimal x = ValueConverter.toBigDecimal(a);
			return x.compareTo(ValueConverter.toBigDecimal(b));
		}
		return ((Comparable) a).compareTo(b);
	}

	private static int sizeOf(Object value) {
		if (value instanceof List) {
			return ((List<?>) value).size();
		}
		return value != null && value.getClass().isArray() ? Array.getLength(value) : 0;
	}
}
