package com2;

import com.alibaba.fastjson.util.TypeUtils;

/**
 * Hashes a property name the way the JSON lexer ({@link ListNode}) hashes the names it reads (64-bit FNV-1a).
 */
final class NameHasher {

	static long hash(String name) {
		return TypeUtils.fnv1a_64(name);
	}
}
