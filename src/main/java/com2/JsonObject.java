package com2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A JSON object: its fields by name, in the order they were put.
 */
public class JsonObject extends LinkedHashMap<String, Object> {

	public JsonObject(Map<String, Object> map) {
		super(map);
	}
}
