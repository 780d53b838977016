package com2;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

/**
 * Base of the JSON values ({@link ObjectList}): reads and writes JSON text and turns Java values into JSON trees.
 * Hands the work to fastjson.
 */
public abstract class JsonBase {

	public static <T> T parse(String text, Type type, Feature[] features) {
		return JSON.parseObject(text, type, features);
	}

	public static String serialize(Object value) {
		return JSON.toJSONString(value);
	}

	/** The value as JSON: a bean or map becomes a {@link JsonObject}, a collection or array an {@link ObjectList}. */
	@SuppressWarnings("unchecked")
	public static Object toTree(Object value) {
		Object tree = JSON.toJSON(value);
		if (tree instanceof Map) {
			return new JsonObject((Map<String, Object>) tree);
		}
		if (tree instanceof List) {
			return new ObjectList((List<Object>) tree);
		}
		return tree;
	}
}
