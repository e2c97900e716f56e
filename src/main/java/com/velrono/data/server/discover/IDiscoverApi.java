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

/**
 * Methods return Rx Observables that emit the parsed response; only getSquareArticles carries
 * Retrofit annotations, and its other parameters are unannotated.
 */
public interface IDiscoverApi {
    Observable<CommentDetailRes> getCommentDetail(String token, long commentId, int pageNum, int pageSize);

    Observable<AriticleAuthorArticleListResponse> getAuthorArticleList(long authorId, int pageNum, int pageSize, String order);

    Observable<AuthorCommentListResponse> getAuthorCommentList(long authorId, int pageNum, int pageSize);

    Observable<HomeDiscoverArticleResponse> getHomeDiscoverArticles(String order, String token, long lastArticleId);

    /**
     * Paged variant of getHomeDiscoverArticles: adds pageSize and an int sort alongside
     * lastArticleId.
     */
    Observable<HomeDiscoverArticleResponse> getHomeDiscoverArticlePage(String order, String token, int pageSize, int sort, long lastArticleId);

    Observable<HomeDiscoverFollowListResponse> getHomeDiscoverFollowList(String sort, String token, int pageNum, int pageSize);

    /**
     * Blocking counterpart of getHomeDiscoverFollowList: returns the response directly and
     * propagates failures as an exception instead of through an Observable.
     */
    HomeDiscoverFollowListResponse loadHomeDiscoverFollowList(String sort, String token, int pageNum, int pageSize) throws Exception;

    Observable<ArticleAuthorInfoResponse> getAuthorInfo(String token, long articleId);

    Observable<ArticleAuthorGoodsRes> getAuthorGoods(long authorId, int pageNum, int pageSize);

    Observable<ArticleDetailResponse> getArticleDetail(String token, long id);

    Observable<ArticleCommentListResponse> getArticleCommentList(long articleId, int pageNum, int pageSize, String order);

    Observable<AddCommentRes> addComment(String token, long articleId, String content);

    Observable<AddCommentRes> addCommentReply(String token, long articleId, String content);

    /**
     * from and rows are sent as query parameters; lastArticleId, sortType and key carry no
     * annotation.
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getSquareArticles(@Query("from") int from, @Query("rows") int pageSize, long lastArticleId, int sortType, String key);

    Observable<BaseRes> followAuthor(String token, long authorId);

    Observable<BaseRes> unfollowAuthor(String token, long authorId);

    Observable<DiscoverAttentionNewRes> getAttentionNew(long authorId, String token);

    Observable<BaseRes> cancelLikeArticle(String token, long id);

    Observable<HomeDiscoverArticleResponse> getTopicArticles(String token, String topicName);

    Observable<BaseRes> followArticleAuthor(String token, long authorId);

    Observable<BaseRes> likeComment(String token, long commentId);

    Observable<BaseRes> cancelLikeComment(String token, long commentId);

}
