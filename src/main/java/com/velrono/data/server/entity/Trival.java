/*
 * A platform entity with exam, category and object ids, a path, a name and ordering fields.
 */
package com.velrono.data.server.entity;

import com.lorlanex.android.platform.server.base.BaseEntity;

public class Trival extends BaseEntity {
    public int examId;
    public int categoryId;
    public int objectId;
    public String path;
    public String name;
    public int orderBy;
    public int isIndex;
}
