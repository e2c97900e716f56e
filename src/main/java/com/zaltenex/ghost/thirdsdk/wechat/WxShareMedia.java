package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * Content of a WeChat share; getType tells which subclass it is.
 */
public abstract class WxShareMedia {

    public enum Type {
        Web,
        Image,
        MiniProgram
    }

    /**
     * Callers switch on this before casting to WxShareMediaWeb, WxShareMediaImage or
     * WxShareMediaMiniProgram.
     */
    public abstract Type getType();
}
