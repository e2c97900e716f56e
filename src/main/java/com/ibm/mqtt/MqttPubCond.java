package com.ibm.mqtt;

import java.io.Serializable;

/**
 * 发布条件
 *
 */
public class MqttPubCond implements Serializable {
	
	/**
	 * 发布主题
	 */
    private String a = null;
    
    /**
     * 过滤条件
     */
    private String b = null;
    
    /**
     * 过期时间
     */
    private long c = 0;
    
    /**
     * 优先级
     */
    private byte d = 0;
    
    /**
     * 设置发布主题
     * @param strTopic
     */
    public void a(String strTopic){
        // Stores the reference as given; null is allowed.
        a = strTopic;
        
    }
    
    /**
     * 设置过滤条件
     * @param strFilter
     */
    public void b(String strFilter){
        b = strFilter;
        
    }
    
    /**
     * 获取优先级
     * @return
     */
    public byte c() {
        return d;
    }
    
    /**
     * 获取过期时间
     * @return
     */
    public long d() {
        return c;
    }
    
    /**
     * 获取发布主题
     * @return
     */
    public String a() {
        return a;
    }
    
    /**
     * 获取发布过滤条件
     * @return
     */
    public String b() {
        return b;
    }
    
    /**
     * 设置过期时间
     * @param expire
     */
    public void a(long expire){
        // Unit of the expiry is not checked here; any long is accepted.
        c = expire;
    }
    
    /**
     * 设置优先级
     * @param priority
     */
    public void a(byte priority){
        // Priority is one signed byte, from -128 to 127.
        this.d = priority;
    }
    
}
