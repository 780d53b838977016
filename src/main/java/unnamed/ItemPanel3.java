/*
 * A TextEditorView set to the list font and display mode 0, which carries a reference to an
 * AutoCompleteDialog through its getter and setter.
 */
package unnamed;

import com2.TextEditorView;

public class ItemPanel3 extends TextEditorView {
    private static final long serialVersionUID = -5789534144518670856L;
    AutoCompleteDialog item;

    public ItemPanel3() {
        super();
        setFont(Painter2.listFont);
        setDisplayMode(0);
    }

    public AutoCompleteDialog getItem() {
        return item;
    }

    public void setItem(AutoCompleteDialog item) {
        this.item = item;
    }
}
