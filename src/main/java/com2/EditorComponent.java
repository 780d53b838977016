package com2;

import javax.swing.JCheckBox;
import javax.swing.plaf.ButtonUI;

/**
 * A check box with a third state, mixed (for a choice that differs between the items it applies to). A change of
 * state fades the mark in ({@link ComponentDelegateUI}).
 */
public class EditorComponent extends JCheckBox {

    private static final long serialVersionUID = 1L;

    Clock state = Clock.unchecked;

    public EditorComponent(String text) {
        super(text);
    }

    @Override
    public void updateUI() {
        setUI((ButtonUI) ComponentDelegateUI.createUI(this));
    }

    public Clock getState() {
        return state;
    }

    public void setState(Clock state) {
        Clock old = this.state;
        this.state = state;
        super.setSelected(state == Clock.checked);
        firePropertyChange("state", old, state);
    }

    @Override
    public void setSelected(boolean selected) {
        setState(selected ? Clock.checked : Clock.unchecked);
    }

    /**
     * What the look of the box follows: its state.
     */
    public Clock getStyleSource() {
        return state;
    }
}
