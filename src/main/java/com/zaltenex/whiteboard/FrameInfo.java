package com.zaltenex.whiteboard;

/**
 * Plain data holder whose fields are set directly.
 */
public class FrameInfo {
    public boolean isKeyFrame;
    public boolean isVisible;
    public int height;
    public int width;
    public int timestamp;
    public String format;
    public String url;
}
