/*
 * Base holder for a message payload: a content type fixed by each subclass constructor, a load
 * status, and duration and size values that stay 0 until their setters are called.
 */
package com.zaltenex.im.content;

public class Content {
    private ContentType type;
    private ContentStatus status;
    private long duration;
    private long size;

    public Content(ContentType type) {
        this.type = type;
        // New content starts as LOAD_FAIL; the message parser replaces it with the real status
        // right after construction.
        this.status = ContentStatus.LOAD_FAIL;
    }

    public void setType(ContentType type) {
        this.type = type;
    }

    public long getDuration() {
        return duration;
    }

    public ContentStatus getStatus() {
        return status;
    }

    public ContentType getType() {
        return type;
    }

    public void setStatus(ContentStatus status) {
        this.status = status;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

}
