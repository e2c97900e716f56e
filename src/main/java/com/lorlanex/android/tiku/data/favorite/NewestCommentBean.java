/*
 * Describes one favorited item: its favorite id, creation time and item type, the ids that link it
 * to a source and an item, and the question content and chapter name. The type has plain getters
 * and setters, and no field is derived from another.
 */
package com.lorlanex.android.tiku.data.favorite;

import com.lorlanex.android.tiku.model.Question;

/**
 * 最新收藏的问答
 */
public class NewestCommentBean {

    /**
     * 收藏id
     */
    private long id;
    /**
     * 创建时间
     */
    private long createDate;
    /**
     * 收藏类型：1.收藏讲义 2.收藏试题 3.收藏章节 4.收藏提问
     */
    private int itemType;
    /**
     * 来源id：如果是收藏试题，该id是课程id
     */
    private int sourceId;
    /**
     * 收藏id：如果是收藏试题，该id是试题id
     */
    private int itemId;

    private int sourceType;

    private long uid;

    /**
     * 试题内容
     */
    private Question question;

    /**
     * 章节名称
     */
    private String chapterName;

    public String getChapterName() {
        return chapterName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public long getId() {
        return id;
    }

    /**
     * itemId is an int while id is a long, and for itemType 2 this holds the question id, as the
     * field comment states.
     */
    public int getItemId() {
        return itemId;
    }

    public int getItemType() {
        return itemType;
    }

    /**
     * Returns null unless setQuestion ran or deserialization filled the field, so callers should
     * check before reading its content.
     */
    public Question getQuestion() {
        return question;
    }

    /**
     * For itemType 2 this holds the course id rather than the question id, which is in getItemId.
     */
    public int getSourceId() {
        return sourceId;
    }

    public int getSourceType() {
        return sourceType;
    }

    public long getUid() {
        return uid;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
