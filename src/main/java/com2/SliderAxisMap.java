package com2;

class SliderAxisMap {
    static final int[] axisOrdinals = new int[LabelPanel.Axis.values().length];

    static {
        try {
            axisOrdinals[LabelPanel.Axis.steps.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            axisOrdinals[LabelPanel.Axis.fractions.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
