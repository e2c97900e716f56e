/*
 * Holds connection tuning constants: a retry cap and two millisecond intervals.
 */
package com.ibm.mqtt;

/**
 * MQTT设置器，管理MQTT连接相关设置
 *
 */
public class MqttConfig {
    static public final int a = 10; // 最多重试10次
    static public final int c = (5 * 1000); // 连接服务器失败5秒后重试
    static public final int b = (15 * 60 * 1000); // 15分钟
}
