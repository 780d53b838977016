package com2;

/**
 * A plug-in's place among the loaded plug-ins: before, at or after the plug-in of the target id.
 * (Not the chart's mouse listener {@code unnamed.GraphMouseListener}.)
 */
public final class GraphMouseListener {

    public enum Position { before, self, after }

    private final String target;
    private final Position position;

    public GraphMouseListener(String target, Position position) {
        this.target = target;
        this.position = position;
    }

    public String getTarget() {
        return target;
    }

    public Position getPosition() {
        return position;
    }
}
