/*
 * An editor pane UI that keeps all of the styling and painting from StyledEditorPaneUI. It changes
 * only the prefix under which the basic text UI looks up its defaults, using a string decoded once
 * when the class loads.
 */
package com2;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

public class PropertyPrefixedEditorPaneUI extends StyledEditorPaneUI
{
    private static final String propertyPrefix;

    static
    {
        // the text is stored encoded and decoded once on class load
        char[] chars = "".toCharArray();
        int index = 0;
        do
        {
            int key;
            switch (index % 7)
            {
                case 0: key = 34; break;
                case 1: key = 6; break;
                case 2: key = 116; break;
                case 3: key = 74; break;
                case 4: key = 47; break;
                case 5: key = 111; break;
                default: key = 5; break;
            }
            chars[index] = (char)(chars[index] ^ (4 ^ key));
            index++;
        }
        while (index < chars.length);
        propertyPrefix = new String(chars).intern();
    }

    /**
     * Swing calls this factory by reflection, and each component gets its own new delegate
     * instance.
     */
    public static ComponentUI createUI(JComponent c)
    {
        return new PropertyPrefixedEditorPaneUI();
    }

    @Override
    protected String getPropertyPrefix()
    {
        return propertyPrefix;
    }
}
