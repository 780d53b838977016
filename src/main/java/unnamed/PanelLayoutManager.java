package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.Rectangle;

public class PanelLayoutManager implements LayoutManager {
	Preferences panel;

	@Override
	public void addLayoutComponent(String aName, Component aComp) {
	}

	@Override
	public void removeLayoutComponent(Component aComp) {
		
	}

	@Override
	public Dimension preferredLayoutSize(Container aParent) {
		Dimension dim=new Dimension();
		dim=new Dimension(aParent.getWidth(),this.panel.getContent().getPreferredSize().height);
		return dim;
	}

	@Override
	public Dimension minimumLayoutSize(Container aParent) {
		return new Dimension(100,100);
	}

	@Override
	public void layoutContainer(Container aParent) {
		Component[] comps = aParent.getComponents();
		this.panel.getContent().setBounds(0,0,aParent.getWidth(),aParent.getHeight());
	}
	
	public void applyBounds(Rectangle aRect) {
		panel.getBody().setBounds(aRect);
	}

	public Preferences getPanel() {
		return this.panel;
	}

	public void setPanel(Preferences aPanel) {
		this.panel = aPanel;
	}
}
