/*
 * A vertex of a directed graph that holds a value and two sets of edges, those entering and those
 * leaving it. connect creates one GraphEdge and records it both in this node's outgoing set and in
 * the target's incoming set, so each edge can be reached from either end.
 */
package com2;

import java.util.HashSet;

import m.ChartSegment;

public class GraphNode<T>{
    public final T value;
    public final HashSet<GraphEdge> incoming;
    public final HashSet<GraphEdge> outgoing;

    public GraphNode(T value) {
        String[] tokens = GraphEdge.getTokens();
        String[] tokensCopy = tokens;

        try {
            this.value = value;
            this.incoming = new HashSet();
            this.outgoing = new HashSet();
        } catch (ChartSegment e) {
            throw wrapException(e);
        }

        if(ChartSegment.check() != null) {
            GraphEdge.setTokens(new String[5]);
        }

    }

    /**
     * Returns this node so calls can be chained. For example, a.connect(b).connect(c) leaves a
     * with two outgoing edges.
     */
    public GraphNode connect(GraphNode target) {
        String[] tokens = GraphEdge.getTokens();
        GraphEdge edge = new GraphEdge(this, target);
        String[] tokensCopy = tokens;

        try {
            // Both sets are HashSets, so an edge equal to one already held is not added a second
            // time.
            this.outgoing.add(edge);
            target.incoming.add(edge);
        } catch (ChartSegment e) {
            throw wrapException(e);
        }

        if(tokensCopy == null) {
            ChartSegment.verify(new String[5]);
        }

        return this;
    }

    public T getValue() {
        return this.value;
    }

    public String toString() {
        try {
            // A null value yields null rather than the string "null".
            return this.value != null?this.value.toString():null;
        } catch (ChartSegment e) {
            throw wrapException(e);
        }
    }

    private static ChartSegment wrapException(ChartSegment e) {
        return e;
    }
}
