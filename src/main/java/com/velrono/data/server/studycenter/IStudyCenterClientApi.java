package com.velrono.data.server.studycenter;

import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.TabScheduleMP3DetailListRes;
import com.velrono.data.server.study.response.TrainingCampRec;

import retrofit2.http.Query;

import rx.Observable;

/**
 * 学习中心客户端接口
 */
public interface IStudyCenterClientApi {

    /**
     * 保存视频学习进度
     *
     * @param zaltenex_token
     * @param lessonId      课次ID
     * @param len           视频总长度(单位秒）
     * @param type          类型 0 直播 1 录播 2 mp3 3 pdf 4 离线 5直播储备课 6点评课 7 模块班群接龙 8 任务点 9内部直播 10实战直播
     * @param tutor_type    导师类型 0 普通课 1 点评课 2 直播互动课 3 角色扮演直播互动课
     * @param position      播放最后位置 (单位毫秒）
     * @param start_time    开始播放时间
     * @param video_src     视频源 详情参考视频学习中心视频播放的视频源类型video_src参数
     * @param opt_type      操作类型 0 默认 1 播放/恢复 2 暂停 3 切屏
     * @param gid           班级ID，不是商品ID
     * @param start_position
     * @param classes
     * @param product_id        课表二级分类ID
     * @param productType 产品类型
     * @param duration 学习时长
     */
    Observable<SaveVideoLogRes> saveVideoLog(
            @Query("zaltenex_token") String zaltenex_token,
            @Query("lid") int lessonId,
            @Query("len") long len,
            @Query("type") int type,
            @Query("tutor_type") int tutor_type,
            @Query("position") long position,
            @Query("start_time") long start_time,
            @Query("video_src") int video_src,
            @Query("opt_type") int opt_type,
            @Query("gid") int gid,
            @Query("start_position") long start_position,
            @Query("classes") String classes,
            @Query("productId") String product_id,
            @Query("productType") String productType,
            @Query("duration") long duration) throws Exception;


    /**
     * 获取任务信息接口
     *
     * @param categoryId classID
     * @param dateType   获取数据类型 全部0，1普通班2学习中心3训练营
     * @param token
     */
    Observable<TabScheduleMP3DetailListRes> getScheduleDetail(
            @Query("cid") int categoryId,
            @Query("type") int dateType,
            @Query("token") String token
    );

    /**
     * 获取用户训练营列表
     *
     * @param goodsId  商品ID
     * @param passport 鉴权TOKEN
     * @return 训练营数据
     */
    Observable<TrainingCampRec> getTrainingCamp(
            @Query("goods_id") int goodsId,
            @Query("token") String passport
    );
}
