/*
 * Serializable category group with flags for grouping and elective course, an id, a name and its
 * list of product types.
 */
package com.velrono.data.server.sc.entity;

import com.velrono.data.server.entity.ProductGroupBean;

import java.io.Serializable;
import java.util.List;

public class SCCategoryGroupInfoBean implements Serializable {
    public boolean group;
    public boolean electiveCourse;
    public int groupId;
    public String groupName;
    public List<ProductGroupBean.ProductTypeBean> productList;
}
