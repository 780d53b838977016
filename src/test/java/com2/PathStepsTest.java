package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PathStepsTest {

	final Context context = new Context();
	final Matcher2 aboveOne = (ctx, container, root, item) -> Context.compare(item, 1) > 0;
	final Matcher2 belowThree = (ctx, container, root, item) -> Context.compare(item, 3) < 0;

	private static Object extract(Operator step, String json) {
		Frame2 frame = new Frame2(null, true);
		step.apply(new Context(), new Node(json), frame);
		return frame.result;
	}

	@Test
	void filterKeepsOrRemovesTheMatchingItems() {
		List<Object> list = new ArrayList<>(Arrays.asList(1, 2, 3));
		FilterOp filter = new FilterOp(aboveOne);
		assertEquals(List.of(2, 3), filter.apply(context, list, list));
		assertEquals(5, filter.apply(context, null, 5));
		assertNull(filter.apply(context, null, 0));
		assertEquals(List.of(2), new FilterOp(new CompositeMatcher(aboveOne, belowThree, true)).apply(context, list, list));
		assertEquals(List.of(1, 2, 3), new FilterOp(new CompositeMatcher(aboveOne, belowThree, false)).apply(context, list, list));
		assertTrue(filter.removeMatching(context, list, list));
		assertEquals(List.of(1), list);
		assertEquals(List.of(2, 3), extract(filter, "[1,2,3]"));
	}

	@Test
	void indexStepsCountFromEitherEnd() {
		List<String> list = List.of("a", "b", "c");
		assertEquals("c", new IndexAccessor(-1).apply(context, list, list));
		assertNull(new IndexAccessor(3).apply(context, list, list));
		assertEquals("b", new IndexAccessor(1).apply(context, null, new String[] {"a", "b"}));
		assertTrue(new IndexAccessor(-3).test(context, list));
		assertFalse(new IndexAccessor(-4).test(context, list));
		assertTrue(new IndexAccessor(0).testValue(context, list, "a"));
		assertEquals(List.of("c", "a"), new IndexSelector(new int[] {2, 0}).apply(context, list, list));
		assertEquals(20, extract(new IndexAccessor(1), "[10,20,30]"));
		assertEquals(List.of(10, 30), extract(new IndexSelector(new int[] {2, 0}), "[10,20,30]"));
	}

	@Test
	void aggregatesFloorAndNames() {
		List<Object> numbers = Arrays.asList(2, null, new BigDecimal("7.5"), 3L);
		assertEquals(new BigDecimal("7.5"), MaxAggregate.INSTANCE.apply(context, null, numbers));
		assertEquals(2, MinAggregate.INSTANCE.apply(context, null, numbers));
		assertThrows(UnsupportedOperationException.class, () -> MaxAggregate.INSTANCE.apply(context, null, 1));
		assertEquals(new ObjectList(Arrays.asList(1.0, 2, new BigDecimal("-3"))),
				FloorOp.INSTANCE.apply(context, null, new ObjectList(Arrays.asList(1.5f, 2, new BigDecimal("-2.5")))));
		assertThrows(UnsupportedOperationException.class, () -> FloorOp.INSTANCE.apply(context, null, "x"));
		NamedFieldSelector names = new NamedFieldSelector(new String[] {"x", "z"});
		assertEquals(Arrays.asList(1, null), names.apply(context, null, Map.of("x", 1, "y", 2)));
		assertEquals(Arrays.asList(4, null), names.apply(context, null, new Point(4, 5)));
		assertEquals(Arrays.asList("s", true), extract(names, "{\"x\":\"s\",\"y\":{\"x\":0},\"z\":true}"));
		assertEquals(Map.of("x", 4, "y", 5), ResolveOp.INSTANCE.apply(context, null, new Point(4, 5)));
	}
}
