/*
 * Response for a comment list: the public data object holds the AuthorComment items in its public
 * list field.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.AuthorComment;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class AuthorCommentListResponse extends BaseRes {
    public AuthorCommentData data;

    public class AuthorCommentData{
        public List<AuthorComment> list;
    }
}
