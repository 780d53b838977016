package unnamed;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * A view that browses this machine's files: the tree of the folders opened so far, the files of the open folder,
 * the files opened so far and a preview of the last one. A double click on a folder opens it, on a file shows it.
 * The sort keys of the table are kept in selectedIndex and lastIndex, for a TreeRowSorter.
 */
class FileTableOwner extends JPanel implements TableOwner, TreeOwner, ItemOpener {

    private static final long serialVersionUID = 1L;

    int selectedIndex = -1;
    int lastIndex = -1;
    final ColumnWidthTable table = new ColumnWidthTable();
    final MainPanel tree;
    final ItemListPanel opened = new ItemListPanel(this);
    final TextPanel preview = new TextPanel();
    DefaultMutableTreeNode folderNode;
    TreeTableModel model;
    TreeNodeMouseListener doubleClicks;
    /** The folders and files over the opened files and the preview. */
    final JSplitPane split;

    FileTableOwner(File folder) {
        super(new BorderLayout());
        folderNode = new DefaultMutableTreeNode(folder);
        tree = new MainPanel(this, folderNode);
        tree.addTreeSelectionListener(e -> {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.getPath().getLastPathComponent();
            showFolder(node);
        });
        JPanel treePanel = new JPanel(new MainLayoutManager());
        treePanel.add(tree);
        JSplitPane files = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, new JScrollPane(treePanel),
                new JScrollPane(table));
        files.setDividerLocation(200);
        JSplitPane shown = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, opened, preview);
        shown.setDividerLocation(300);
        split = new JSplitPane(JSplitPane.VERTICAL_SPLIT, files, shown);
        split.setDividerLocation(280);
        add(split, BorderLayout.CENTER);
        showFolder(folderNode);
    }

    ItemListPanel getSidebar() {
        return opened;
    }

    TextPanel getPreview() {
        return preview;
    }

    void showFolder(DefaultMutableTreeNode node) {
        folderNode = node;
        model = new TreeTableModel(this, (File) node.getUserObject());
        table.setModel(model);
        table.removeMouseListener(doubleClicks);
        doubleClicks = new TreeNodeMouseListener(table, model, this);
        table.addMouseListener(doubleClicks);
    }

    /**
     * Opens a folder under the open one in the tree, or shows a file and adds it to the opened files.
     */
    public void open(TreeItem item) {
        if (item.file.isDirectory()) {
            DefaultMutableTreeNode node = null;
            for (Enumeration<?> e = folderNode.children(); e.hasMoreElements() && node == null;) {
                DefaultMutableTreeNode child = (DefaultMutableTreeNode) e.nextElement();
                node = item.file.equals(child.getUserObject()) ? child : null;
            }
            if (node == null) {
                node = new DefaultMutableTreeNode(item.file);
                ((javax.swing.tree.DefaultTreeModel) tree.getModel()).insertNodeInto(node, folderNode,
                        folderNode.getChildCount());
            }
            tree.setSelectionPath(new TreePath(node.getPath()));
            SwingUtilities.invokeLater(new TreeScrollTask(tree, node));
        } else {
            opened.add(item.file, preview.show(item.file));
        }
    }
}
