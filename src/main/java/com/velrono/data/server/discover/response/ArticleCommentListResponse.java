/*
 * Response for a comment list: the public data object holds the ArticleComment items in its public
 * list field.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.ArticleComment;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ArticleCommentListResponse extends BaseRes {
    public ArticleCommentData data;

    public class ArticleCommentData{
        public List<ArticleComment> list;
    }
}
