/*
 * Declares the HTTP endpoints the app calls on the service found at the base URL constant.
 * Retrofit builds these calls from annotations: GET methods put their arguments into the query
 * string, form POSTs send them as url-encoded fields, and the upload methods send a ready-made
 * multipart body as-is. Methods return either a retrofit2 Call, which does nothing until it is
 * executed or enqueued, or an RxJava 1 Observable, which sends its request only when subscribed
 * and needs an RxJava call adapter on the Retrofit instance. Several paths are declared more than
 * once with different wrappers, such as Call or Observable, a typed response or raw ResponseBody.
 * No state is shared beyond the base URL, so calls can be made in any order. Paths that begin with
 * a slash resolve against the host root and replace any path part of the base URL, while a path
 * without one is appended to the base URL's path.
 */
package com.velrono.data.server.impl;

import com.velrono.data.DataConstant;
import com.velrono.data.server.coupon.CouponDetailRes;
import com.velrono.data.server.coupon.CouponListRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanCheckRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.velrono.data.server.integration.share.ShareCrediteRes;
import com.velrono.data.server.invite.reponse.BoughtRes;
import com.velrono.data.server.invite.reponse.InviteInfoRes;
import com.velrono.data.server.invite.reponse.InvitedRes;
import com.velrono.data.server.invite.reponse.UserIntroduceRankRes;
import com.velrono.data.server.invite.reponse.UserIntroduceRes;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.velrono.data.server.liveinfo.response.MySubscribeListRes;
import com.velrono.data.server.mall.response.AppCustomTabRes;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.FloatWindowRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.IconDetailRes;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.material.response.MaterialCategoryListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialGroupListRes;
import com.velrono.data.server.newgift.response.GiftCouponRes;
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes;
import com.velrono.data.server.newgift.response.GiftPosterInfoRes;
import com.velrono.data.server.newgift.response.GiftWhetherCanLingquRes;
import com.velrono.data.server.order.HBMiniProAuthorResultRes;
import com.velrono.data.server.order.HBMiniProSignRes;
import com.velrono.data.server.order.HBMonthPayPermissionRes;
import com.velrono.data.server.order.JdIOURes;
import com.velrono.data.server.order.PayDiscountActivityRes;
import com.velrono.data.server.order.ProxySignDetailRes;
import com.velrono.data.server.order.entity.SignServicesEntranceInfoRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CountDownRes;
import com.velrono.data.server.response.GoodsDictRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.LongRes;
import com.velrono.data.server.response.NewBannerListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.StudyCenterBannerRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.UploadImageRes;
import com.velrono.data.server.response.UserCategoryRes;
import com.velrono.data.server.sc.reponse.ExamServiceCenterRes;
import com.velrono.data.server.sc.reponse.ExamServiceRes;
import com.velrono.data.server.sc.reponse.OutDayGoodsRes;
import com.velrono.data.server.sc.reponse.QuestionSetCategoryListRes;
import com.velrono.data.server.sc.reponse.QuestionSetSecondCategoryListRes;
import com.velrono.data.server.sc.reponse.SCHomeLiveCourseRes;
import com.velrono.data.server.sc.reponse.SCLiveCalendarRes;
import com.velrono.data.server.sc.reponse.SCNewCourseCountRes;
import com.velrono.data.server.sc.reponse.SCUserCourseListRes;
import com.velrono.data.server.sc.reponse.SCUserDealInstructRes;
import com.velrono.data.server.sc.reponse.SCWelcomeTipsRes;
import com.velrono.data.server.sc.reponse.UserBuyGoodsSecondCategoryRes;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;
import com.velrono.data.server.wechatsale.response.WechatSaleEntranceRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IOtherjApi {

    /**
     * japi 接口的基础地址
     */
    String baseUrl = DataConstant.japiBaseUrl;

    /**
     * 课程详情-获取拼团数据
     *
     * @param from    要获取的群组的起始位置
     * @param rows    要获取的群组的条数
     * @param goodsId 商品的id
     * @return
     */
    @GET("/buy/pintuan/queryBuyOrderGroupVO")
    Call<GoodsPintuanGroupRes> getPintuanGroupBuyOrders(
            @Query("courseId") int goodsId,
            @Query("from") int from,
            @Query("rows") int rows);

    /**
     * 当前登录用户已体验的商品
     *
     * @param passport
     * @param secondCategory
     * @return
     */
    @GET("/uc/study/experienceWithSecondCategory")
    Call<GoodsGroupRes> getExperienceGoodsGroups(@Query("passport") String passport,
                                                 @Query("secondCategory") int secondCategory,
                                                 @Query("from") int from,
                                                 @Query("rows") int rows
    );

    /**
     * 微校配置(判断展示入口类型接口)
     *
     * @param passport         用户唯一标识
     * @param resource         1:二级分类下单
     * @param resourceIds      多个用;分割，resource等于1时，表示二级分类id，
     *                         resource等于3时，表示商品id，
     *                         resource等于2时，表示可传可不传，
     *                         resource等于4时，表示商品id，
     * @param ruleType         接入业务方，1959分期平台 ,1:分期平台产品id
     * @param terminalType     终端1:app，2:pc，3:wap
     * @param terminalPage     终端页面（判断展示入口类型接口一般不需要传）
     *                         传值：指定入口展示的页面，多个页面用“;”分隔
     *                         a. 目前仅对二级分类创单和二级分类商品详情页有效。
     *                         id含义：
     *                         1：03课程现金抵扣金额页面
     *                         2：03课程订单创建页
     *                         3：03课程支付页
     *                         4：03重复购买提示页面
     *                         5：03已有分期支付订单提示页
     *                         6：分期订单列表页
     *                         7：学员中心个人资料弹窗
     *                         8：03挂件展示样式1
     * @param secondCategoryId 二级分类id
     * @return
     */
    @GET(" /crm/showQrEntrance")
    Call<WechatSaleEntranceRes> getWechatQrEntrance(@Query("passport") String passport,
                                                               @Query("resource") int resource,
                                                               @Query("resourceIds") String resourceIds,
                                                               @Query("ruleType") int ruleType,
                                                               @Query("terminalType") int terminalType,
                                                               @Query("terminalPage") String terminalPage,
                                                               @Query("secondCategory") int secondCategoryId);

    /**
     * 获取企微二维码
     *
     * @param passport         用户唯一标识
     * @param resource         二级分类下单:1
     * @param resourceIds      多个用;分割
     * @param ruleType         接入业务方，1959分期平台 ,1:分期平台产品id
     * @param terminalType     终端1:app，2:pc，3:wap
     * @param terminalPage     终端页面
     * @param secondCategoryId 二级分类id
     * @param marketingWechatId 企微营销码id
     * @param buyOrderId       订单id
     * @return
     */
    @GET("/crm/getWechatQr")
    Call<CrmSaleCodeRes> getWechatQrCode(@Query("passport") String passport,
                                                    @Query("resource") int resource,
                                                    @Query("resourceIds") String resourceIds,
                                                    @Query("ruleType") int ruleType,
                                                    @Query("terminalType") int terminalType,
                                                    @Query("terminalPage") String terminalPage,
                                                    @Query("secondCategory") int secondCategoryId,
                                                    @Query("marketingWechatId") Long marketingWechatId,
                                                    @Query("buyOrderId") Long buyOrderId);


    /**
     * 更多推荐详情（原始响应）
     */
    @GET("/app/home/v1/getMoreRecommendDetail")
    Call<ResponseBody> getMoreRecommendDetailRaw(@Query("passport") String passport,
                                                 @Query("ids") String ids,
                                                 @Query("type") int type);


    /**
     * 公共文件存储服务-上传图片
     */
    @POST("/api/upload/form/images")
    Call<UploadImageRes> uploadImages(
            @Body MultipartBody body
    );

    /**
     * 获取是否有资格发起拆红包活动
     */
    @GET("/op/gift/getEntranceInfo")
    Observable<GiftEntranceInfoRes> getGiftEntranceInfo();

    /**
     * 获取ai类目
     *
     * @param secondCategoryId 二级分类id
     * @return
     */
    @GET("/goodsController/getAIAppCategoryList")
    Observable<AppCategoryRes> getAiAppCategoryList(@Query("secondCategory") int secondCategoryId);

    /**
     * 新版本首页策略点击量统计
     *
     * @param strategyId   策略Id
     * @param strategyType 策略类型（策略运营位：1，icon运营位：2）
     * @return boolean
     */
    @FormUrlEncoded
    @POST("/app/home/v1/uploadStrategyClick")
    Observable<BooleanRes> uploadStrategyClick(@Field("strategyId") int strategyId,
                                                  @Field("strategyType") int strategyType);

    /**
     * 根据广告位类型获取广告数据
     *
     * @param adType 广告位类型 1首页前置广告
     * @param type   指定位置 1头部，2右侧
     * @return
     */
    @GET("/content/ad/getAd")
    Observable<StudyCenterBannerRes> getAdById(@Query("adType") int adType, @Query("type") int type, @Query("id") long id);

    /**
     * 运营位:APP首页Icon接口
     *
     * @param secondCategoryId 二级分类id
     * @param strategyId       策略Id
     * @param strategyTop      是否置顶策略运营位（是：0，否：1)
     * @return
     */
    @GET("/app/home/v1/getAppIconList")
    Observable<CategoryAndIconListRes> getAppIconList(@Query("secondCategory") int secondCategoryId,
                                                      @Query("strategyId") Integer strategyId,
                                                      @Query("strategyTop") Integer strategyTop);

    /**
     * 广告位轮播图
     *
     * @param adType           广告位类型 1首页轮播
     * @param zaltenexToken     token
     * @param secondCategoryId 二级分类id
     * @return
     */
    @GET("/content/ad/getAd")
    Observable<StudyCenterBannerRes> getAdBySecondCategory(@Query("adType") int adType,
                                                           @Query("zaltenex_token") String zaltenexToken,
                                                           @Query("secondCategoryId") long secondCategoryId
    );


    /**
     * 学习中心欢迎语
     */
    @GET("/uc/study/getWelcomeInfo")
    Observable<SCWelcomeTipsRes> getWelcomeInfo(@Query("zaltenex_token") String token);

    /**
     * 获取京东白条优惠活动
     *
     * @param orderCode     订单号
     * @param paymentAmount 最终支付价
     */
    @GET("/sales/getJdIouActivity")
    Observable<JdIOURes> getJdIouActivity(@Query("orderCode") String orderCode, @Query("paymentAmount") double paymentAmount);


    /**
     * 获取课程辅导老师
     * 根据二级分类id获取
     */
    @GET("/op/assist/getCourseAssist")
    Observable<WechatSaleRes> getCourseAssist(@Query("zaltenex_token") String token, @Query("secondCategory") int secondCategory);

    /**
     * 获取免息券
     *
     * @param type          免息券类型0白条、1礼金券
     * @param orderCode     订单号
     * @param paymentAmount 最终支付价
     * @param goodsOrderVOList 订单商品列表
     */
    @GET("/sales/getIouActivityList")
    Observable<PayDiscountActivityRes> getIouActivityList(@Query("orderCode") String orderCode,
                                                          @Query("type") int type,
                                                          @Query("paymentAmount") double paymentAmount,
                                                          @Query("goodsList") String goodsOrderVOList);

    /**
     * 获取用户的关联考试信息
     */
    @FormUrlEncoded
    @POST("/uc/getUserRelatedExams")
    Observable<UserCategoryRes> getUserRelatedExams(@Field("passport") String passport,
                                                       @Field("type") int type,
                                                       @Field("intentionSortId") int intentionSortId);


    /**
     * 分享-用户获赠积分
     *
     * @param zaltenexToken
     * @param type
     * @param contentType 推广内容类别
     * @param taskId
     * @param contentId
     */
    @GET("/sc/uploadMemSubscribeShare")
    Observable<ShareCrediteRes> uploadMemSubscribeShare(@Query("zaltenex_token") String zaltenexToken,
                                                        @Query("type") int type,
                                                        @Query("contentType") int contentType,
                                                        @Query("taskId") int taskId,
                                                        @Query("contentId") long contentId
    );


    /**
     * 运营位:APP首页直播列表接口
     */
    @GET("/app/home/v1/getLiveCourseList")
    Observable<HomeLiveListRes> getLiveCourseList(
            @Query("passport") String passport,
            @Query("secondCategory") int secondCategoryId,
            @Query("from") int from,
            @Query("rows") int rows,
            @Query("strategyId") Integer strategyId,
            @Query("strategyTop") Integer strategyTop
    );


    /**
     * 获取AL倒计时
     *
     * @param passport
     * @param secondCategory
     * @param year
     * @param productId
     * @param categoryId
     * @return
     */
    @GET("/al/v3/getAlCountDown")
    Observable<CountDownRes> getAlCountDown(@Query("passport") String passport,
                                                  @Query("secondCategory") int secondCategory,
                                                  @Query("year") int year,
                                                  @Query("productId") long productId,
                                                  @Query("categoryId") int categoryId);


    /**
     * 运营位:APP首页精选Tab-精选专区接口
     *
     * @param passport         用户id
     * @param secondCategoryId 二级分类id
     * @param type             主推模块类型:1-精选专区;2-一月激励训练营
     * @param strategyId       策略Id
     * @param strategyTop      是否置顶策略运营位（是：0，否：1)
     * @return
     */
    @GET("/app/home/v2/getChosenGoodsGroupList")
    Observable<GoodsGroupIdListRes> getChosenGoodsGroupList(@Query("passport") String passport,
                                                            @Query("secondCategory") int secondCategoryId,
                                                            @Query("type") int type,
                                                            @Query("strategyId") Integer strategyId,
                                                            @Query("strategyTop") Integer strategyTop);

    /**
     * 我的学习-文件资料包
     *
     * @param zaltenexToken
     * @param from         起始位置
     * @param goodsId      商品id
     * @param rows         获取条数
     * @return
     */
    @GET("/uc/study/file/getGroupList")
    Observable<MaterialGroupBeanListRes> getFileGroupList(@Query("zaltenex_token") String zaltenexToken,
                                                             @Query("goodsId") int goodsId,
                                                             @Query("categoryId") Integer categoryId,
                                                             @Query("from") int from,
                                                             @Query("rows") int rows);

    /**
     * 运营位:APP首页-更多推荐接口
     *
     * @param passport         用户id
     * @param secondCategoryId 二级分类id
     * @param strategyId       策略id
     * @param strategyTop      是否置顶策略运营位（是：0，否：1）
     */
    @GET("/app/home/v1/getMoreRecommendList")
    Observable<RecommendListRes> getMoreRecommendList(@Query("passport") String passport,
                                                      @Query("secondCategory") int secondCategoryId,
                                                      @Query("strategyId") Integer strategyId,
                                                      @Query("strategyTop") Integer strategyTop);

    /**
     * 绑定并获取辅导老师/课程组
     *
     * @param zaltenexToken     用户token
     * @param secondCategoryId 二级分类id
     * @param module
     * @return
     */
    @GET("/app/home/v1/bindCourseAssist")
    Observable<BindWechatSaleRes> bindHomeCourseAssist(@Query("zaltenex_token") String zaltenexToken,
                                                       @Query("secondCategory") int secondCategoryId,
                                                       @Query("module") String module);

    /**
     * 微校配置(判断展示入口类型接口)
     *
     * @param passport         用户唯一标识
     * @param resource         1:二级分类下单
     * @param resourceIds      多个用;分割，resource等于1时，表示二级分类id，
     *                         resource等于3时，表示商品id，
     *                         resource等于2时，表示可传可不传，
     * @param ruleType         接入业务方，1959分期平台 ,1:分期平台产品id
     * @param terminalType     终端1:app，2:pc，3:wap
     * @param terminalPage     终端页面（判断展示入口类型接口一般不需要传）
     *                         传值：指定入口展示的页面，多个页面用“;”分隔
     *                         a. 目前仅对二级分类创单和二级分类商品详情页有效。
     * @param secondCategoryId 二级分类id
     * @param buyOrderId       订单id
     * @return
     */
    @GET(" /crm/showQrEntrance")
    Observable<WechatSaleEntranceRes> getQrEntranceForOrder(@Query("passport") String passport,
                                                               @Query("resource") int resource,
                                                               @Query("resourceIds") String resourceIds,
                                                               @Query("ruleType") int ruleType,
                                                               @Query("terminalType") int terminalType,
                                                               @Query("terminalPage") String terminalPage,
                                                               @Query("secondCategory") int secondCategoryId,
                                                               @Query("buyOrderId") Long buyOrderId);

    /**
     * 获取专属老师/助教-直播列表
     */
    @GET("/op/assist/getLiveAssist")
    Observable<WechatSaleRes> getLiveAssist(@Query("zaltenex_token") String zaltenexToken,
                                            @Query("liveId") long liveId);

    /**
     * 我的学习-学习中心-推荐位商品
     */
    @GET("/uc/study/getRecommendListByServiceType")
    Observable<GoodsGroupRes> getRecommendListByServiceType(@Query("zaltenex_token") String zaltenexToken,
                                                            @Query("type") long serviceType,
                                                            @Query("secondCategory") int secondCategory);

    /**
     * 获取二级分类下的优惠券列表
     *
     * @param passport
     * @param secondCategory
     * @return
     */
    @GET("/sales/getCouponDetailListBySecondCategory")
    Observable<CouponListRes> getCouponDetailListBySecondCategory(@Query("passport") String passport,
                                                                     @Query("secondCategory") long secondCategory,
                                                                     @Query("pageNo") int pageNo,
                                                                     @Query("pageSize") int pageSize);

    /**
     * 获取商品可领取的优惠券列表（分页）
     */
    @GET("/sales/getCouponDetailListByGoods")
    Observable<CouponListRes> getCouponList(@Query("passport") String passport,
                                            @Query("goodsId") int goodsId,
                                            @Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize);

    /**
     * 首页直播列表-页面预约接口
     */
    @FormUrlEncoded
    @POST("/app/home/v1/subscribeLiveLesson")
    Observable<WechatSaleRes> subscribeLiveLesson(@Field("passport") String passport,
                                                                 @Field("liveSubscribeLessonId") long liveSubscribeLessonId,
                                                                 @Field("source") int source,
                                                                 @Field("templateTerminalType") int templateTerminalType,
                                                                 @Field("belongPage") String belongPage,
                                                                 @Field("seatNum") String seatNum,
                                                                 @Field("strategId") int strategId,
                                                                 @Field("strategName") String strategName,
                                                                 @Field("strategBelongExam") String strategBelongExam,
                                                                 @Field("strategSortNum") int strategSortNum);

    /**
     * 获取商品升级列表
     */
    @GET("/uc/study/getUserUpgradeList")
    Observable<GoodsGroupRes> getUserUpgradeList(@Query("zaltenex_token") String zaltenexToken,
                                                 @Query("orderId") long orderId,
                                                 @Query("originId") long originId
    );


    /**
     * 获取商品服务列表
     *
     * @param zaltenexToken
     * @param goodsId
     * @param orderId
     * @param buyType
     */
    @GET("/uc/study/getGoodsServicesList")
    Observable<ExamServiceRes> getGoodsServicesList(@Query("zaltenex_token") String zaltenexToken,
                                                    @Query("goodsId") long goodsId,
                                                    @Query("orderId") long orderId,
                                                    @Query("buyType") int buyType);


    /**
     * 文件分类列表
     *
     * @param zaltenexToken
     * @param goodsId      商品id
     * @return
     */
    @GET("/uc/study/file/getCategoryList")
    Observable<MaterialCategoryListRes> getFileCategoryList(@Query("zaltenex_token") String zaltenexToken,
                                                               @Query("goodsId") Integer goodsId);


    /**
     * 学习中心课程列表
     */
    @GET("/uc/study/getList")
    Observable<SCUserCourseListRes> getUserCourseList(@Query("zaltenex_token") String zaltenexToken,
                                                      @Query("secondCategory") Integer courseCategory,
                                                      @Query("goodsType") int goodsType,
                                                      @Query("validType") int validType,
                                                      @Query("showType") int showType,
                                                      @Query("refresh") int refresh,
                                                      @Query("from") int from,
                                                      @Query("rows") int rows);


    /**
     * 大促优惠券
     *
     * @param zaltenexToken
     * @param goodsIds     商品id
     * @return
     */
    @GET("/sales/getGreatSaleCoupon")
    Observable<CouponDetailRes> getGreatSaleCoupon(@Query("zaltenex_token") String zaltenexToken,
                                                      @Query("goodsIds") String goodsIds);

    /**
     * 根据二级分类获取banner位
     *
     * @param zaltenexToken
     * @param secondCategoryId 二级分类id
     * @param terminal         终端
     * @return
     */
    @GET("content/ad/getMultipleAd")
    Observable<NewBannerListRes> getMultipleAd(@Query("secondCategoryId") String secondCategoryId,
                                                                @Query("zaltenex_token") String zaltenexToken,
                                                                @Query("terminal") int terminal,
                                                                @Query("from") int from,
                                                                @Query("rows") int rows);


    /**
     * 是否已授权支付
     */
    @GET("/buy/hasPayAuthor")
    Observable<HBMiniProAuthorResultRes> hasPayAuthor(@Query("passport") String passport,
                                                           @Query("chId") String chId,
                                                           @Query("payMethod") String payMethod,
                                                           @Query("platform") String platform,
                                                           @Query("catgIds") Integer[] catgIds
    );

    /**
     * 判断是否能用月付 fq
     */
    @GET("/buy/canUseFq")
    Observable<HBMonthPayPermissionRes> canUseFq(@Query("passport") String passport,
                                                      @Query("chId") String chId,
                                                      @Query("payMethod") String payMethod,
                                                      @Query("platform") String platform,
                                                      @Query("catgIds") Integer[] catgIds,
                                                      @Query("money") double money,
                                                      @Query("stageCount") int stageCount
    );


    /**
     * 支付授权
     */
    @GET("/buy/payAuthor")
    Observable<HBMiniProAuthorResultRes> payAuthor(@Query("passport") String passport,
                                                        @Query("chId") String chId,
                                                        @Query("payMethod") String payMethod,
                                                        @Query("platform") String platform,
                                                        @Query("catgIds") Integer[] catgIds,
                                                        @Query("authCode") String authCode
    );

    /**
     * 根据商品组ID列表批量获取商品信息
     */
    @GET("/app/home/v1/getGoodsGroupByIds")
    Call<GoodsGroupRes> getGoodsGroupByIds(@Query("goodsGroupIds") String goodsGroupIds);


    /**
     * App顶部Tab配置
     */
    @GET("/app/home/v1/getAppCustomTab")
    Observable<AppCustomTabRes> getAppCustomTab();


    /**
     * 获取营销顾问活动
     *
     * @param type
     */

    @GET("/saleMan/activity")
    Observable<InviteInfoRes> getSaleManActivity(@Query("type") int type);

    /**
     * 根据二级分类id获取弹框信息
     */
    @GET("/goodsController/getFloatWindow")
    Observable<FloatWindowRes> getFloatWindow(@Query("secondCategoryId") int secondCategoryId, @Query("status") int status, @Query("terminal") int terminal);


    /**
     * 根据groupId获取辅导老师/课程组
     *
     * @param groupId 课程组id
     */
    @GET("/op/assist/getCourseTeacher")
    Observable<WechatSaleRes> getCourseTeacher(@Query("groupId") long groupId);


    /**
     * 获取营销策略列表
     *
     * @param passport         用户id
     * @param secondCategoryId 二级分类id
     */
    @GET("/app/home/v1/getStrategyList")
    Observable<StrategyRes> getStrategyList(@Query("passport") String passport, @Query("secondCategory") int secondCategoryId);

    /**
     * 我的邀请数据
     *
     * @param zaltenexToken 用户token
     * @param from         开始位置
     * @param rows         获取条数
     */
    @GET("/uc/getMyIntroduce")
    Observable<InvitedRes> getMyIntroduce(@Query("zaltenex_token") String zaltenexToken,
                                             @Query("from") int from,
                                             @Query("rows") int rows);


    /**
     * 二级分类获取其下的直播列表
     */
    @GET("/app/live/v1/getLive")
    Observable<CategoryLiveListItemRes> getLive(@Query("passport") String passport, @Query("secondCategory") int secondCategoryId, @Query("from") int from, @Query("rows") int rows);


    /**
     * 运营位App banner 列表
     *
     * @param terminal         终端
     * @param status           状态
     * @param secondCategoryId 二级分类id
     * @param strategyId       策略Id
     * @param strategyTop      是否置顶策略运营位（是：0，否：1)
     */
    @GET("/app/home/v1/getBannerList")
    Observable<NewBannerRes> getBannerList(@Query("terminal") String terminal,
                                           @Query("status") int status,
                                           @Query("secondCategory") int secondCategoryId,
                                           @Query("strategyId") Integer strategyId,
                                           @Query("strategyTop") Integer strategyTop);

    /**
     * 更新用户关联考试信息
     *
     * @param passport 用户id
     * @param type
     * @param examIds  考试ids
     */
    @FormUrlEncoded
    @POST("/uc/saveUserRelatedExam")
    Observable<BooleanRes> saveUserRelatedExam(@Field("passport") String passport,
                                               @Field("type") int type,
                                               @Field("examIds") String examIds);

    /**
     * 销售企微营销码接口
     *
     * @param passport         用户唯一标识
     * @param resource         二级分类下单:1
     * @param resourceIds      多个用;分割
     * @param ruleType         接入业务方，1959分期平台 ,1:分期平台产品id
     * @param terminalType     终端1:app，2:pc，3:wap
     * @param terminalPage     终端页面
     * @param secondCategoryId 二级分类id
     * @param buyOrderId       订单id
     * @return
     */
    @GET("/crm/getWechatQr")
    Observable<CrmSaleCodeRes> getWechatQrCodeByOrder(@Query("passport") String passport,
                                                                @Query("resource") int resource,
                                                                @Query("resourceIds") String resourceIds,
                                                                @Query("ruleType") int ruleType,
                                                                @Query("terminalType") int terminalType,
                                                                @Query("terminalPage") String terminalPage,
                                                                @Query("secondCategory") int secondCategoryId,
                                                                @Query("buyOrderId") Long buyOrderId);


    /**
     * 通过优惠券实例ID来获取优惠券详情
     *
     * @param zaltenexToken
     * @param couponId     优惠券实例ID
     * @return
     */
    @GET("/uc/coupon/detail")
    Observable<CouponDetailRes> getCouponDetail(@Query("zaltenex_token") String zaltenexToken,
                                                   @Query("couponInstId") long couponId);

    /**
     * 根据优惠券获取其对应的商品组信息
     *
     * @param zaltenexToken
     * @param couponId     优惠券ID
     * @param from         商品组偏移量
     * @param rows         商品组的个数
     * @return
     */
    @GET("/sales/getGoodsGroupListByCouponId")
    Observable<GoodsGroupRes> getGoodsGroupListByCouponId(@Query("zaltenex_token") String zaltenexToken,
                                                          @Query("couponId") long couponId,
                                                          @Query("from") int from,
                                                          @Query("rows") int rows);

    /**
     * 日历形式直播列表
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    @GET("/uc/study/getLiveListByDay")
    Observable<SCLiveCalendarRes> getLiveListByDay(@Query("zaltenex_token") String zaltenexToken,
                                                   @Query("startTime") long startTime,
                                                   @Query("endTime") long endTime);

    /**
     * 学习文件分类列表
     *
     * @param zaltenexToken
     * @param categoryId   二级分类id
     * @return
     */
    @GET("/study/file/getCategoryList")
    Observable<QuestionSetCategoryListRes> getStudyFileCategoryList(@Query("zaltenex_token") String zaltenexToken,
                                                                       @Query("secondCategory") Integer categoryId);


    /**
     * 兑换优惠券
     *
     * @param zaltenexToken
     * @param couponCode
     * @return
     */
    @GET("/uc/coupon/codeExchangeCoupon")
    Observable<BaseRes> codeExchangeCoupon(@Query("zaltenex_token") String zaltenexToken, @Query("couponCode") String couponCode);


    /**
     * 获取授权签名
     *
     * @param passport
     * @param chId
     * @param payMethod
     * @param platform
     * @param catgIds
     * @return
     */
    @GET("/buy/getAuthorSign")
    Observable<HBMiniProSignRes> getAuthorSign(@Query("passport") String passport,
                                                    @Query("chId") String chId,
                                                    @Query("payMethod") String payMethod,
                                                    @Query("platform") String platform,
                                                    @Query("catgIds") Integer[] catgIds);

    /**
     * 上传图片
     */
    @POST("/api/upload/form/images")
    Observable<UploadImageRes> uploadFormImages(
            @Body MultipartBody body
    );

    /**
     * 绑定并获取辅导老师/课程组
     */
    @GET("/op/assist/bindCourseAssist")
    Observable<BindWechatSaleRes> bindCourseAssist(@Query("zaltenex_token") String zaltenexToken,
                                                   @Query("secondCategory") int secondCategory,
                                                   @Query("module") String module);

    /**
     * 根据二级分类获取公众号
     */
    @GET("/uc/study/getOfficialAccount")
    Call<WechatSaleRes> getOfficialAccount(@Query("zaltenex_token") String zaltenexToken,
                                           @Query("secondCategory") int secondCategory);

    /**
     * 根据商品id获取推荐商品
     */
    @GET("/uc/study/getRecommendListByGoodsId")
    Call<GoodsGroupRes> getRecommendListByGoodsIdCall(@Query("zaltenex_token") String zaltenexToken,
                                                      @Query("goodsId") long goodsId);

    /**
     * 根据优惠券获取其对应的商品组信息
     */
    @GET("/sales/getGoodsGroupListByCouponId")
    Call<GoodsGroupRes> getGoodsGroupListByCouponIdCall(@Query("zaltenex_token") String zaltenexToken,
                                                        @Query("couponId") long couponId,
                                                        @Query("from") int from,
                                                        @Query("rows") int rows);

    /**
     * 根据id获取banner
     */
    @GET("/content/ad/getBannerById")
    Observable<StudyCenterBannerRes> getBannerById(@Query("id") long id);

    /**
     * 学习中心未来7天的直播课程
     */
    @GET("/uc/study/next7DaysList")
    Observable<SCHomeLiveCourseRes> getNext7DaysList(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 我的直播预约
     */
    @GET("/app/live/v1/getMySubscribe")
    Observable<MySubscribeListRes> getMySubscribe(@Query("passport") String passport,
                                                  @Query("from") int from,
                                                  @Query("rows") int rows);

    /**
     * 当前登录用户已体验的商品
     */
    @GET("/uc/study/experienceWithSecondCategory")
    Observable<GoodsGroupRes> getExperienceGoodsGroupList(@Query("passport") String passport,
                                                          @Query("secondCategory") int secondCategory,
                                                          @Query("from") int from,
                                                          @Query("rows") int rows);

    /**
     * 直播Tab列表
     */
    @GET("/app/home/v1/getLiveTabList")
    Observable<RecommendListRes> getLiveTabList(@Query("passport") String passport,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize,
                                                @Query("strategyId") Integer strategyId,
                                                @Query("strategyTop") Integer strategyTop);

    /**
     * 获取拆红包海报信息
     */
    @GET("/op/gift/getPosterInfo")
    Observable<GiftPosterInfoRes> getGiftPosterInfo(@Query("zaltenex_token") String zaltenexToken,
                                                    @Query("gid") long gid,
                                                    @Query("id") long id);

    /**
     * 根据id获取老师
     */
    @GET("/op/assist/getTeacherById")
    Call<WechatSaleRes> getTeacherById(@Query("id") long id);

    /**
     * 更多推荐详情
     */
    @GET("/app/home/v1/getMoreRecommendDetail")
    Call<RecommendDetailRes> getMoreRecommendDetail(@Query("ids") String ids,
                                                    @Query("type") int type);

    /**
     * 记录用户更新头像
     */
    @GET("/content/recordUserUpdateFaceUrl")
    Observable<BaseRes> recordUserUpdateFaceUrl(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 用户服务列表
     */
    @GET("/uc/study/getUserServicesList")
    Observable<ExamServiceCenterRes> getUserServicesList(@Query("zaltenex_token") String zaltenexToken,
                                                         @Query("from") int from,
                                                         @Query("rows") int rows);

    /**
     * 根据优惠券ID获取优惠券详情
     */
    @GET("/sales/couponDetail")
    Observable<CouponDetailRes> getSalesCouponDetail(@Query("zaltenex_token") String zaltenexToken,
                                                     @Query("couponId") long couponId);

    /**
     * 获取签约单详情
     */
    @GET("/sheetOption/getSheetDetail")
    Observable<ProxySignDetailRes> getSheetDetail(@Query("passport") String passport,
                                                  @Query("buyOrderId") long buyOrderId,
                                                  @Query("goodsId") long goodsId);

    /**
     * 根据学员id获取老师id
     */
    @GET("/assistSys/teacher/getTeacherIdByStudyId")
    Call<LongRes> getTeacherIdByStudentId(@Query("passport") String passport,
                                          @Query("studentId") long studentId);

    /**
     * 获取签约服务入口信息
     */
    @GET("/goodsController/getSignServicesEntranceInfo")
    Call<SignServicesEntranceInfoRes> getSignServicesEntranceInfo(@Query("passport") String passport,
                                                                  @Query("goodsId") long goodsId,
                                                                  @Query("buyOrderId") long buyOrderId);

    /**
     * 根据id获取icon详情
     */
    @GET("/goodsController/getIconById")
    Observable<IconDetailRes> getIconById(@Query("id") long id);

    /**
     * 学习中心新课程数量
     */
    @GET("/uc/study/getNewCourseCount")
    Observable<SCNewCourseCountRes> getNewCourseCount(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 公共文件资料包
     */
    @GET("/uc/study/file/getCommonGroupList")
    Observable<MaterialGroupBeanListRes> getCommonFileGroupList(@Query("zaltenex_token") String zaltenexToken,
                                                                @Query("from") int from,
                                                                @Query("rows") int rows);

    /**
     * 根据groupId获取辅导老师/课程组
     */
    @GET("/op/assist/getCourseTeacher")
    Call<WechatSaleRes> getCourseTeacherCall(@Query("groupId") long groupId);

    /**
     * 获取商品升级列表
     *
     * @param zaltenexToken token
     * @param orderId      订单的id
     * @param originId     商品id
     */
    @GET("/uc/study/getUserUpgradeList")
    Call<GoodsGroupRes> getUserUpgradeListCall(
            @Query("zaltenex_token") String zaltenexToken,
            @Query("orderId") long orderId,
            @Query("originId") long originId);

    /**
     * 我的邀请信息
     */
    @GET("/uc/getUserIntroduce")
    Observable<UserIntroduceRes> getUserIntroduce(@Query("passport") String passport);

    /**
     * 根据二级分类获取推荐商品
     */
    @GET("/uc/study/getRecommendListBySecondCategory")
    Observable<GoodsGroupRes> getRecommendListBySecondCategory(@Query("passport") String passport,
                                                               @Query("secondCategory") int secondCategory,
                                                               @Query("type") int type);

    /**
     * 根据商品id获取推荐商品
     */
    @GET("/uc/study/getRecommendListByGoodsId")
    Observable<GoodsGroupRes> getRecommendListByGoodsId(@Query("zaltenex_token") String zaltenexToken,
                                                        @Query("goodsId") long goodsId);

    /**
     * 已购-根据orderId获取辅导老师/课程组
     *
     * @param zaltenexToken Token
     * @param orderId      订单id
     */
    @GET("/op/assist/getTeacherAndBind")
    Call<WechatSaleRes> getTeacherAndBind(@Query("zaltenex_token") String zaltenexToken,
                                          @Query("orderId") long orderId);

    /**
     * 获取商品字典
     *
     * @param keyParams
     * @return
     */
    @GET("/goodsController/getGoodsDict")
    Observable<GoodsDictRes> getGoodsDict(@Query("dictKey") String keyParams);


    /**
     * 我的邀请已购数据
     *
     * @param zaltenexToken 用户token
     * @param from         开始位置
     * @param rows         获取条数
     */
    @GET("/uc/getMyIntroduce")
    Observable<BoughtRes> getMyIntroduceBought(@Query("zaltenex_token") String zaltenexToken,
                                                  @Query("from") int from,
                                                  @Query("rows") int rows);

    /**
     * 根据商品ID获取学习报告
     *
     * @param passport   用户id
     * @param goodsId    商品Id
     * @param categoryId 课程组id
     */
    @GET("/uc/studyReport/getCategoryStudyReport")
    Observable<StudyReportBeanRes> getCategoryStudyReport(@Query("passport") String passport,
                                                             @Query("goodsId") long goodsId,
                                                             @Query("categoryId") long categoryId);


    /**
     * 获取倒计时
     *
     * @param secondCategory
     * @param year
     * @return
     */
    @GET("/tiku/getCountdown")
    Observable<CountDownRes> getCountDown(@Query("secondCategory") int secondCategory,
                                                @Query("year") int year);

    /**
     * 我的邀请排名
     *
     * @param passport 用户id
     */
    @GET("/uc/getUserIntroduceRank")
    Observable<UserIntroduceRankRes> getUserIntroduceRank(@Query("passport") String passport);

    /**
     * 我的学习-文件库
     */
    @GET("/uc/study/file/getUserFileGroupList")
    Observable<MaterialGroupListRes> getUserFileGroupList(@Query("zaltenex_token") String zaltenexToken,
                                                             @Query("from") int from,
                                                             @Query("rows") int rows);


    /**
     * 插入拼团
     *
     * @param passport
     * @param groupId
     */
    @GET("/buy/pintuan/insertFlag")
    Observable<GoodsPintuanCheckRes> insertPintuanFlag(@Query("passport") String passport, @Query("groupId") long groupId);

    /**
     * 获取用户待处理指引
     *
     * @return
     */
    @GET("/uc/study/getUserDealInstruct")
    Observable<SCUserDealInstructRes> getUserDealInstruct(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 我的邀请数据
     *
     * @param passport
     */
    @GET("/uc/getMyIntroduce")
    Observable<InvitedRes> getMyIntroduceInvited(@Query("passport") String passport);

    /**
     * 商品到期通知
     *
     * @return
     */
    @GET("/uc/study/getExpiringOverGoods")
    Observable<OutDayGoodsRes> getExpiringOverGoods(@Query("zaltenex_token") String zaltenexToken);


    /**
     * 用户是否可以领取
     */
    @GET("/op/gift/canDraw")
    Observable<GiftWhetherCanLingquRes> canDrawGift(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 学习文件分类列表
     *
     * @param zaltenexToken
     * @return
     */
    @GET("/study/file/getCategoryList")
    Observable<QuestionSetSecondCategoryListRes> getStudyFileSecondCategoryList(@Query("zaltenex_token") String zaltenexToken);

    /**
     * 用户已购商品的二级分类
     *
     * @param zaltenexToken 用户token
     * @return
     */
    @GET("/uc/study/getUserBuyGoodsSecondCategory")
    Observable<UserBuyGoodsSecondCategoryRes> getUserBuyGoodsSecondCategory(@Query("zaltenex_token") String zaltenexToken
    );

    /**
     * 获取礼包优惠券列表
     */
    @GET("/app/home/v1/getCouponList")
    Observable<GiftCouponRes> getGiftCouponList(@Query("passport") String passport);

    /**
     * 用户是否可以领取（BaseRes）
     */
    @GET("/op/gift/canDraw")
    Observable<BaseRes> canDrawGiftStatus(@Query("zaltenex_token") String zaltenexToken);


    /**
     * 根据商品组ID列表批量获取商品信息（原始响应）
     */
    @GET("/app/home/v1/getGoodsGroupByIds")
    Call<ResponseBody> getGoodsGroupByIdsRaw(@Query("goodsGroupIds") String goodsGroupIds);

}
