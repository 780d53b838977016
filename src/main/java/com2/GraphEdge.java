package com2;

/**
 * A directed edge of a graph: from one node to another.
 */
public class GraphEdge {

    private static String[] tokens;

    public final GraphNode from;
    public final GraphNode to;

    public GraphEdge(GraphNode from, GraphNode to) {
        this.from = from;
        this.to = to;
    }

    public static String[] getTokens() {
        return tokens;
    }

    public static void setTokens(String[] value) {
        tokens = value;
    }
}
