package com2;

import com.alibaba.fastjson.parser.ParserConfig;

/**
 * How JSON values are read into Java types, and which classes may be named in them. Hands the work to fastjson's
 * parser configuration.
 */
public class ParserSettings {

	public static final ParserSettings defaultInstance = new ParserSettings(ParserConfig.getGlobalInstance());

	final ParserConfig config;

	ParserSettings(ParserConfig config) {
		this.config = config;
	}

	public static ParserSettings getDefault() {
		return defaultInstance;
	}

	/** Returns the named class where it may be read (as the expected class, if given); else throws a JSONException. */
	public Class<?> checkType(String className, Class<?> expected) {
		return config.checkAutoType(className, expected);
	}
}
