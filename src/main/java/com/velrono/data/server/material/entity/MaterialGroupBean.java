package com.velrono.data.server.material.entity;

import java.io.Serializable;

/**
 * A material group. It is Serializable so it can be passed whole between components.
 */
public class MaterialGroupBean implements Serializable {

    /**
     * id : 123
     * categoryId : 111
     * firstCategory : 24
     * secondCategory : 124
     * name : 测试物料组试用名称
     * description : 测试物料组试用描述
     * fileCount : 5
     * status : 0
     * format : zip
     * isPublic : 0
     */

    public long id;
    public int categoryId;
    public String categoryName;
    public int firstCategory;
    public int secondCategory;
    public String name;
    public String description;
    public int fileCount;
    public int status;
    public String format;
    /**
     * The sample data uses 0 and 1 for this field.
     */
    public int isPublic;

}
