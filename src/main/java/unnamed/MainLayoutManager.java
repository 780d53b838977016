package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

import javax.swing.tree.DefaultMutableTreeNode;

public class MainLayoutManager implements LayoutManager {
    MainPanel mainPanel;
    TreeView treeView;

    public void addLayoutComponent(String name, Component component) { }

    public void removeLayoutComponent(Component component) { }

    public Dimension preferredLayoutSize(Container container) {
        Dimension d = new Dimension();

        if(mainPanel != null) 
            return mainPanel.getPreferredSize();
    
        return new Dimension(300, 300);
    }

    public Dimension minimumLayoutSize(Container container) { return new Dimension(100, 100); }

    public void layoutContainer(Container container) {
        boolean useOptions = Preferences.isCompact();
    
        Component[] components = container.getComponents();

        for(Component component : components) {
            if(component.getClass().equals(MainPanel.class)) {
                mainPanel = (MainPanel)component;
            }

            if(component.getClass().equals(TreeView.class)) {
                treeView = (TreeView)component;
            }

            if(mainPanel != null) {
                mainPanel.setBounds(0, 0, container.getWidth(), container.getHeight());
            }

            if(!useOptions)
                break;
        }
    }

    public void setTreeBounds(Rectangle r, DefaultMutableTreeNode node) {
        if(treeView != null) {
            treeView.setBounds(r);
            treeView.showNode(node);
        }
    }
}
