/*
 * A handout entry in a stage, with unlock and finish flags stored as ints and a resource link.
 */
package com.velrono.data.server.entity;

import java.io.Serializable;

public class StageEBook implements Serializable {
    public int id;
    public String name;//名字
    public long publish_time;//发布日期
    public String cover;//图片，或其他，待定
    public int pro_id;
    public int is_unlock;//是否解锁
    public int is_finished;
    public String resource_url;//跳转资源链接
}
