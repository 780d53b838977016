package com.k;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Orders JarTreeNodes by the declaration order of their {@link EntryKind}.
 */
public class NodeOrder implements Comparator<JarTreeNode> {
    private List<EntryKind> nodeTypes = Arrays.asList(EntryKind.values());

    @Override
    public int compare(JarTreeNode nodeA, JarTreeNode nodeB) {
        // Types missing from EntryKind.values(), such as null, get index -1 and sort before every
        // kind.
        return Integer.valueOf(nodeTypes.indexOf(nodeA.getType())).compareTo(nodeTypes.indexOf(nodeB.getType()));
    }
}
