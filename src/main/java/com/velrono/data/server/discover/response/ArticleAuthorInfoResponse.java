/*
 * Response that carries one ArticleAuthor object in its public data field, which callers read
 * directly.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.ArticleAuthor;
import com.lorlanex.android.platform.server.BaseRes;

public class ArticleAuthorInfoResponse extends BaseRes {
    public ArticleAuthor data;
}
