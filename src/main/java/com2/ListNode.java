package com2;

import com.alibaba.fastjson.parser.JSONLexerBase;
import com.alibaba.fastjson.parser.JSONToken;

/**
 * The lexer of a {@link Node}: seeks array items and object fields, and reads simple values. Hands the scanning to
 * fastjson's lexer. Tokens: 2 a string, 3 true/false/null, 4 a number, 16 a comma.
 */
class ListNode {

	/** After {@link #matchName}: 3 when it stopped on the value of one of the names. */
	int state;
	private final JSONLexerBase lexer;

	ListNode(JSONLexerBase lexer) {
		this.lexer = lexer;
	}

	/** Moves into the array to the item at the index; false when the array is shorter. */
	boolean containsIndex(int index) {
		return lexer.seekArrayToItem(index);
	}

	/** Moves to the value of the next field whose name hashes to one of the hashes, and returns that hash's index. */
	int matchName(long[] hashes) {
		int index = lexer.seekObjectToField(hashes);
		state = lexer.matchStat;
		return index;
	}

	int peekToken() {
		int token = lexer.token();
		switch (token) {
			case JSONToken.LITERAL_STRING:
				return 2;
			case JSONToken.TRUE:
			case JSONToken.FALSE:
			case JSONToken.NULL:
				return 3;
			case JSONToken.LITERAL_INT:
			case JSONToken.LITERAL_FLOAT:
				return 4;
			default:
				return token;
		}
	}

	String readString() {
		return lexer.stringVal();
	}

	Boolean readLiteral() {
		int token = lexer.token();
		return token == JSONToken.NULL ? null : token == JSONToken.TRUE;
	}

	Number readScalar() {
		return lexer.token() == JSONToken.LITERAL_INT ? lexer.integerValue() : lexer.decimalValue();
	}

	/** Moves to the next token, expecting the given one (16, a comma, after a value). */
	void skip(int expected) {
		lexer.nextToken(expected);
	}
}
