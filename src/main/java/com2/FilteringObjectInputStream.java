package com2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * An object stream that reads on in the place of the stream it wraps, sharing its state, and checks each class it
 * meets against the parser settings. Sharing needs java.io's private stream fields ({@link #state}); where the JDK
 * keeps them closed (Java 9 and later without --add-opens) {@link #init} marks it disabled and callers read the
 * plain stream.
 */
class FilteringObjectInputStream extends ObjectInputStream {

	static Field[] state;
	static boolean disabled;

	static synchronized void init() {
		if (state != null || disabled) {
			return;
		}
		try {
			List<Field> fields = new ArrayList<>();
			for (Field field : ObjectInputStream.class.getDeclaredFields()) {
				if (!Modifier.isStatic(field.getModifiers())) {
					field.setAccessible(true);
					fields.add(field);
				}
			}
			state = fields.toArray(new Field[0]);
		} catch (RuntimeException e) {
			disabled = true;
		}
	}

	FilteringObjectInputStream(ObjectInputStream in) throws IOException {
		super();
		try {
			for (Field field : state) {
				field.set(this, field.get(in));
			}
		} catch (IllegalAccessException e) {
			throw new IOException(e);
		}
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		if (ValueConverter.getMappedClass(desc.getName()) == null) {
			ParserSettings.defaultInstance.checkType(desc.getName(), null);
		}
		return super.resolveClass(desc);
	}
}
