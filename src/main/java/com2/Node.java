package com2;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.JSONLexerBase;

/**
 * A JSON text that the path steps read without parsing all of it: its lexer ({@link #source}) and the value at
 * the lexer's place. Hands the reading to fastjson's parser.
 */
class Node {

	final ListNode source;
	private final DefaultJSONParser parser;

	Node(String text) {
		parser = new DefaultJSONParser(text);
		source = new ListNode((JSONLexerBase) parser.lexer);
	}

	/** Reads the whole value at the lexer's place. */
	Object getValue() {
		return parser.parse();
	}
}
