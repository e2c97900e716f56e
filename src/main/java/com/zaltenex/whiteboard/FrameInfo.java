/*
 * A plain data holder describing one whiteboard frame, with public fields.
 */
package com.zaltenex.whiteboard;

public class FrameInfo {
    public String frameId;
    public boolean isMyFrame;
    public boolean isBlankFrame;
    public int pageNumber;
    public int type;
    public int state;
    public String thumbImagePath;
}
