package com.lorlanex.android.platform.model;

/**
 * visitor pattern
 */
public interface Visitable {

    /**
     * An Visitable client can take different form, we need to know the
     * different in order to display it.
     */
    int type();
}
