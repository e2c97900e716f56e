/*
 * Public static fields that are not final, so any caller can reassign them at runtime.
 */
package com.zaltenex.edu;

// 所有的 AppId 统一在这里统计
public class AppId {
    public static int appIdLive = 10403;
    public static int appIdClassroom = 10085;
    public static int appIdEdu = 10039;
}
