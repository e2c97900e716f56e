/*
 * Plain holder of a priority, a timestamp and a weight, all public and mutable.
 */
package com.megvii.apo.model;

public final class Sample {
    public int priority;
    public long timestamp;
    public int weight;

    public Sample() {
    }

    public Sample(int priority, long timestamp, int weight) {
        this.priority = priority;
        this.timestamp = timestamp;
        this.weight = weight;
    }
}
