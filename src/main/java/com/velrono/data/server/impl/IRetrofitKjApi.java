/*
 * Declares the Retrofit request signatures for the kj host: each method names its HTTP verb and
 * path, and the annotations map every argument to a query key or form field. Because each path
 * starts with "/", Retrofit resolves it against the host root rather than appending it to any path
 * in the base URL. Reads use GET with @Query, and the cart writes that use @Field are also marked
 * @FormUrlEncoded so those values travel in a form body. Two methods share
 * /mobile/v2/article/square: one pages by from/rows offsets, the other is anchored at a systime
 * value.
 */
package com.velrono.data.server.impl;

import com.velrono.data.server.discover.response.HomeDiscoverArticleResponse;
import com.velrono.data.server.integration.response.NotifyCreditTaskRes;
import com.velrono.data.server.order.ApplyRes;
import com.velrono.data.server.order.HBFQMoneyDescRes;
import com.velrono.data.server.order.PayMethodListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.NewlyUserAnswerDetailRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.sc.reponse.SCShareFreeCourseRes;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;
import com.lorlanex.android.platform.server.BaseRes;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit endpoints on the kj API host. Most calls pass the session as the zaltenex_token query or
 * form field. Call-returning methods run only when executed, and Observable ones only when
 * subscribed.
 */
public interface IRetrofitKjApi {

    /**
     * Lives under the /wxapp prefix and returns a Call, so the caller picks execute() on a
     * background thread or enqueue(); order_id is sent as a long.
     */
    @GET("/wxapp/v1/train/crmSaleCode")
    Call<CrmSaleCodeRes> getCrmSaleCode(@Query("zaltenex_token") String token, @Query("order_id") long orderId);

    /**
     * The annotation strings, not the Java parameter names, become the query keys, so renaming
     * lesson_id or paragraph_id in Java changes nothing on the wire, but editing "courseId" or
     * "lesson_id" does.
     */
    @GET("/mobile/v2/homework/get_newly_user_answer_detail")
    Call<NewlyUserAnswerDetailRes> getNewlyUserAnswerDetail(@Query("zaltenex_token") String token,
                                                            @Query("courseId")  long courseId,
                                                            @Query("lesson_id")  long lesson_id,
                                                            @Query("paragraph_id")  long paragraph_id);

    /**
     * No zaltenex_token is sent here, only goodsId and cartId; cartId is a long in this call but
     * an int in the cart form calls below.
     */
    @GET("/mobile/v2/cart/getApply")
    Observable<ApplyRes> getApply(@Query("goodsId") int goodsId,
                                  @Query("cartId")long cartId);

    @GET("/mobile/v2/trade/payment")
    Observable<PayMethodListRes> getPayMethods(@Query("zaltenex_token") String token);

    /**
     * money is a double, so Retrofit sends its Java string form: 99.5 becomes "99.5" and 100
     * becomes "100.0". A null payType or stages is left out of the URL, because Retrofit skips
     * null query values.
     */
    @GET("/mobile/v2/trade/hbfqMoneyDesc")
    Observable<HBFQMoneyDescRes> getHbfqMoneyDesc(@Query("zaltenex_token") String token,
                                                  @Query("money")double money,
                                                  @Query("payType")String payType,
                                                  @Query("stages")String stages);

    /**
     * The product id goes out under the snake_case key goods_id, while the cart calls use goodsId.
     */
    @GET("/wxapp/activity/course/gift")
    Observable<SCShareFreeCourseRes> getShareFreeCourse(@Query("zaltenex_token") String token,
                                                        @Query("goods_id") int goodsId);

    //加入购物车
    @FormUrlEncoded
    @POST("/mobile/v2/cart/addPairsToCart")
    Observable<BaseRes> addPairsToCart(@Field("zaltenex_token") String token,
                                       @Field("goodsId") int goodsId,
                                       @Field("parentsId") int parentsId,
                                       @Field("cartId") int cartId);


    @FormUrlEncoded
    @POST("/mobile/v2/cart/delCartDetail")
    Observable<BaseRes> delCartDetail(@Field("zaltenex_token") String token,
                                      @Field("goodsId") int goodsId,
                                      @Field("parentsId") int parentsId,
                                      @Field("cartId") int cartId,
                                      @Field("buyType") int buyType,
                                      @Field("isDelApply") int isDelApply);

    @FormUrlEncoded
    @POST("/mobile/v2/cart/addApplyToCart")
    Observable<BaseRes> addApplyToCart(@Field("zaltenex_token") String token,
                                       @Field("parentsCartId") int parentsCartId,
                                       @Field("parentsGoodsId") int parentsGoodsId,
                                       @Field("goodsId") int goodsId,
                                       @Field("username") String username,
                                       @Field("telephone") String telephone,
                                       @Field("email") String email,
                                       @Field("price") String price,
                                       @Field("province") String province,
                                       @Field("city") String city,
                                       @Field("examdate") String examdate,
                                       @Field("provinceId") int provinceId,
                                       @Field("cityId") int cityId,
                                       @Field("examdateId") int examdateId,
                                       @Field("isEdit") int isEdit,
                                       @Field("serviceType") int serviceType);

    //任务完成
    @GET("/uc/credit/notifyCreditTask")
    Observable<NotifyCreditTaskRes> notifyCreditTask(@Query("zaltenex_token") String token, @Query("taskId") int taskId, @Query("objectId") Long objectId);

    //首页动态信息
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getArticleSquare(@Query("zaltenex_token") String token,
                                                             @Query("topic_id") long topicId,
                                                             @Query("intend_id") String intendId,
                                                             @Query("tab_type") int tabType,
                                                             @Query("direction") int direction,
                                                             @Query("from") int from, @Query("rows") int rows);

    /**
     * Call api /mobile/v2/article/square
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getArticleSquareByTime(@Query("zaltenex_token") String token,
                                                                   @Query("topic_id") long topicId,
                                                                   @Query("intend_id") String intendId,
                                                                   @Query("tab_type") int tabType,
                                                                   @Query("direction") int direction,
                                                                   @Query("systime") long systime);


    /**
     * A GET that changes the cart. goods and pairGoods are each a single query value, so whatever
     * the caller packs into them is URL-encoded as one string apiece.
     */
    @GET("/mobile/v2/cart/addToCart")
      Observable<BaseRes> addToCart( @Query("zaltenex_token") String token,
                                     @Query("goods") String goods,
                                     @Query("pairGoods") String pairGoods
                                    );
    /**
     * Returns the raw ResponseBody instead of a parsed type, so the caller must read it and close
     * it; OkHttp keeps the connection tied up until the body is closed.
     */
    @GET("/live/live/getLiveDetail")
    Call<ResponseBody> getLiveDetail(@Query("zaltenex_token") String zaltenex_token,@Query("id") long liveId);

    //获取试卷
    @GET("/qbox_api/v1/paper/get_paper")
    Observable<PaperContentRes> getPaperContent(@Query("paper_id") int paper_id, @Query("zaltenex_token") String token);

    /**
     * Sends no token. groupIds travels as one string, and terminalType is passed through exactly
     * as given.
     */
    @GET("/web/goods/batchGetGoodsGroupCard")
    Observable<GoodsGroupRes> getBatchGetGoodsGroupCard(@Query("groupIds") String groupIds, @Query("terminalType") String terminalType);
}
