/*
 * An id-and-name area whose toString returns only the name, or null when it is unset.
 */
package com.velrono.data.server.entity;

public class AreaBean {
    public int id;
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
