package com.velrono.data.server.cspro;

import com.velrono.data.DataConstant;
import com.velrono.data.server.cspro.response.CSProCheckTeacherRes;
import com.velrono.data.server.cspro.response.CSProDownloadMaterialFileRes;
import com.velrono.data.server.cspro.response.CSProDownloadMaterialRes;
import com.velrono.data.server.cspro.response.CSProDownloadVideoRes;
import com.velrono.data.server.cspro.response.CSProTeacherRes;
import com.velrono.data.server.cspro.response.CSProUserAssessmentRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * CSPro新接口定义
 */
public interface ICSProNewApi {
    /**
     * Both base URLs point to the same DataConstant value.
     */
    String baseUrl = DataConstant.japiBaseUrl;
    String defaultBaseUrl = baseUrl;

    /**
     * 获取助学老师列表
     *
     * @param passport 用户passport
     * @param orderId  订单id
     * @return CSProTeacherRes
     */
    @GET("uc/study/getAssistTeacherByOrderId")
    Observable<CSProTeacherRes> getAssistTeacher(
            @Query("passport") String passport,
            @Query("orderId") long orderId);

    /**
     * 判断用户是否已经添加了 真人助学
     *
     * @param token   用户token
     * @param orderId 订单id
     * @return CSProCheckTeacherRes
     */
    @GET("uc/study/isRealHadAddTeacher")
    Observable<CSProCheckTeacherRes> isRealHadAddTeacher(
            @Query("zaltenex_token") String token,
            @Query("orderId") long orderId);


    /**
     * 获取NPS问卷弹出状态接口
     * @param passport 用户passport
     * @param curDate 当前日期时间戳
     * @param goodsId 商品id
     * @param productId  商品产品id
     * @param categoryId 商品分类id
     * @return SCBaseResponseRes<Boolean>
     */
    @GET("/al/nps/judgeUserNpsPopup")
    Observable<SCBaseResponseRes<Boolean>> judgeUserNpsPopup(@Query("passport") String passport ,
                                                             @Query("curDate") long curDate,
                                                             @Query("goodsId") int goodsId,
                                                             @Query("productId") int productId,
                                                             @Query("categoryId") int categoryId
                                                             );

    /**
     * 提交nps问卷接口
     * @param passport 用户passport
     * @param goodsId 商品id
     * @param productId  商品产品id
     * @param categoryId 商品分类id
     * @param pathId 学习方案id
     * @param recommendValue  推荐值
     * @param resourceId  资源id
     * @return SCBaseResponseRes<Boolean>
     */
    @FormUrlEncoded
    @POST("/al/nps/saveUserNpsEvaluate")
    Observable<SCBaseResponseRes<Boolean>> saveUserNpsEvaluate(
            @Field("passport") String passport ,
            @Field("goodsId") int goodsId,
            @Field("productId") int productId,
            @Field("categoryId") int categoryId,
            @Field("pathId") int pathId,
            @Field("recommendValue") int recommendValue ,
            @Field("resourceId") int resourceId );


    /**
     * 获取学习资料列表
     * @param passport 用户账号
     * @param categoryId 分类id
     * @param productId 产品id
     * @param goodsId 商品id
     * @param pSize  每页条数
     * @param pIndex 起始位置
     * @return CSProDownloadMaterialRes
     */
    @GET("uc/study/al/getLearningMaterialsList")
    Observable<CSProDownloadMaterialRes> getLearningMaterialsList(
            @Query("passport") String passport,
            @Query("categoryId") long categoryId,
            @Query("productId") long productId,
            @Query("goodsId") int goodsId,
            @Query("rows") int pSize,
            @Query("from") int pIndex);

    /**
     * 获取备考包视频信息
     * @param passport 用户账号
     * @param categoryId 题库分类id
     * @param productId 产品id
     * @return CSProDownloadVideoRes
     */
    @GET("al/v3/userKnowledge/studyPlan/video/list")
    Observable<CSProDownloadVideoRes> getStudyPlanVideoList(
            @Query("passport") String passport,
            @Query("categoryId") long categoryId,
            @Query("productId") long productId);

    /**
     * 获取某个分类某个文件夹下的文件列表
     * @param passport 用户账号
     * @param categoryId 分类id
     * @param fileResGroupId 文件夹id
     * @param productId 资料产品id
     * @param type 文件类型
     * @param pageNo 页面序号
     * @param rows  每页展示条数
     * @return CSProDownloadMaterialFileRes
     */
    @GET("al/v3/file/group/List")
    Observable<CSProDownloadMaterialFileRes> getFileGroupList(
            @Query("passport") String passport,
            @Query("categoryId") long categoryId,
            @Query("fileResGroupId") long fileResGroupId,
            @Query("productId") long productId,
            @Query("type") int type,
            @Query("pageNo") int pageNo,
            @Query("rows") int rows);

    /**
     * 获取测评总结报告按钮状态
     * @param goodsId 商品id
     * @param passport 用户账号
     * @return CSProUserAssessmentRes
     */
    @GET("/al/userAssessment/button/isShow")
    Observable<CSProUserAssessmentRes> getAssessmentButtonState(@Query("goodsId") int goodsId,
                                                          @Query("passport")String passport);

}
