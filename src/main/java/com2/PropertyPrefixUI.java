/*
 * A BaseComponentUI whose createUI factory builds a new instance for each component and which
 * supplies its fixed property prefix.
 */
package com2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PropertyPrefixUI extends BaseComponentUI {
	private static final String propertyPrefix="";
	protected String getPropertyPrefix(){
		return propertyPrefix;
	}
	public static ComponentUI createUI(JComponent comp){
		return new PropertyPrefixUI();
	}
}
