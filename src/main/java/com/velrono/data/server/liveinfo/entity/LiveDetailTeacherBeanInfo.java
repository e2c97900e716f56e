/*
 * Plain holder of a teacher's name, picture and description, all public string fields.
 */
package com.velrono.data.server.liveinfo.entity;

public class LiveDetailTeacherBeanInfo {
    public String teacherName;
    public String teacherPic;
    public String teacherDesc;
}
