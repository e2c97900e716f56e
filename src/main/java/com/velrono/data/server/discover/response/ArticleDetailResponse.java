/*
 * Response that carries a single ArticleInfo in the public data field.
 */
package com.velrono.data.server.discover.response;

import com.velrono.data.server.discover.entity.ArticleInfo;
import com.lorlanex.android.platform.server.BaseRes;

public class ArticleDetailResponse extends BaseRes {

    public ArticleInfo data;
}
