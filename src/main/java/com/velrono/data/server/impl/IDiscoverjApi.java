/*
 * Retrofit declarations for the discover content service and delivery tracking: each method maps
 * to one GET or POST path and returns an RxJava 1 Observable that issues the request when
 * subscribed. Most calls identify the user with a zaltenex_token parameter, while the two delivery
 * calls send it under the name passport. Paged calls take start or from and rows values, sent as
 * the from and rows query parameters. Form-encoded POSTs send their arguments as form fields, the
 * other calls as query parameters, and postExposure alone also uses a request body.
 */
package com.velrono.data.server.impl;

import com.velrono.data.DataConstant;
import com.velrono.data.server.discover.response.DiscoverAttentionTopicListRes;
import com.velrono.data.server.discover.response.DiscoverAttentionUserListRes;
import com.velrono.data.server.discover.response.DiscoverFansListRes;
import com.velrono.data.server.discover.response.DiscoverReportListRes;
import com.velrono.data.server.discover.response.DiscoverSearchRes;
import com.velrono.data.server.discover.response.DiscoverTopicListRes;
import com.velrono.data.server.discover.response.LogisticsDetailRes;
import com.velrono.data.server.discover.response.LogisticsListRes;
import com.velrono.data.server.discover.response.TopicDetailRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.LongRes;
import com.velrono.data.server.response.NewBannerListRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Within this interface getMultipleAds declares its path without a leading slash, so Retrofit
 * resolves it against the base URL's path rather than the host root, unlike every other method
 * here. In getLogisticsList the boxed buyOrderId may be null, and Retrofit leaves a null query
 * value out of the URL entirely.
 */
public interface IDiscoverjApi {
    /**
     * Interface fields are implicitly public static final, so this holds the value of
     * DataConstant.japiBaseUrl and cannot be reassigned.
     */
    String baseUrl = DataConstant.japiBaseUrl;

    /**
     * 获取顶部话题
     */
    @GET("/content/topTopicList")
    Observable<DiscoverTopicListRes> getTopTopics(@Query("zaltenex_token") String passport);

    /**
     * 获取最近访问话题列表
     */
    @GET("/content/lastTopicList")
    Observable<DiscoverTopicListRes> getLastTopics(@Query("zaltenex_token") String passport);

    /**
     * 获取配置标签列表
     */
    @GET("/content/searchTopic")
    Observable<DiscoverTopicListRes> searchTopics(@Query("isRecommend") int isRecommend, @Query("secondCategory") String secondCategory);

    /**
     * Same path as searchTopics, but sends the token, a name filter and paging values instead of
     * the recommend flag and category; the start argument goes out under the query name from, so
     * results are fetched one slice at a time.
     */
    @GET("/content/searchTopic")
    Observable<DiscoverTopicListRes> searchTopicsByName(@Query("zaltenex_token") String passport,
                                                        @Query("name") String name,
                                                        @Query("from") int start,
                                                        @Query("rows") int rows);

    /**
     * 获取话题详情
     */
    @GET("/content/topicDetail")
    Observable<TopicDetailRes> getTopicDetail(@Query("zaltenex_token") String passport, @Query("id") long topicId);


    /**
     * 用户被关注列表
     */
    @GET("/content/fansList")
    Observable<DiscoverFansListRes> getFansList(@Query("zaltenex_token") String passport,
                                                @Query("authorId") long authorId,
                                                @Query("from") int start,
                                                @Query("rows") int rows);

    /**
     * 用户关注列表
     */
    @GET("/content/attentionList")
    Observable<DiscoverAttentionUserListRes> getAttentionUsers(@Query("zaltenex_token") String passport,
                                                               @Query("authorId") long authorId,
                                                               @Query("from") int start,
                                                               @Query("rows") int rows);

    /**
     * 关注话题列表
     */
    @GET("/content/attentionTopicList")
    Observable<DiscoverAttentionTopicListRes> getAttentionTopics(@Query("zaltenex_token") String passport,
                                                                 @Query("authorId") long authorId,
                                                                 @Query("from") int start,
                                                                 @Query("rows") int rows);

    /**
     * 最近关注者列表
     */
    @GET("/content/lastUserList")
    Observable<DiscoverAttentionUserListRes> getLastUserList(@Query("zaltenex_token") String passport);


    /**
     * Form-encoded POST: the token and contentJson travel as form fields, and contentJson is sent
     * as a plain string, so the caller supplies the content already serialized; the reply is read
     * as a LongRes.
     */
    @FormUrlEncoded
    @POST("/content/v1/postContent")
    Observable<LongRes> postContent(@Field("zaltenex_token") String token, @Field("contentJson") String contentJson);

    /**
     * Form-encoded POST; topicId and status both go out as long form fields beside the token, and
     * only the BaseRes fields come back.
     */
    @FormUrlEncoded
    @POST("/content/attentionTopic")
    Observable<BaseRes> setTopicAttention(@Field("zaltenex_token") String passport,
                                          @Field("id") long topicId,
                                          @Field("status") long status);

    /**
     * Not form-encoded: the token and type go in the query string, while the ids array is written
     * as the request body by whichever converter the Retrofit client is built with.
     */
    @POST("/content/exposure")
    Observable<BaseRes> postExposure(@Query("zaltenex_token") String zaltenex_token,
                                     @Body Long[] ids,
                                     @Query("type") int type);

    /**
     * A GET carrying the article id and token as query parameters; the reply is read only as a
     * BaseRes, so any extra share data in it is not mapped here.
     */
    @GET("/content/share")
    Observable<BaseRes> getShareInfo(@Query("articleId") long articleId,
                                     @Query("zaltenex_token") String zaltenex_token);

    /**
     * 搜索文章
     */
    @GET("/content/search")
    Observable<DiscoverSearchRes> searchContent(@Query("name") String name,
                                                @Query("typeList") String typeList,
                                                @Query("from") int start,
                                                @Query("rows") int rows);

    /**
     * 搜索用户
     */
    @GET("/content/searchUser")
    Observable<DiscoverAttentionUserListRes> searchUsers(@Query("zaltenex_token") String passport,
                                                         @Query("name") String name,
                                                         @Query("from") int start,
                                                         @Query("rows") int rows);

    /**
     * 搜索推荐
     */
    @GET("/content/hotSearchKeyword")
    Observable<SearchHotKeywordRes> getHotSearchKeywords(@Query("typeList") String typeList);

    /**
     * 获取banner/图片
     */
    @GET("content/ad/getMultipleAd")
    Observable<NewBannerListRes> getMultipleAds(@Query("secondCategoryId") String secondCategoryId,
                                                @Query("zaltenex_token") String passport,
                                                @Query("adTypeList") String adTypeList,
                                                @Query("from") int start,
                                                @Query("rows") int rows);

    /**
     * 发布举报
     */
    @FormUrlEncoded
    @POST("/content/insertContentTipsOffs")
    Observable<BaseRes> insertReport(@Field("zaltenex_token") String passport,
                                     @Field("articleId") long articleId,
                                     @Field("content") String tipsOffs,
                                     @Field("tipsType") int tipsType);

    /**
     * 举报列表
     */
    @GET("/content/findContentTipsOffs")
    Observable<DiscoverReportListRes> findReports(@Query("articleId") long articleId, @Query("zaltenex_token") String zaltenex_token);

    /**
     * 删除文章
     */
    @FormUrlEncoded
    @POST("/content/delete")
    Observable<BooleanRes> deleteContent(@Field("zaltenex_token") String passport, @Field("id") long id);

    /**
     * 是否可以发布文章
     */
    @GET("/content/canPush")
    Observable<BooleanRes> canPush(@Query("zaltenex_token") String passport);

    /**
     * 物流列表
     */
    @GET("/delivery/sys/userBuyDelivery/queryList")
    Observable<LogisticsListRes> getLogisticsList(@Query("passport") String passport,
                                                  @Query("buyOrderId") Long buyOrderId,
                                                  @Query("from") int from,
                                                  @Query("rows") int rows);

    /**
     * 快递100对接
     */
    @GET("/delivery/100/buyOrderDeliveryNo100/queryList")
    Observable<LogisticsDetailRes> getLogisticsDetail(@Query("passport") String passport,
                                                      @Query("deliveryNo") String deliveryNo);
}
