/*
 * Pairs a Long id with a primitive chapterId that defaults to 0, and treats two objects as equal
 * by id alone.
 */
package com.lorlanex.android.tiku.storage.bean;

public class knowledgeId {
    private Long id;
    private long chapterId;
    public knowledgeId(Long id, long chapterId) {
        this.id = id;
        this.chapterId = chapterId;
    }
    public knowledgeId() {
    }
    public knowledgeId(Long id) {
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
    /**
     * Casts obj straight to knowledgeId and compares ids with Long.equals, ignoring chapterId: ids
     * of 7 with chapters 1 and 2 are equal. A null obj, or a null id in obj, throws.
     */
    @Override
    public boolean equals(Object obj) {
        return ((knowledgeId)obj).getId().equals(id);
    }
}
