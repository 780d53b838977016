package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.TypeReference;

class JsonArrayTest {

	@Test
	void typedGettersConvertTheElements() {
		ObjectList list = new ObjectList().appendElement("12").appendElement(3.7).appendElement("2020-01-02")
				.appendElement(Map.of("a", 1)).appendElement(Arrays.asList(1, 2)).appendElement("true").appendElement(null);
		assertEquals(12, list.getInteger(0));
		assertEquals(12L, list.getAs(0, Long.class));
		assertEquals(3, list.getIntValue(1));
		assertEquals(new BigDecimal("3.7"), list.getBigDecimal(1));
		Calendar date = Calendar.getInstance();
		date.setTime(list.getDate(2));
		assertEquals(2020, date.get(Calendar.YEAR));
		assertEquals(1, list.getMap(3).get("a"));
		assertEquals(2, list.getList(4).size());
		assertTrue(list.getBoolean(5));
		assertEquals(0, list.getIntValue(6));
		assertEquals(List.of(12, 3), new ObjectList(Arrays.asList("12", 3)).getAsList(Integer.class));
		List<Integer> parsed = list.getAsType(4, new TypeReference<List<Integer>>() { }.getType());
		assertEquals(List.of(1, 2), parsed);
		assertEquals("x", new ObjectList().putElement(2, "x").getString(2));
	}

	@Test
	void deserialisingChecksTheElementClasses() throws Exception {
		assertEquals(new ObjectList(Arrays.asList(1, "a")), roundTrip(new ObjectList(Arrays.asList(1, "a"))));
		assertThrows(JSONException.class, () -> roundTrip(new ObjectList(Arrays.asList(new Point(1, 2)))));
	}

	private static Object roundTrip(Object value) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(value);
		}
		return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
	}

	@Test
	void bundledLoaderDefinesClassesThatSeeTheBundledOnes() throws Exception {
		BundledClassLoader loader = new BundledClassLoader();
		assertSame(ObjectList.class, loader.loadClass("com2.ObjectList"));
		byte[] code;
		try (InputStream in = JsonArrayTest.class.getResourceAsStream("JsonArrayTest$Generated.class")) {
			code = in.readAllBytes();
		}
		Class<?> generated = loader.defineBundledClass("com2.JsonArrayTest$Generated", code, 0, code.length);
		assertNotSame(Generated.class, generated);
		assertSame(loader, generated.getClassLoader());
		assertSame(BundledClassLoader.class.getProtectionDomain(), generated.getProtectionDomain());
		assertSame(ObjectList.class, generated.getMethod("make").invoke(null).getClass());
	}

	public static class Generated {
		public static Object make() {
			return new ObjectList();
		}
	}
}
