/*
 * Holds session values for the push connection: app id, device id, token, SDK and app versions,
 * login time, a status byte, a retry count and a topic list. Setters and getters are plain field
 * accesses; only the topic merge has logic.
 */
package com.ibm.mqtt;

import java.util.ArrayList;

/**
 * MQTT上下文
 *
 */
public class MqttContext
{
    private String a = "";
    private String b = "myDeviceId";
    private String c = "";
    private String d = "1.0.0";
    private String e = "1.0.0";
    
    private long f = 0;
    private byte g = 0;
    private int h = 0;
    private ArrayList<String> i = new ArrayList<String>();
    public void a(String token)
    {
        this.c = token;
    }
    public void b(String sdkVersion)
    {
        this.d = sdkVersion;
    }
    public void c(String appId)
    {
        this.a = appId;
    }
    public void d(String deviceId)
    {
        this.b = deviceId;
    }
    public void e(String version)
    {
        this.e = version;
    }
    public int f()
    {
        return h;
    }
    public String g()
    {
        return e;
    }
    /**
     * Returns a new array, so changing it does not change the stored list.
     */
    public String[] h()
    {
        return this.i.toArray(new String[this.i.size()]);
    }
    
    public long i()
    {
        return f;
    }
    public String a()
    {
        return c;
    }
    public String b()
    {
        return d;
    }
    public String c()
    {
        return a;
    }
    public String d()
    {
        return b;
    }
    public byte e()
    {
        return g;
    }
    public void a(long loginTime)
    {
        this.f = loginTime;
    }
    public void a(byte status)
    {
        this.g = status;
    }
    /**
     * Appends each topic not already present, compared with equals. Duplicates inside the argument
     * are dropped too, because later items are checked against the growing list. E.g. [x] merged
     * with [x, y, y] gives [x, y]. Null entries never match anything, so each one is appended.
     */
    public void a(String[] topics)
    {
        if (null == topics || 0 >= topics.length)
            return;
        
        for (int n = 0; n < topics.length; n++)
        {
            boolean isExist = false;
            for (int m = 0; m < this.i.size(); m++)
            {
                if (null != topics[n] && topics[n].equals(this.i.get(m)))
                {
                    isExist = true;
                    break;
                }
            }
            
            if (! isExist)
                this.i.add(topics[n]);
        }
    }
    
    /**
     * Overloads a(long), a(byte), a(int) and a(String) are different setters picked by argument
     * type; an int argument reaches this retry-count setter.
     */
    public void a(int retryCount)
    {
        this.h = retryCount;
    }

}
