/*
 * Gives editor panes a fixed look on top of BasicEditorPaneUI. installUI runs the basic setup
 * first, then ComponentHelper.configure, then installs a Boolean.TRUE UI property under a key
 * decoded at class load, and finally forces the margin, focusability and colors. paintSafely wraps
 * the basic painting in saving and restoring the graphics rendering hints, so hints changed while
 * painting do not outlast the call.
 */
package com2;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicEditorPaneUI;
import javax.swing.text.JTextComponent;

public class StyledEditorPaneUI extends BasicEditorPaneUI
{
    private static final String propertyKey;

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
                case 0: key = 15; break;
                case 1: key = 66; break;
                case 2: key = 25; break;
                case 3: key = 115; break;
                case 4: key = 56; break;
                case 5: key = 48; break;
                default: key = 35; break;
            }
            chars[index] = (char)(chars[index] ^ (57 ^ key));
            index++;
        }
        while (index < chars.length);
        propertyKey = new String(chars).intern();
    }

    public static ComponentUI createUI(JComponent c)
    {
        return new StyledEditorPaneUI();
    }

    @Override
    public void installUI(JComponent c)
    {
        // This must run first, because the basic installation sets defaults that the lines below
        // then overwrite.
        super.installUI(c);
        JTextComponent component = getComponent();
        ComponentHelper.configure(component);
        // installProperty sets the value only if the developer has not already set that property
        // explicitly.
        LookAndFeel.installProperty(component, propertyKey, Boolean.TRUE);
        // These direct setters replace any margin or color the application already gave, unlike
        // installProperty above.
        component.setMargin(new Insets(2, 2, 2, 2));
        component.setFocusable(true);
        component.setBackground(Color.WHITE);
        component.setSelectionColor(SwingColors.selectionColor);
        component.setForeground(Color.BLACK);
        component.setSelectedTextColor(Color.BLACK);
        component.setCaretColor(Color.GRAY);
    }

    @Override
    protected void paintSafely(Graphics g)
    {
        Graphics2D graphics = (Graphics2D)g;
        Map hints = ComponentHelper.saveHints(graphics);
        super.paintSafely(g);
        ComponentHelper.restoreHints(graphics, hints);
    }
}
