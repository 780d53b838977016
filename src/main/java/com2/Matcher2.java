/*
 * Predicate contract used by FilterOp and CompositeMatcher. Given the context, the container, the
 * whole value being filtered and the current item, it reports whether the item matches.
 */
package com2;

interface Matcher2 {
   boolean matches(Context context, Object container, Object value, Object evalItem);
}
