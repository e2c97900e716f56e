/*
 * Pairs a nullable Long id with a primitive chapterId. The no-argument and one-argument
 * constructors leave chapterId at 0, which cannot be told apart from a real chapter 0.
 */
package com.lorlanex.android.tiku.storage.bean;

public class boxId {
    private Long id;
    private long chapterId;
    public boxId(Long id, long chapterId) {
        this.id = id;
        this.chapterId = chapterId;
    }
    public boxId() {
    }
    public boxId(Long id) {
        this.id = id;
    }
    public long getChapterId() {
        return this.chapterId;
    }
    public Long getId() {
        return this.id;
    }
    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }
    public void setId(Long id) {
        this.id = id;
    }
}
