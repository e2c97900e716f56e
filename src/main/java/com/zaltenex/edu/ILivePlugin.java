package com.zaltenex.edu;

import android.app.Activity;
import android.content.Context;

import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;

/**
 * 直播课堂插件接口 实现具体的功能
 */
public interface ILivePlugin {

    /**
     * 接口调用成功
     */
    int RESULT_SUCCESS = 0;
    /**
     * 接口调用失败
     */
    int RESULT_FAILURE = -1;
    /**
     * 暂不支持
     */
    int RESULT_UNSUPPORTED = -2;
    /**
     * 未就绪
     */
    int RESULT_NOT_READY = -3;


    /**
     * The value is fixed; implementations may compare against it, so it must not change.
     */
    String LIVE_SOURCE_TAG = "from_live_class_sdk";

    /**
     * 打开网页
     *
     * @param ctx 上下文
     * @param url 网页地址
     * @return 状态码
     */
    int openLink(Context ctx, String url);

    /**
     * 启动微信支付
     *
     * @param ctx 直播课堂Activity
     * @param wxPayInfo 支付请求
     * @return 状态码
     */
    int payWithWechat(EduActivity ctx, WxPayInfo wxPayInfo);

    /**
     * 打开外部网页
     *
     * @param ctx 直播课堂Activity
     * @param link 网页链接
     * @return 状态码
     */
    int openExternalLink(EduActivity ctx, String link);

    /**
     * 微信分享功能
     */
    int shareToWechat(Activity liveActivity, WxShareInfo wxShareInfo);

    /**
     * 进入直播间调用
     *
     * @param eduActivity 直播课堂Activity
     */
    void onEnter(EduActivity eduActivity);

    /**
     * 退出直播间调用
     */
    void onExit(EduActivity eduActivity);

    /**
     * 直播课堂生命周期变化调用
     *
     * @param onForeground 是否为前台
     */
    void onVisibilityChanged(EduActivity ctx, boolean onForeground);

    /**
     * 直播课堂业务事件回调
     *
     * @param eventModel 事件数据
     */
    void onLiveEvent(EduActivity ctx, LiveEventModel eventModel);

    /**
     * 学习助手插件
     */
    void updateAssist(Context context, AssistData assistData);

    /**
     * Returns one of the RESULT_ codes, like the other int-returning methods.
     */
    int handleBack(EduActivity ctx);
}
