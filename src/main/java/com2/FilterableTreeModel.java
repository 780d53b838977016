package com2;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * A filter for tree nodes with a string representation determined by a stringifier.
 */
public class FilterableTreeModel<E extends NamedBase> implements Filter {

	protected Stringifier<E> model;
	/**
	 * Results are keyed by node key only. Changing the filter text or flags does not clear them,
	 * so clearCache is needed after such a change.
	 */
	protected Map<String, Boolean> matchCache = new HashMap<String, Boolean>();
	protected boolean caseSensitive = false;
	protected boolean matchAllWords = false;
	protected boolean startsWith = false;
	/**
	 * Empty filter text matches every node.
	 */
	protected String filterText = "";

	/**
	 * Returns the stringifier.
	 * @return the stringifier
	 */
	public Stringifier<E> getModel() {
		return model;
	}

	/**
	 * Sets the stringifier, or a default one if null.
	 * @param model the stringifier
	 */
	public void setModel(Stringifier<E> model) {
		// A null argument is replaced, so model is not null after this call.
		this.model = model != null ? model : (Stringifier) new ObjectStringifier();
	}

	/**
	 * Returns whether text comparisons are case-sensitive.
	 * @return true if text comparisons are case-sensitive
	 */
	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	/**
	 * Sets whether text comparisons are case-sensitive.
	 * @param caseSensitive true to make text comparisons case-sensitive
	 */
	public void setCaseSensitive(boolean caseSensitive) {
		this.caseSensitive = caseSensitive;
	}

	/**
	 * Returns whether the filter text is split into words, any of which may match.
	 * @return true if the filter text is split into words
	 */
	public boolean isMatchAllWords() {
		return matchAllWords;
	}

	/**
	 * Sets whether the filter text is split into words, any of which may match.
	 * @param matchAllWords true to split the filter text into words
	 */
	public void setMatchAllWords(boolean matchAllWords) {
		this.matchAllWords = matchAllWords;
	}

	/**
	 * Returns whether matches must start with the filter text.
	 * @return true if matches must start with the filter text
	 */
	public boolean isStartsWith() {
		return startsWith;
	}

	/**
	 * Sets whether matches must start with the filter text.
	 * @param startsWith true to make matches start with the filter text
	 */
	public void setStartsWith(boolean startsWith) {
		this.startsWith = startsWith;
	}

	/**
	 * Returns the text.
	 * @return the text
	 */
	public String getFilterText() {
		return filterText;
	}

	/**
	 * Sets the text.
	 * @param filterText the text
	 */
	public void setFilterText(String filterText) {
		this.filterText = filterText;
	}

	/**
	 * Clears the cache of matches and non-matches.
	 */
	public void clearCache() {
		matchCache.clear();
	}

	/**
	 * Invalidates a node's match status.
	 * @param node the node invalidate
	 */
	public void invalidate(E node) {
		invalidateKey(node.getKey());
	}

	/**
	 * Invalidates a key's match status.
	 * @param key the node key to invalidate
	 */
	public void invalidateKey(String key) {
		matchCache.remove(key);
	}

	/**
	 * Returns whether a node matches the filter.
	 * @param node the node
	 * @return true if the node matches
	 */
	public boolean matches(E node) {
		// Filter and node text are both lower-cased when case-insensitive. For example, "Foo"
		// matches "my food".
		String expr = caseSensitive ? filterText : filterText.toLowerCase();
		// An empty filter returns early and writes no cache entry.
		return expr.equals("") || matchesRecursive(node, expr);
	}

	/**
	 * Returns whether an expression matches a given node including its descendants.
	 * @param node the node
	 * @param filter the filter
	 * @return true if there is a match
	 */
	protected boolean matchesRecursive(E node, String filter) {
		boolean looping = NamedBase.isLooping();
		// A node matches if it or any descendant matches, so ancestors of a match are accepted
		// too.
		if (matchesCached(node, filter)) return true;

		for (int i = 0; i < node.getChildCount(); i++) {
			if (matchesRecursive((E)node.getChildAt(i), filter)) return true;
			// Without looping, only the first child is searched.
			if (!looping) break;
		}

		return false;
	}

	/**
	 * Returns whether a node matches an expression after caching its result.
	 * @param node the node
	 * @param filter the filter
	 * @return true if the node matches
	 */
	protected boolean matchesCached(E node, String filter) {
		// A result cached under one filter is returned under another until it is invalidated or
		// cleared.
		Boolean cache = matchCache.get(node.getKey());

		if (cache == null) {
			cache = matchesText(node, filter);
			matchCache.put(node.getKey(), cache);
		}

		return cache;
	}

	/**
	 * Returns whether an expression matches a node's text.
	 * @param node the node
	 * @param filter the filter
	 * @return true if the node matches
	 */
	protected boolean matchesText(E node, String filter) {
		String text = caseSensitive ? model.stringify(node) : model.stringify(node).toLowerCase();

		if (matchAllWords) {
			// The filter is split on spaces, and any one word matching is enough. For example, "ab
			// cd" matches "xcdx". A filter of only spaces yields no words and matches nothing.
			StringTokenizer words = new StringTokenizer(filter, " ", false);

			while (words.hasMoreTokens()) {
				if (matchesString(text, words.nextToken(), startsWith)) return true;
			}

			return false;
		} else
			return matchesString(text, filter, startsWith);
	}

	/**
	 * Returns whether an expression matches a string.
	 * @param text the text the node
	 * @param filter the filter
	 * @param startsWith true to match at the beginning of the string or false to match anywhere
	 * @return true if the node matches
	 */
	protected boolean matchesString(String text, String filter, boolean startsWith) {
		// When splitting into words, startsWith is applied to each word on its own.
		if (startsWith)
			return text.startsWith(filter);
		else
			return text.contains(filter);
	}

	@Override
	public boolean accept(Object obj) {
		// The cast is unchecked. An object that is not a NamedBase fails with ClassCastException.
		return matches((E)obj);
	}
}
