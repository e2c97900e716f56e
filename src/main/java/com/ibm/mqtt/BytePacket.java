package com.ibm.mqtt;

import java.nio.ByteBuffer;

public class BytePacket
{
    public ByteBuffer a = null;
    /**
     * Defaults are overwritten by the constructor; only d, e and f keep their initial values
     * there.
     */
    public int  b = 60;
    public boolean  c = false;
    public int d = 3;// retry 3 times for default
    public int e = 0;
    public long f = 0;

    public BytePacket(ByteBuffer buffer, int timeoutSeconds, boolean closeOnSend)
    {
        this.a = buffer;
        this.b = timeoutSeconds;
        this.c = closeOnSend;
        
        // Records creation time in epoch milliseconds, so age can be measured against b seconds.
        this.f = System.currentTimeMillis();
    }
}
