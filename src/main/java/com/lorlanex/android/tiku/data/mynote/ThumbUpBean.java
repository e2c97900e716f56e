package com.lorlanex.android.tiku.data.mynote;

/**
 * 点赞（或取消点赞）的结果
 */
public class ThumbUpBean {
    /**
     * There are no setters here. Check that status is 0 before using thumbUpNum.
     */
    private long commentId;
    private int thumbUpNum; // 点赞后的总数
    private int status; // 0成功
    private String msg;

    public long getCommentId() {
        return commentId;
    }

    public int getThumbUpNum() {
        return thumbUpNum;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
