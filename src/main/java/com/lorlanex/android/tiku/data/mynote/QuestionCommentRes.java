/*
 * Response for a note's comment list, holding the comments in data as a list of QuestionComment
 * that callers should null-check.
 */
package com.lorlanex.android.tiku.data.mynote;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.model.QuestionComment;

import java.util.List;

/**
 * 笔记评论列表响应实体类
 */
public class QuestionCommentRes extends BaseRes {
    private List<QuestionComment> data;

    public List<QuestionComment> getData() {
        return data;
    }

    public void setData(List<QuestionComment> data) {
        this.data = data;
    }
}
