package com2;

/**
 * The details of a record: what was measured of it.
 */
public class RecordDetails {

    private final Metric metric;

    public RecordDetails(Metric metric) {
        this.metric = metric;
    }

    public Metric getMetric() {
        return metric;
    }
}
