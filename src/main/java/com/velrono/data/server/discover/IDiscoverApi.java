/*
 * Declares the discover feature's server calls for articles, comments, authors, follows and likes.
 * Each returns an rx Observable of a response type, except loadHomeDiscoverFollowList, which
 * returns its response directly and may throw. Most calls take a token string. List calls page
 * with a from and rows pair, while getCommentDetail uses page and size and the home article calls
 * also pass lastArticleId. Callers subscribe to the Observable to receive the response type named
 * in each signature.
 */
package com.velrono.data.server.discover;

import com.velrono.data.server.discover.response.AddCommentRes;
import com.velrono.data.server.discover.response.AriticleAuthorArticleListResponse;
import com.velrono.data.server.discover.response.ArticleAuthorGoodsRes;
import com.velrono.data.server.discover.response.ArticleAuthorInfoResponse;
import com.velrono.data.server.discover.response.ArticleCommentListResponse;
import com.velrono.data.server.discover.response.ArticleDetailResponse;
import com.velrono.data.server.discover.response.AuthorCommentListResponse;
import com.velrono.data.server.discover.response.CommentDetailRes;
import com.velrono.data.server.discover.response.DiscoverAttentionNewRes;
import com.velrono.data.server.discover.response.HomeDiscoverArticleResponse;
import com.velrono.data.server.discover.response.HomeDiscoverFollowListResponse;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IDiscoverApi {
    /**
     * Pages replies with page and size, unlike the from and rows offsets taken by the other list
     * calls.
     */
    Observable<CommentDetailRes> getCommentDetail(String token, long commentId, int page, int size);

    Observable<AriticleAuthorArticleListResponse> getAuthorArticleList(long authorId, int from, int rows, String token);

    Observable<AuthorCommentListResponse> getAuthorCommentList(long authorId, int from, int rows);

    Observable<HomeDiscoverArticleResponse> getHomeDiscoverArticles(String intendId, String token, long lastArticleId);

    /**
     * Paged variant of getHomeDiscoverArticles: adds from and rows alongside lastArticleId.
     */
    Observable<HomeDiscoverArticleResponse> getHomeDiscoverArticlePage(String intendId, String token, int from, int rows, long lastArticleId);

    Observable<HomeDiscoverFollowListResponse> getHomeDiscoverFollowList(String intendId, String token, int from, int rows);

    /**
     * Takes the same arguments as getHomeDiscoverFollowList but hands back the response itself
     * instead of an Observable, so failures surface as a thrown Exception rather than an
     * Observable error.
     */
    HomeDiscoverFollowListResponse loadHomeDiscoverFollowList(String intendId, String token, int from, int rows) throws Exception;

    Observable<ArticleAuthorInfoResponse> getAuthorInfo(String token, long authorId);

    Observable<ArticleAuthorGoodsRes> getAuthorGoods(long authorId, int from, int rows);

    Observable<ArticleDetailResponse> getArticleDetail(String token, long id);

    Observable<ArticleCommentListResponse> getArticleCommentList(long articleId, int from, int rows, String token);

    Observable<AddCommentRes> addComment(String token, long articleId, String content);

    /**
     * Takes the same token, articleId and content arguments as addComment and yields the same
     * AddCommentRes type.
     */
    Observable<AddCommentRes> addCommentReply(String token, long articleId, String content);

    /**
     * from and rows are sent as query parameters; lastArticleId, direction and token carry no
     * annotation.
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getSquareArticles(@Query("from") int from, @Query("rows") int rows, long lastArticleId, int direction, String token);

    Observable<BaseRes> followAuthor(String token, long authorId);

    /**
     * followAuthor and unfollowAuthor share the token and authorId arguments; followArticleAuthor
     * below has the same signature as followAuthor.
     */
    Observable<BaseRes> unfollowAuthor(String token, long authorId);

    Observable<DiscoverAttentionNewRes> getAttentionNew(long uid, String token);

    Observable<BaseRes> cancelLikeArticle(String token, long id);

    Observable<HomeDiscoverArticleResponse> getTopicArticles(String intendId, String token);

    Observable<BaseRes> followArticleAuthor(String token, long authorId);

    /**
     * Pairs with cancelLikeComment below; both take a token and commentId and return a BaseRes.
     */
    Observable<BaseRes> likeComment(String token, long commentId);

    Observable<BaseRes> cancelLikeComment(String token, long commentId);

}
