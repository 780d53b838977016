package com.k;

import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;

import javax.swing.ImageIcon;

/**
 * A node of a jar tree: the jar, a package (folder) or a file entry, with its children.
 */
public class JarTreeNode {
    private final EntryKind type;
    private final String name;
    private final JarTreeNode parent;
    private final List<JarTreeNode> children = new ArrayList<>();
    private ZipEntry entry;
    private ImageIcon icon;

    public JarTreeNode(EntryKind type, String name) {
        this(type, name, null);
    }

    public JarTreeNode(EntryKind type, String name, JarTreeNode parent) {
        this.type = type;
        this.name = name;
        this.parent = parent;
    }

    /**
     * @return the direct child of that name, or {@code null}
     */
    public JarTreeNode getChild(String name) {
        for (JarTreeNode child : children)
            if (child.name.equals(name))
                return child;
        return null;
    }

    public void addChild(JarTreeNode child) {
        children.add(child);
    }

    public List<JarTreeNode> getChildren() {
        return children;
    }

    public String getName() {
        return name;
    }

    public EntryKind getType() {
        return type;
    }

    public ZipEntry getEntry() {
        return entry;
    }

    public void setEntry(ZipEntry entry) {
        this.entry = entry;
    }

    public void setIcon(ImageIcon icon) {
        this.icon = icon;
    }
}
