package com.ibm.mqtt;

import java.nio.channels.SocketChannel;

/**
 * A change the selector thread of PushNioClient applies on its next pass: the channel a, the
 * kind of change b (1 register, 2 interest ops, 3 connect a context, 4 disconnect all, 5
 * disconnect a context, 7 subscribe, 8 unsubscribe), the interest ops c and the context d.
 */
public class IOChangeRequest {
    public SocketChannel a;
    public int b;
    public int c;
    public MqttContext d;

    /**
     * Stored into a, b, c and d in that order, with nothing validated. An unknown type reaches the
     * selector thread as is.
     */
    public IOChangeRequest(SocketChannel channel, int type, int ops, MqttContext context) {
        this.a = channel;
        this.b = type;
        this.c = ops;
        this.d = context;
    }
}
