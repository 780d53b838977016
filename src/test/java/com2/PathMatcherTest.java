package com2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PathMatcherTest {

    final Context context = new Context();

    @Test
    void aNumberConditionFiltersItemsByTheirProperty() {
        List<Object> items = List.of(Map.of("n", 1), Map.of("n", 5), Map.of("n", 10), Map.of("m", 10));
        Object kept = new FilterOp(new NumberCondition("n", true, 5, ComparisonOp.GE)).apply(context, items, items);
        assertEquals(List.of(Map.of("n", 5), Map.of("n", 10)), kept);
    }

    @Test
    void eachNumberTypeComparesTheOperandWithTheValue() {
        for (Object operand : new Object[] {7, 7L, 7f, 7d, new BigDecimal("7")}) {
            Map<String, Object> item = Map.of("n", operand);
            assertTrue(new NumberCondition("n", true, 5, ComparisonOp.GT).matches(context, null, null, item), "" + operand);
            assertTrue(new NumberCondition("n", true, 7, ComparisonOp.LE).matches(context, null, null, item), "" + operand);
            assertFalse(new NumberCondition("n", true, 7, ComparisonOp.NE).matches(context, null, null, item), "" + operand);
            assertFalse(new NumberCondition("n", true, 5, ComparisonOp.LT).matches(context, null, null, item), "" + operand);
        }
        assertFalse(new NumberCondition("n", true, 7, ComparisonOp.EQ).matches(context, null, null, Map.of("n", "7")));
    }

    @Test
    void aWildcardMatchesPrefixPartsAndSuffixInOrderOrItsNegation() {
        StringPatternMatcher pattern = new StringPatternMatcher("name", true, "ab", "z", new String[] {"c", "d"}, false);
        assertTrue(pattern.matches(context, null, null, Map.of("name", "abxcydz")));
        assertFalse(pattern.matches(context, null, null, Map.of("name", "abxdycz")));
        assertFalse(pattern.matches(context, null, null, Map.of("name", "abcz")));
        assertFalse(pattern.matches(context, null, null, Map.of("other", "abcdz")));
        assertFalse(new StringPatternMatcher("name", true, "a", "de", new String[] {"cd"}, false).matches(context, null, null, Map.of("name", "axcde")));
        StringPatternMatcher negated = new StringPatternMatcher("name", true, "ab", null, null, true);
        assertTrue(negated.matches(context, null, null, Map.of("name", "xab")));
        assertFalse(negated.matches(context, null, null, Map.of("name", "abx")));
    }

    @Test
    void aPathThatIsNotLiteralReadsEachDottedStep() {
        Map<String, Object> item = Map.of("a", Map.of("b", "xyz"), "a.b", "q");
        assertTrue(new StringPatternMatcher("a.b", false, "x", null, null, false).matches(context, null, null, item));
        assertTrue(new StringPatternMatcher("a.b", true, "q", null, null, false).matches(context, null, null, item));
    }
}
