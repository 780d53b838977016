package com2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;

/**
 * A JSON object: its fields by name, in the order they were put.
 */
public class JsonObject extends LinkedHashMap<String, Object> {

	public JsonObject() {
	}

	public JsonObject(Map<String, Object> map) {
		super(map);
	}

	/**
	 * Reads a JSON object from its text.
	 */
	public static JsonObject parse(String text) {
		return new JsonObject(JSON.parseObject(text));
	}

	/**
	 * The array under that name, or null when there is none.
	 */
	@SuppressWarnings("unchecked")
	public ObjectList getArray(String name) {
		Object value = get(name);
		if (value instanceof ObjectList) {
			return (ObjectList) value;
		}
		return value instanceof List ? new ObjectList((List<Object>) value) : null;
	}

	/**
	 * The object as JSON text.
	 */
	@Override
	public String toString() {
		return JsonBase.serialize(this);
	}
}
