package com.k;

import com.TypeLoader;
import com2.FileUtils2;
import com2.Filter;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

import javax.swing.ImageIcon;

public class ResourceTree {
    /* The comparator used for all trees. */
    public static final NodeOrder order = new NodeOrder();

    private JarTreeNode root;
    private String path;

    public ResourceTree(JarTreeNode root) {
        this.setRoot(root);
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public JarTreeNode getRoot() {
        return this.root;
    }

    public void setRoot(JarTreeNode root) {
        this.root = root;
    }

    /**
     * Retrieves a sorted list of direct children of the provided node.
     * Order is defined by {@link #order}
     *
     * @param parent Parent node to get children of. If <tt>null</tt> returns children of root.
     * @return Sorted list of children of the parent.
     */
    public List<JarTreeNode> getSortedChildren(JarTreeNode parent) {
        // Sorts the list returned by getChildren and returns that same list. A null parent with a
        // null root throws.
        List<JarTreeNode> sort = parent != null ? parent.getChildren() : getRoot().getChildren();
        Collections.sort(sort, order);
        return sort;
    }

    /**
     * Attempts to find the node with the given full name.
     *
     * @param name Name to look for.
     * @return Node with given name, <i>{@code null} if nothing could be found.</i>
     */
    public JarTreeNode findNode(String name) {
        return findNodeRecursive(name, getRoot());
    }

    private JarTreeNode findNodeRecursive(String name, JarTreeNode node) {
        // Look through children
        for (JarTreeNode child : node.getChildren()) {
            // Only the child's name is normalized, so callers must pass an already normalized
            // name. The search is depth-first, so the first match in child order wins. The root
            // itself is never matched.
            if (FileUtils2.normalizeName(child.getName()).equals(name)) {
                // Correct
                return child;
            }
            // If not correct try looking through children of this node
            JarTreeNode grandChild = findNodeRecursive(name, child);
            if (grandChild != null) {
                // Found one
                return grandChild;
            }
        }
        // Couldn't find the node
        return null;
    }

    public List<JarTreeNode> findNodesNamed(String name) {
        return findNodes(name.toLowerCase(), null);
    }

    /**
     * Collects all nodes matching the query.
     *
     * @param query  Query to search for.
     * @param filter Optional filter to apply on found nodes.
     * @return List of nodes matching query, <i>empty if no nodes found</i>
     */
    public List<JarTreeNode> findNodes(String query, Filter<JarTreeNode> filter) {
        // Matching is a case-insensitive substring test. Unlike findNode, the root itself can be
        // collected.
        return collectMatchingNodes(query.toLowerCase(), getRoot(), filter, new ArrayList<>());
    }

    /**
     * Nodes are added parent before children, into the list passed in, which is also returned.
     */
    private List<JarTreeNode> collectMatchingNodes(String query, JarTreeNode node, Filter<JarTreeNode> filter, List<JarTreeNode> collection) {
        // Check self
        if (node.getName().toLowerCase().contains(query))
            if (filter == null || filter.accept(node))
                collection.add(node);
        // Check children
        for (JarTreeNode child : node.getChildren())
            collectMatchingNodes(query, child, filter, collection);
        return collection;
    }

    public JarTreeNode findNodeForClass(Class clazz) {
        String[] packageElements = TypeLoader.packageSegments(clazz);
        String name = TypeLoader.suffixedSimpleName(clazz);
        JarTreeNode current = getRoot();
        int index = 0;
        // Each pass descends one package segment. A missing segment makes current null, so the
        // result is null. With no segments, the class is looked up directly under the root.
        while (current != null) {
            // Go through packages
            if (index < packageElements.length)
                current = current.getChild(packageElements[index]);
                // Go for class name
            else
                return current.getChild(name);
            index++;
        }
        return current;
    }

    public void setIconForPackage(Package pckg, ImageIcon icon) {
        setIcon(pckg.getName(), icon);
    }

    public void setIcon(String fullPackage, ImageIcon icon) {
        JarTreeNode node = getRoot();
        // Stops at the first missing segment and leaves every icon unchanged.
        for (String part : TypeLoader.splitOnSeparator(fullPackage))
            if (node != null)
                node = node.getChild(part);
            else
                return;
        if (node != null)
            node.setIcon(icon);
    }

    public void setIconForClass(Class clazz, ImageIcon icon) {
        JarTreeNode node = findNodeForClass(clazz);
        if (node != null)
            node.setIcon(icon);
    }

    public InputStream getEntryStream(JarTreeNode node) throws IOException {
        // getPath must name the archive that holds this node's entry.
        final ZipFile zip = new ZipFile(getPath());
        InputStream in;
        try {
            in = zip.getInputStream(node.getEntry());
        } catch (IOException | RuntimeException e) {
            zip.close();
            throw e;
        }
        if (in == null) {
            zip.close();
            return null;
        }
        // Closing the returned stream also closes the archive.
        return new FilterInputStream(in) {
            @Override
            public void close() throws IOException {
                try {
                    super.close();
                } finally {
                    zip.close();
                }
            }
        };
    }
}
