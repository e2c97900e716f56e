/*
 * An integer span from..to, with tests that compare it against another span or a single position.
 */
package com.velrono.data.server.discover.entity;

import androidx.annotation.Nullable;

public class Range {
    public int from;
    public int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    /**
     * Orders start and end first, then requires from to be strictly less than the smaller value
     * and to to be at least the larger. For example, Range(2,6).contains(3,6) is true, while
     * contains(2,4) is false because from equals 2.
     */
    public boolean contains(int start, int end) {
        final int _start = Math.min(start, end);
        final int _end = Math.max(start, end);
        return from < _start && to >= _end;
    }

    /**
     * Returns the bound nearer the pivot, and a tie goes to to. For Range(2,6), pivot 4 gives
     * forward 2 and backward 2, so 6; pivot 3 gives 1 against 3, so 2.
     */
    public int getAnchorPosition(int pivot) {
        int anchorPosition;
        int forward = pivot - from;
        int backward = to - pivot;
        if (forward - backward >= 0) {
            anchorPosition = to;
        } else {
            anchorPosition = from;
        }
        return anchorPosition;
    }

    public boolean isEqual(int pivot, int current) {
        // Matches the pair in either order, so Range(2,6) equals (2,6) and (6,2).
        return from == pivot && to == current || from == current && to == pivot;
    }

    /**
     * True when either endpoint lies strictly inside. For Range(2,6), isWrappedBy(2,6) is false
     * because both endpoints sit on the bounds.
     */
    public boolean isWrappedBy(int start, int end) {
        return (start > from && start < to) || (end > from && end < to);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two Ranges are equal when from and to match. Any other object falls back to identity
        // comparison.
        if (obj instanceof Range) {
            Range otherRange = (Range) obj;
            return otherRange.from == from && otherRange.to == to;
        }
        return super.equals(obj);
    }
}
