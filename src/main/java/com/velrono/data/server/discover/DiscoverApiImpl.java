/*
 * Builds the discover-feed network calls, one per endpoint. Each public method except
 * loadHomeDiscoverFollowList returns a cold RxJava 1 Observable. On every subscription it builds a
 * URL, starts from the Hashtable returned by getHeaders, adds its own request fields and posts
 * them through httpClient. It then emits the parsed response once and completes, or passes any
 * exception to onError. Article, author and feed endpoints get their URL from sign (kjApiBaseUrl),
 * while comment and attention-news endpoints use buildGoodsUrl (japiBaseUrl). putParam drops null
 * values, whereas direct Hashtable.put calls throw on them.
 */
package com.velrono.data.server.discover;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.DataConstant;
import com.velrono.data.server.AbsBaseApi;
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
import com.zaltenex.android.hqdns.IHqHttp;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

/**
 * Declares neither httpClient nor getHeaders, yet every request below posts through httpClient and
 * starts from getHeaders(). The constructor only forwards the client and app identifiers to
 * AbsBaseApi.
 */
public class DiscoverApiImpl extends AbsBaseApi implements IDiscoverApi {

    public static final int TYPE_ARTICLE = 1;
    /**
     * Values sent in the state field: 1 turns a follow or like on and 0 turns it off. Each
     * follow/unfollow pair and each like/cancel pair posts the same fields apart from this value.
     */
    public static final int STATE_ENABLED = 1;
    public static final int STATE_DISABLED = 0;

    public DiscoverApiImpl(IHqHttp httpClient, String appId, String appVersion) {
        super(httpClient, appId, appVersion);
    }

    // Prefixes the path with the main API base URL.
    @Override
    public String sign(@NonNull String path) {
        // No separator is inserted, so the URL is exactly the base followed by path, for example
        // the base plus "/mobile/v2/article/detail".
        return DataConstant.kjApiBaseUrl + path;
    }

    /**
     * Same concatenation as sign but on the japiBaseUrl base; the comment and attention-news
     * endpoints under /goodsController use it.
     */
    public String buildGoodsUrl(@NonNull String path) {
        return DataConstant.japiBaseUrl + path;
    }

    @Override
    public Observable<ArticleCommentListResponse> getArticleCommentList(final long id, final int from, final int rows, final String token) {
        // Nothing is sent when this method is called. The request runs on whatever thread
        // subscribes, and it runs again on each subscription, so two subscribers cause two posts.
        return Observable.create(new Observable.OnSubscribe<ArticleCommentListResponse>() {
            @Override
            public void call(Subscriber<? super ArticleCommentListResponse> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/comment_list");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "article_id", id);
                    putParam(parameter, "from", from);
                    putParam(parameter, "rows", rows);
                    // A null or empty token leaves the field out entirely, so the comment list is
                    // requested without a token field.
                    if (!TextUtils.isEmpty(token)) {
                        putParam(parameter, "zaltenex_token", token);
                    }

                    // The result of post is emitted only if it returns. Any exception, whether
                    // from building parameters or from post, skips onNext and onCompleted and goes
                    // to onError.
                    subscriber.onNext(httpClient.post(queryUrl, parameter, ArticleCommentListResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<ArticleDetailResponse> getArticleDetail(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<ArticleDetailResponse>() {
            @Override
            public void call(Subscriber<? super ArticleDetailResponse> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/detail");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "article_id", id);
                    // Unlike the list calls, the token is not checked with isEmpty. putParam drops
                    // it only when null, so an empty string is still sent as an empty value.
                    putParam(parameter, "zaltenex_token", token);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, ArticleDetailResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<HomeDiscoverArticleResponse> getSquareArticles(final int from,
                                                                     final int rows,
                                                                     final long lastId,
                                                                     final int direction,
                                                                     final String token) {
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverArticleResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverArticleResponse> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/square");
                    Hashtable<String, String> parameter = getHeaders();
                    // Hashtable.put throws NullPointerException on a null value. That is why
                    // token is guarded below. Numeric values go through String.valueOf and can
                    // never be null.
                    parameter.put("from", String.valueOf(from));
                    parameter.put("rows", String.valueOf(rows));
                    // systime is sent only for a positive lastId. For example, lastId 0 posts just
                    // from, rows, direction and, if present, the token.
                    if (lastId > 0) {
                        parameter.put("systime", String.valueOf(lastId));
                    }
                    parameter.put("direction", String.valueOf(direction));

                    if (!TextUtils.isEmpty(token)) {
                        parameter.put("zaltenex_token", token);
                    }

                    subscriber.onNext(httpClient.post(queryUrl, parameter, HomeDiscoverArticleResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<HomeDiscoverArticleResponse> getHomeDiscoverArticlePage(final String intendId,
                                                                              final String token,
                                                                              final int from,
                                                                              final int rows,
                                                                              final long lastId) {
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverArticleResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverArticleResponse> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/recommend_list");
                    Hashtable<String, String> parameter = getHeaders();
                    // A null intendId makes Hashtable.put throw here. That exception is caught below
                    // and reaches the subscriber as onError, so no request is sent.
                    parameter.put("intend_id", intendId);
                    // Fixed direction 1 pairs with from/rows paging, whereas
                    // getHomeDiscoverArticles posts direction 0 with systime on the same endpoint.
                    parameter.put("direction", String.valueOf(1));
                    parameter.put("from", String.valueOf(from));
                    parameter.put("rows", String.valueOf(rows));

                    if (!TextUtils.isEmpty(token)) {
                        parameter.put("zaltenex_token", token);
                    }

                    subscriber.onNext(httpClient.post(queryUrl, parameter, HomeDiscoverArticleResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<HomeDiscoverArticleResponse> getHomeDiscoverArticles(final String intendId,
                                                                           final String token,
                                                                           final long lastId) {
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverArticleResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverArticleResponse> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/recommend_list");
                    Hashtable<String, String> parameter = getHeaders();
                    parameter.put("intend_id", intendId);
                    // Same recommend_list endpoint, but systime is always set from lastId with no
                    // positive check, so lastId 0 still sends systime=0.
                    parameter.put("direction", String.valueOf(0));
                    parameter.put("systime", String.valueOf(lastId));

                    if (!TextUtils.isEmpty(token)) {
                        parameter.put("zaltenex_token", token);
                    }

                    subscriber.onNext(httpClient.post(queryUrl, parameter, HomeDiscoverArticleResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<HomeDiscoverArticleResponse> getTopicArticles(final String intendId,
                                                                    final String token) {
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverArticleResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverArticleResponse> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/recommend_list");
                    Hashtable<String, String> parameter = getHeaders();
                    parameter.put("intend_id", intendId);
                    // is_stick=1, with no paging, direction or systime fields, is what
                    // distinguishes this recommend_list request from the two feed variants above.
                    parameter.put("is_stick", String.valueOf(1));

                    if (!TextUtils.isEmpty(token)) {
                        parameter.put("zaltenex_token", token);
                    }

                    subscriber.onNext(httpClient.post(queryUrl, parameter, HomeDiscoverArticleResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<HomeDiscoverFollowListResponse> getHomeDiscoverFollowList(final String intendId,
                                                                                final String token,
                                                                                final int from,
                                                                                final int rows) {
        return Observable.create(new Observable.OnSubscribe<HomeDiscoverFollowListResponse>() {
            @Override
            public void call(Subscriber<? super HomeDiscoverFollowListResponse> subscriber) {
                try {
                    // Wraps the blocking loader, so the same request can run either synchronously
                    // or as an Observable with failures routed to onError.
                    subscriber.onNext(loadHomeDiscoverFollowList(intendId, token, from, rows));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public HomeDiscoverFollowListResponse loadHomeDiscoverFollowList(String intendId, String token, int from, int rows) throws Exception {
        String queryUrl = sign("/mobile/v2/article/attention_list");
        Hashtable<String, String> parameter = getHeaders();
        parameter.put("intend_id", intendId);
        parameter.put("zaltenex_token", token);
        parameter.put("from", String.valueOf(from));
        parameter.put("rows", String.valueOf(rows));

        return httpClient.post(queryUrl, parameter, HomeDiscoverFollowListResponse.class);
    }

    @Override
    public Observable<BaseRes> followAuthor(final String token,
                                            final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/follow");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "author_id", id);
                    // putParam skips a null token, so the follow is posted without one rather than
                    // failing.
                    putParam(parameter, "zaltenex_token", token);
                    // Same endpoint and fields as unfollowAuthor; only the state value differs (1
                    // here, 0 there).
                    putParam(parameter, "state", STATE_ENABLED);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, BaseRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseRes> cancelLikeArticle(final String token, final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    // Sends article_id with state 0 and no type field. The two comment-like calls
                    // use the same points endpoint with type 2 added.
                    String queryUrl = sign("/mobile/v2/article/points");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "article_id", id);
                    putParam(parameter, "zaltenex_token", token);
                    putParam(parameter, "state", STATE_DISABLED);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, BaseRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseRes> unfollowAuthor(final String token,
                                              final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/follow");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "author_id", id);
                    putParam(parameter, "zaltenex_token", token);
                    putParam(parameter, "state", STATE_DISABLED);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, BaseRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseRes> followArticleAuthor(final String token,
                                                   final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    // Posts exactly the fields followAuthor posts, so both calls produce identical
                    // requests.
                    String queryUrl = sign("/mobile/v2/article/follow");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "author_id", id);
                    putParam(parameter, "zaltenex_token", token);
                    putParam(parameter, "state", STATE_ENABLED);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, BaseRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseRes> likeComment(final String token,
                                           final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/points");
                    Hashtable<String, String> parameter = getHeaders();
                    // The comment id travels under the article_id key. The type 2 field is what
                    // separates a comment like from an article like on the shared points endpoint.
                    putParam(parameter, "article_id", id);
                    putParam(parameter, "zaltenex_token", token);
                    putParam(parameter, "state", STATE_ENABLED);
                    putParam(parameter, "type", 2);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, BaseRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseRes> cancelLikeComment(final String token,
                                                 final long id) {
        return Observable.create(new Observable.OnSubscribe<BaseRes>() {
            @Override
            public void call(Subscriber<? super BaseRes> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/points");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "article_id", id);
                    putParam(parameter, "zaltenex_token", token);
                    putParam(parameter, "state", STATE_DISABLED);
                    // Differs from likeComment only in state 0, which reverses the like on the
                    // same points endpoint.
                    putParam(parameter, "type", 2);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, BaseRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<ArticleAuthorInfoResponse> getAuthorInfo(final String token,
                                                               final long id) {
        return Observable.create(new Observable.OnSubscribe<ArticleAuthorInfoResponse>() {
            @Override
            public void call(Subscriber<? super ArticleAuthorInfoResponse> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/author");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "author_id", id);
                    // The token is optional here: null or empty omits it, and the author info is
                    // still requested.
                    if (!TextUtils.isEmpty(token)) {
                        putParam(parameter, "zaltenex_token", token);
                    }

                    subscriber.onNext(httpClient.post(queryUrl, parameter, ArticleAuthorInfoResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<AuthorCommentListResponse> getAuthorCommentList(final long id,
                                                                      final int from,
                                                                      final int rows) {
        return Observable.create(new Observable.OnSubscribe<AuthorCommentListResponse>() {
            @Override
            public void call(Subscriber<? super AuthorCommentListResponse> subscriber) {
                try {
                    // Uses the teacherId key and a /teacher path rather than author_id, while
                    // still building the URL with sign.
                    String queryUrl = sign("/teacher/comment/teacherCommentList");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "teacherId", id);
                    putParam(parameter, "from", from);
                    putParam(parameter, "rows", rows);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, AuthorCommentListResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<AriticleAuthorArticleListResponse> getAuthorArticleList(final long id,
                                                                              final int from,
                                                                              final int rows,
                                                                              final String token) {
        return Observable.create(new Observable.OnSubscribe<AriticleAuthorArticleListResponse>() {
            @Override
            public void call(Subscriber<? super AriticleAuthorArticleListResponse> subscriber) {
                try {
                    String queryUrl = sign("/mobile/v2/article/published");
                    Hashtable<String, String> parameter = getHeaders();
                    // Hashtable keeps no insertion order, so adding the token first does not
                    // change the request.
                    if (!TextUtils.isEmpty(token)) {
                        putParam(parameter, "zaltenex_token", token);
                    }
                    putParam(parameter, "author_id", id);
                    putParam(parameter, "from", from);
                    putParam(parameter, "rows", rows);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, AriticleAuthorArticleListResponse.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<ArticleAuthorGoodsRes> getAuthorGoods(final long id, final int from, final int rows) {
        return Observable.create(new Observable.OnSubscribe<ArticleAuthorGoodsRes>() {
            @Override
            public void call(Subscriber<? super ArticleAuthorGoodsRes> subscriber) {
                try {
                    // Built with sign, so this goods path goes to the kjApiBaseUrl base like the
                    // article endpoints, not through buildGoodsUrl.
                    String queryUrl = sign("/web/goods/getCourseJson");
                    Hashtable<String, String> parameter = getHeaders();
                    putParam(parameter, "teacherId", id);
                    putParam(parameter, "from", from);
                    putParam(parameter, "rows", rows);
                    // terminalType is a fixed literal, sent on every call regardless of the
                    // arguments.
                    putParam(parameter, "terminalType", "terminal_app_android");

                    subscriber.onNext(httpClient.post(queryUrl, parameter, ArticleAuthorGoodsRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<AddCommentRes> addComment(final String userId, final long id, final String comment) {
        return Observable.create(new Observable.OnSubscribe<AddCommentRes>() {
            @Override
            public void call(Subscriber<? super AddCommentRes> subscriber) {
                try {
                    // Same addComment endpoint as addCommentReply; type "1" here versus "2" there
                    // is the only difference in the posted fields.
                    String queryUrl = buildGoodsUrl("/goodsController/addComment");
                    Hashtable<String, String> parameter = getHeaders();
                    // id + "" yields the decimal text, so 42 becomes "42". content and passport go
                    // through Hashtable.put directly, so a null comment or userId throws and the
                    // subscriber gets onError.
                    parameter.put("commentId", id + "");
                    parameter.put("content", comment);
                    parameter.put("passport", userId);
                    parameter.put("type", "1");

                    subscriber.onNext(httpClient.post(queryUrl, parameter, AddCommentRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<AddCommentRes> addCommentReply(final String userId, final long id, final String comment) {
        return Observable.create(new Observable.OnSubscribe<AddCommentRes>() {
            @Override
            public void call(Subscriber<? super AddCommentRes> subscriber) {
                try {
                    String queryUrl = buildGoodsUrl("/goodsController/addComment");
                    Hashtable<String, String> parameter = getHeaders();
                    parameter.put("commentId", id + "");
                    parameter.put("content", comment);
                    parameter.put("passport", userId);
                    parameter.put("type", "2");

                    subscriber.onNext(httpClient.post(queryUrl, parameter, AddCommentRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<CommentDetailRes> getCommentDetail(final String userId, final long id, final int page, final int size) {
        return Observable.create(new Observable.OnSubscribe<CommentDetailRes>() {
            @Override
            public void call(Subscriber<? super CommentDetailRes> subscriber) {
                try {
                    // pageNo and pageSize are sent exactly as given, with no range check, so 0 or
                    // negative values reach the server unchanged.
                    String queryUrl = buildGoodsUrl("/goodsController/getCommentDetail");
                    Hashtable<String, String> parameter = getHeaders();
                    parameter.put("commentId", id + "");
                    parameter.put("pageNo", page + "");
                    parameter.put("pageSize", size + "");
                    parameter.put("passport", userId);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, CommentDetailRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<DiscoverAttentionNewRes> getAttentionNew(final long uid, final String token) {
        return Observable.create(new Observable.OnSubscribe<DiscoverAttentionNewRes>() {
            @Override
            public void call(Subscriber<? super DiscoverAttentionNewRes> subscriber) {
                try {
                    String queryUrl = buildGoodsUrl("/goodsController/attentionHasNew");
                    Hashtable<String, String> parameter = getHeaders();
                    parameter.put("uid", String.valueOf(uid));
                    // The token is put directly, so a null token throws NullPointerException and
                    // reaches onError, unlike the putParam calls that would drop it.
                    parameter.put("zaltenex_token", token);

                    subscriber.onNext(httpClient.post(queryUrl, parameter, DiscoverAttentionNewRes.class));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Helper for optional fields: a null value leaves the key absent instead of letting
     * Hashtable.put throw. Anything else is stored via String.valueOf, so a long 7 becomes "7" and
     * an empty string stays empty. Primitive arguments arrive boxed and are never null.
     */
    private void putParam(Hashtable<String, String> parameter, String key, Object value) {
        if (value == null) {
            return;
        }
        parameter.put(key, String.valueOf(value));
    }

}
