/*
 * Response carrying a list of Article entries in its data field.
 */
package com.velrono.data.server.response;

import com.velrono.data.server.entity.Article;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

public class ArticleRes extends BaseRes {

    public List<Article> data;

}
