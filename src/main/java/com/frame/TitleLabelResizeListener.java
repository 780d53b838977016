/*
 * Keeps a title label readable when it is resized: if the measured text is wider than the label,
 * the text aligns to the leading edge so its start stays visible; otherwise it is centered.
 */
package com.frame;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.SwingConstants;

class TitleLabelResizeListener extends ComponentAdapter {

   final WindowRootPaneUI ui;
   
   final TitleLabel titleLabel;
	
   TitleLabelResizeListener(WindowRootPaneUI rootPaneUI, TitleLabel label) {
     super();
     this.ui = rootPaneUI;
     this.titleLabel = label;
   }

   @Override
   public void componentResized(ComponentEvent e) {
     titleLabel.setHorizontalAlignment( 
         titleLabel.getTextSize().width > titleLabel.getWidth() ? 
               SwingConstants.LEADING : SwingConstants.CENTER);
   }
}
