package com2;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.util.TypeUtils;

/**
 * Converts JSON values to Java types. Hands the work to fastjson's conversions.
 */
public final class ValueConverter {

	public static <T> T convert(Object value, Class<T> type) {
		return convertWith(value, type, ParserSettings.getDefault());
	}

	public static <T> T convertWith(Object value, Class<T> type, ParserSettings settings) {
		return TypeUtils.cast(value, type, settings.config);
	}

	public static Boolean toBoolean(Object value) {
		return TypeUtils.castToBoolean(value);
	}

	public static Byte toByte(Object value) {
		return TypeUtils.castToByte(value);
	}

	public static Short toShort(Object value) {
		return TypeUtils.castToShort(value);
	}

	public static Integer toInteger(Object value) {
		return TypeUtils.castToInt(value);
	}

	public static Long toLong(Object value) {
		return TypeUtils.castToLong(value);
	}

	public static Float toFloat(Object value) {
		return TypeUtils.castToFloat(value);
	}

	public static Double toDouble(Object value) {
		return TypeUtils.castToDouble(value);
	}

	public static BigDecimal toBigDecimal(Object value) {
		return TypeUtils.castToBigDecimal(value);
	}

	public static BigInteger toBigInteger(Object value) {
		return TypeUtils.castToBigInteger(value);
	}

	public static String toStringValue(Object value) {
		return TypeUtils.castToString(value);
	}

	public static Date toDate(Object value) {
		return TypeUtils.castToDate(value);
	}

	/** The value in JSON form (see {@link JsonBase#toTree}). */
	public static Object toObject(Object value) {
		return JsonBase.toTree(value);
	}

	/** The value with its JSON objects and arrays turned into plain maps and lists, all the way down. */
	public static Object toNative(Object value) {
		if (value instanceof Map) {
			Map<Object, Object> map = new LinkedHashMap<>();
			((Map<?, ?>) value).forEach((k, v) -> map.put(k, toNative(v)));
			return map;
		}
		if (value instanceof Collection) {
			List<Object> list = new ArrayList<>();
			((Collection<?>) value).forEach(v -> list.add(toNative(v)));
			return list;
		}
		return value;
	}

	/** The class known under the name without a type check (the basic Java types), or null. */
	public static Class<?> getMappedClass(String className) {
		return TypeUtils.getClassFromMapping(className);
	}
}
