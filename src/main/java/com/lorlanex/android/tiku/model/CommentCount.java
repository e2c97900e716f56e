package com.lorlanex.android.tiku.model;

public class CommentCount {

    /**
     * uid	用户id
     * num	评论数量
     */
    public long uid;
    /**
     * Number of comments the user has posted.
     */
    public int num;
}
