/*
 * A class category with a name, a parent id and a String id.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class ClassType extends BaseEntity {
    public String name;
    public int parent_id;
    public String id;
}
