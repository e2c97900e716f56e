package com.velrono.data.server.studycenter;

import com.velrono.data.DataConstant;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.StudyCenterMP3LastStudyRes;
import com.velrono.data.server.response.StudyCenterMP3LessonRes;
import com.velrono.data.server.sc.reponse.RealHadAddTeacherRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.velrono.data.server.sc.reponse.SCCategoryGroupInfoRes;
import com.velrono.data.server.sc.reponse.SCCourseDetailRes;
import com.velrono.data.server.sc.reponse.SCCourseDownloadGoodsListRes;
import com.velrono.data.server.sc.reponse.SCCourseDownloadListRes;
import com.velrono.data.server.sc.reponse.SCCourseUpdateRes;
import com.velrono.data.server.sc.reponse.SCFileResourceRes;
import com.velrono.data.server.sc.reponse.SCLastUserGoodsVideoLogRes;
import com.velrono.data.server.sc.reponse.SCLastUserVideoLogRes;
import com.velrono.data.server.sc.reponse.SCListBuyProductRes;
import com.velrono.data.server.sc.reponse.SCQuestionBankRes;
import com.velrono.data.server.sc.reponse.SCSaveGoodsCategorySortRes;
import com.velrono.data.server.sc.reponse.SCStudyReportRes;
import com.velrono.data.server.sc.reponse.SCTeacherListRes;
import com.velrono.data.server.sc.reponse.SCUserCourseListV2Res;
import com.velrono.data.server.sc.reponse.SCUserCourseLiveRes;
import com.velrono.data.server.study.response.LiveCalendarRes;
import com.velrono.data.server.study.response.LiveCalendarTipRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit declaration of the study center endpoints. Paths with a leading slash resolve against
 * the host root of the base URL, while the few without one (getLatestUserVideoLog,
 * isRealHadAddTeacher, getStudyReportByGoodsId) resolve relative to its path. The two forms only
 * coincide when the base URL has no path segment, so keep the existing form of each path when
 * editing.
 */
public interface IStudyCenterApi {
    /**
     * Interface fields are implicitly public static final, so this host is fixed when the
     * interface is loaded and is meant to be read by whatever builds the Retrofit instance.
     */
    String baseUrl = DataConstant.STUDY_CENTER_API_HOST;

    /**
     * Unlike most methods here this path has no leading slash, so it is appended to any path
     * already in baseUrl rather than replacing it.
     */
    @GET("uc/study/getLatestUserVideoLog")
    Observable<SCLastUserGoodsVideoLogRes> getLatestGoodsVideoLog(
            @Query("zaltenex_token") String token
    );

    // 查询附加产品的激活状态的全量接口
    @GET("/uc/study/qryTrainUserIsActivate")
    Observable<BooleanRes> isTrainUserActivated(
            @Query("zaltenex_token") String token,
            @Query("goodsId") int goodsId
    );

    /**
     * 课表关联的资料
     *
     * @param token
     * @param sLessonId 课时ID
     * @param sType     课时类型
     * @return
     */
    @GET("/uc/study/file/getFileResourceByLessonId")
    Observable<SCFileResourceRes> getFileResourceByLesson(
            @Query("zaltenex_token") String token,
            @Query("lessonId") int sLessonId,
            @Query("lessonType") int sType);

    /**
     * 获取用户班级升班、换版购买入口状态
     *
     * @param token
     * @param buyType
     * @param gid
     * @param orderId
     * @return
     */
    @GET("/uc/study/getUserGoodsLastClickUpdateProductInfo")
    Observable<SCCourseUpdateRes> getLastClickUpdateProductInfo(
            @Query("zaltenex_token") String token,
            @Query("buyType") int buyType,
            @Query("goodsId") int gid,
            @Query("orderId") int orderId
    );

    /**
     * 按产品类型获取资料下载列表
     *
     * @param token
     * @param type        0：颜色笔记 1：黑白笔记 2：自定义课件
     * @param lid
     * @param labId
     * @param productType
     * @return
     */
    @GET("/uc/study/file/batchDownloadResourceByGoodsId")
    Observable<SCCourseDownloadGoodsListRes> getDownloadGoodsList(
            @Query("zaltenex_token") String token,
            @Query("downLabel") int type,
            @Query("categoryId") int lid,
            @Query("goodsId") int labId,
            @Query("productShowBatchFlag") int productType
    );

    /**
     * 提交学习满意度评价
     *
     * @param token
     * @param gid             班级ID
     * @param secondCategory  班级二级分类ID
     * @param lid             课表主键ID，备注：encrypt需要传1，否则可能报错。
     * @param recommendValue  推荐值（1-10)
     * @param userNpsNoReason 未答题提交原因（1：无，2：录播课没开始直播2，3：直播课没开始，4：直播深度不满足，5：录播深度不满足，6：以上均不是）
     * @return
     */
    @FormUrlEncoded
    @POST("/uc/study/saveUserNpsEvaluate")
    Observable<SCBaseResponseRes<Boolean>> saveNpsEvaluate(
            @Field("zaltenex_token") String token,
            @Field("goodsId") int gid,
            @Field("productId") int secondCategory,
            @Field("lessonId") int lid,
            @Field("recommendValue") int recommendValue,
            @Field("npsType") int userNpsNoReason
    );

    /**
     * 获取用户二级分类分钟的直播课表
     *
     * @param token
     * @param categoryId    二级分类ID
     * @param lessonType    课时类型
     * @param indexLessonId
     * @param indexLessonType
     * @param indexStartTime
     * @return
     */
    @GET("/uc/study/getUserLiveLessonPageBySecondCategory")
    Observable<LiveCalendarRes> getUserLiveLessonPage(
            @Query("zaltenex_token") String token,
            @Query("secondCategory") int categoryId,
            @Query("lessonType") Integer lessonType,
            @Query("indexLessonId") Integer indexLessonId,
            @Query("indexLessonType") Integer indexLessonType,
            @Query("indexStartTime") Long indexStartTime
    );

    /**
     * 获取用户二级分类指定日期的直播课表
     *
     * @param token
     * @param categoryId 二级分类
     * @param lessonType 课时类型
     * @param curDate    当前日期 返回指定日期的模型 curDate=2020-02-18 返回2020-02-18当天的直播课表
     * @return
     */
    @GET("/uc/study/getUserLiveLessonBySecondCategoryAndTimeRange")
    Observable<LiveCalendarRes> getLiveLessonByCategoryAndTimeRange(
            @Query("zaltenex_token") String token,
            @Query("secondCategory") int categoryId,
            @Query("lessonType") Integer lessonType,
            @Query("curDate") String curDate
    );

    /**
     * 获取用户二级分类某天是否有课
     *
     * @param token
     * @param timeFlag           时间标志(1: 近14天; 2: 当月)
     * @param secondCategoryList 二级分类列表（[1,2]）
     * @return
     */
    @GET("/uc/study/getUserLiveLessonDayHaveBySecondCategoryAndTimeFlag")
    Observable<LiveCalendarTipRes> getLiveLessonDayHaveByCategoryAndTimeFlag(
            @Query("zaltenex_token") String token,
            @Query("timeFlag") int timeFlag,
            @Query("secondCategoryIds") String secondCategoryList
    );

    /**
     * 获取学习满意度基础信息
     *
     * @param token
     * @param curDate    当前时间
     * @param gid        class id
     * @param categoryId
     * @return
     */
    @GET("/uc/study/judgeUserNpsPopup")
    Observable<SCBaseResponseRes<Boolean>> isNpsPopupNeeded(
            @Query("zaltenex_token") String token,
            @Query("curDate") long curDate,
            @Query("goodsId") int gid,
            @Query("productId") int categoryId
    );

    /**
     * 获取播放到哪个视频
     *
     * @param token  鉴权token
     * @param gid    商品ID
     */
    @GET("/uc/study/getLastUserVideoLogByGoodsId")
    Observable<SCLastUserVideoLogRes> getLastVideoLogByGoodsId(
            @Query("zaltenex_token") String token,
            @Query("goodsId") Integer gid
    );


    /**
     * 商品列表（包括公开课、普通班、系统班）
     *
     * @param token          用户鉴权TOKEN
     * @param secondCategory 二级分类ID
     * @param goodsType      商品类型 公开课 GOODS_TYPE_LIVE = 2; 班级 GOODS_TYPE_COURSE = 1
     * @param viewType       获取商品类型 普通班 = 0, 系统班 = GOODS_VIEW_TYPE_HIGH_TEMPLATE = 4; 公开课 GOODS_VIEW_TYPE_VIRTUAL = 5;
     * @param start          起始分页数
     * @param pageSize       分页大小
     */
    @GET("/uc/study/v2/getList")
    Observable<SCUserCourseListV2Res> getUserCourseListV2(
            @Query("zaltenex_token") String token,
            @Query("secondCategory") Integer secondCategory,
            @Query("goodsType") int goodsType,
            @Query("viewStatus") int viewType,
            @Query("from") int start,
            @Query("rows") int pageSize
    );

    /**
     * 班级信息
     *
     * @param token 用户鉴权TOKEN
     *              扫码入学 的入学凭证
     */
    @GET("/uc/study/getCourseDetail")
    Observable<SCCourseDetailRes> getCourseDetail(
            @Query("zaltenex_token") String token,
            @Query("goodsId") Integer gid,
            @Query("orderId") Long orderId
    );

    @GET("/uc/study/categoryGroupInfo")
    Observable<SCCategoryGroupInfoRes> getCategoryGroupInfo(
            @Query("zaltenex_token") String token,
            @Query("buyType") Integer buyType,
            @Query("categoryId") Long categoryId,
            @Query("goodsId") Integer gid,
            @Query("orderId") Long orderId,
            @Query("electiveShowFlag") Integer electiveShowFlag
    );

    /**
     * 真人接待团状态查询
     *
     * @param token       用户鉴权TOKEN
     * @param outOrderNum 返回值 code为0时表示正常查询到状态，否则再提升读取超时，请重新请求（请理解）
     */
    @GET("uc/study/isRealHadAddTeacher")
    Observable<RealHadAddTeacherRes> isRealTeacherAdded(
            @Query("zaltenex_token") String token,
            @Query("orderId") Long outOrderNum
    );

    /**
     * 商品列表
     */
    @GET("/uc/study/listGoodsCategorySort")
    Observable<SCListBuyProductRes> listBuyProducts(
            @Query("zaltenex_token") String token,
            @Query("orderId") Long orderId,
            @Query("buyType") Integer buyType,
            @Query("goodsId") Integer goodsId
    );

    /**
     * 查询最近一次专辑的列表 和 学习的记录
     *
     * @param token
     * @param goodsId 商品id
     * @return
     */
    @GET("/uc/getLastUserAudioLog")
    Observable<StudyCenterMP3LastStudyRes> getLastUserAudioLog(@Query("zaltenex_token") String token,
                                                               @Query("goodsId") Long goodsId,
                                                               @Query("productId") Long categoryId);


    /**
     * 查询课表下面的MP3 列表
     *
     * @param token
     * @param goodsId   商品id
     * @param lessonId  课表id
     * @param productId 品类id
     * @return
     */
    @GET("/uc/getUserAudioLessonList")
    Observable<StudyCenterMP3LessonRes> getUserAudioLessonList(@Query("zaltenex_token") String token,
                                                               @Query("goodsId") Long goodsId,
                                                               @Query("orderId") Long lessonId,
                                                               @Query("productId") Long productId);

    /**
     * 通过用户班级，获取Live产品状态
     *
     * @param token
     * @param gids  班级id JSONArray数组
     */
    @GET("/uc/study/getCourseLive")
    Observable<SCUserCourseLiveRes> getCourseLive(
            @Query("zaltenex_token") String token,
            @Query("goodsIds") String gids
    );

    /**
     * 获取用户二级分类指定时间的直播课表
     *
     * @param token
     * @param secondCategoryList 二级分类ID列表（[1,2]）
     * @param timeFlag           时间标志 1: 近14天; 2: 当月 需要跟当前日期搭配
     * @param lessonType         课表类型
     * @param curDate            日期标志 返回指定日期的模型 =2020-02-18 返回2020-02-18一天的课表
     * @return
     */
    @GET("/uc/study/getUserLiveLessonDayHaveBySecondCategoryAndTimeFlag")
    Observable<LiveCalendarTipRes> getLiveLessonDaysByCategoryIds(
            @Query("zaltenex_token") String token,
            @Query("secondCategoryIds") String secondCategoryList,
            @Query("timeFlag") int timeFlag,
            @Query("lessonType") Integer lessonType,
            @Query("curDate") String curDate
    );

    /**
     * 保存商品sort
     *
     * @param token            鉴权TOKEN
     * @param categorySortList 需要排序的二级分类id列表
     * @param gid              商品id
     * @param orderId          订单id
     */
    @FormUrlEncoded
    @POST("/uc/study/saveGoodsCategorySort")
    Observable<SCSaveGoodsCategorySortRes> saveGoodsCategorySort(
            @Field("zaltenex_token") String token,
            @Field("categorySortList") String categorySortList,
            @Field("goodsId") Integer gid,
            @Field("orderId") Long orderId
    );

    /**
     * 通过用户多班级，获取Live产品状态
     *
     * @param token
     * @param gids  班级id JSONArray数组
     * @param uags  公开课 JSONArray数组
     */
    @GET("/uc/study/getAlCourseLive")
    Observable<SCUserCourseLiveRes> getAlCourseLive(
            @Query("zaltenex_token") String token,
            @Query("goodsIds") String gids,
            @Query("alGoodsIds") String uags
    );

    /**
     * 接口返回助教信息
     *
     * @param token
     * @param orderId 订单ID
     * @return
     * @ignore 使用同步方式
     */
    @GET("/uc/study/getAssistTeacherByOrderId")
    Call<WechatSaleRes> getAssistTeacherCall(
            @Query("passport") String token,
            @Query("orderId") Long orderId
    );

    /**
     * 通过用户班级，获取班级老师列表信息
     *
     * @param token
     * @param gids  班级id JSONArray数组
     */
    @GET("/uc/study/getTeacherListByUserGoods")
    Call<SCTeacherListRes> getTeacherListCall(
            @Query("zaltenex_token") String token,
            @Query("goodsIds") String gids
    );

    /**
     * 记录上次点击的班级
     */
    @GET("/uc/study/submitUserGoodsLastClickLog")
    Observable<SCBaseResponseRes<Boolean>> submitGoodsLastClickLog(
            @Query("zaltenex_token") String token,
            @Query("goodsId") int gid,
            @Query("productId") int productId,
            @Query("lessonId") int lessonId
    );

    /**
     * The query key here is "gid", not "goodsId" as in the other goods lookups. Passing null drops
     * the parameter, because Retrofit skips null query values. The relative path resolves against
     * any path in baseUrl.
     */
    @GET("uc/studyReport/getStudyReportByGoodsId")
    Observable<SCStudyReportRes> getStudyReportByGoodsId(
            @Query("zaltenex_token") String token,
            @Query("gid") Integer gid);


    /**
     * 预留一个academichelper callback接口给http推送
     *
     * @param passport
     * @param sleepUserPushId
     * @return
     */
    @FormUrlEncoded
    @POST("/al/v3/sleepUser/callback")
    Observable<SCBaseResponseRes<Boolean>> sleepUserCallback(@Field("passport") String passport,
                                                             @Field("sleepUserPushId") String sleepUserPushId,
                                                             @Field("source") String source);

    /**
     * 按产品类型获取资料下载列表
     *
     * @param token
     * @param type     0：颜色笔记 1：黑白笔记 2：自定义课件
     * @param lid      课程类型
     * @param labId    产品id
     * @return
     */
    @GET("/uc/study/file/batchDownloadResourceByProductId")
    Observable<SCCourseDownloadListRes> getDownloadProductList(
            @Query("zaltenex_token") String token,
            @Query("downLabel") int type,
            @Query("lessonType") int lid,
            @Query("productId") int labId
    );


    /**
     * 接口返回助教信息
     *
     * @param token   鉴权TOKEN
     * @param orderId 订单id
     * @return
     */
    @GET("/uc/study/getAssistTeacherByOrderId")
    Observable<WechatSaleRes> getAssistTeacher(
            @Query("passport") String token,
            @Query("orderId") Long orderId
    );

    /**
     * 根据goodsId 和产品的 prodType获取商品
     *
     * @param token
     * @param goodsId
     * @param categoryType 1:练习题，2:模考卷
     * @return
     */
    @GET("/uc/study/getUserBuyProdListByGoodsIdAndProdType")
    Observable<SCQuestionBankRes> getBuyProductsByGoodsAndType(@Query("zaltenex_token") String token,
                                                               @Query("goodsId") int goodsId,
                                                               @Query("prodType") int categoryType,
                                                               @Query("buyType") int buyType);
}
