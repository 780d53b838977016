package com2;

public enum LayoutMode {
    list, roll, star, shutter, fade;

    /**
     * Whether a {@link RadialLayout} puts the children on a circle in this mode (all but list, which stacks them).
     */
    public boolean isRadial() {
        return this != list;
    }
}
