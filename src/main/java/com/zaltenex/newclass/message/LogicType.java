package com.zaltenex.newclass.message;

/**
 * 逻辑相关状态
 * 逻辑相关状态
 */

public enum LogicType {
    ON_CHANGE_EXAM_NO, //改变考号
    ON_EDIT_TEXT_CHANGE,//文本改变
    ON_ADJUST_VOLUME,   //调节音量
    ON_DIALOG_DISMISS,  //dialog消失
    ON_EXAMS_LOAD_COMPLETE,  //考试问卷加载完成
    ON_EXAMS_LOAD_FAILURE,  //考试加载失败
    ON_EXAM_SELECTED,   //考试选择
    ON_INIT_LOADING_COMP,   //视频播放页初始化完毕
    ON_QUESTION_PRAISE,  //题目点赞的通知
    ON_QUESTION_COLLECT,  //题目收藏的通知
    ON_QUESTION_COLLECT_CANCEL,  //题目取消收藏的通知
    ON_VIDEO_PRAISE,    //视频点赞
    ON_VIDEO_VIEW,  //观看视频
    ON_VIDEO_NEED_SUBNAME, //视频播放需要水印信息
    ON_SUBNAME_GOT, //拿到视频水印信息，播放相关通知
    ON_CALCEL_COLLECT,  //取消收藏的通知
    ON_CANCEL_FOLLOW_TEACHER, //取消关注老师
    ON_JUDGE_TEACHER,       //关注老师的消息
    ON_LOGIN, //登录通知
    ON_LOGOT, //注销
    ON_AUTOLOGIN,//自动登录
    ON_TIME_KEEPER_SERVICE_CREATED,  //服务启动完成后允许接受消息
    VIDEO_ACTIVITY_PASS_DATA,  //发送给视频界面正在下载的列表
    VIDEO_ACTIVITY_DESTORY,    //视频界面消失
    VIDEO_ACTIVITY_ADD_NEW_DOWNLOAD,  //添加新的下载
    ON_STUDY_RESUME,    //学习页面返回前台
    ON_DOWNLOAD_COUNT_CHANGED,  //下载的数量改变
    ON_PAY_SUCCESS,     //支付成功
    ON_STUDY_CARD_PAY_SUCCESS,//学习卡支付成功
    ON_UPDATE_STATE_ANNOUNCE,   //宣传状态刷新，tab等
    ON_BUY_COURSE,  //购买课程
    ON_GUIDANCE_FINISH, //完成引导
    ON_LESSON_COMPLETION,   //视频集合下载完成
    ON_ARTICLE_RESELECT_CATEGORY,//二次点击药学tab，整体往上滑并刷新
    ON_HOME_RESELECT_CATEGORY,//二次点击首页tab，整体往上滑并刷新
    ON_ARTICLE_JUMP,//二次点击首页公告跳转到资讯
    ON_BIND_PHONE_NUMBER_SUCCESS,   //绑定手机号成功
    ON_PRIVATE_SCHOOL_LESSON_COMPLETION,  //私校视频下载完成
    ON_INTENT_EXAM_SELECT_SUCCESS,  //选择意向考试
    ON_JUMP_TO_STUDY_FRAGMENT,  //跳转到学习界面
    ON_COMMIT_EVALUATE_SUCCESS, //评价提交 成功
    ON_OPEN_EVALUATE_WINDOW,
    ON_CS_PAPER_SUBMIT,//模拟试卷提交成功
    ON_CHANGE_USER_HEADER_SUCCESS,//修改用户头像
    ON_CHANGE_USER_NICKNAME_SUCCESS,//修改用户昵称
    ON_REGISTER_FROM_SURPRISE_COUPON,//从惊喜券产生跳转到注册
    ON_REGISTER_SUCCESS,//注册成功
    ON_REQUEST_REFUND_RESTUDY_SUCCESS,//申请重学成功
    ON_DOWNLOAD_ADD,//添加下载
    ON_FAQ_COMMIT_SUCCESS,//答疑提交成功
    ON_FAQ_SELECT_CHAPTER,//答疑查询时选择的章节
    ON_FAQ_SELECT_KNOWLEDGE,//答疑查询时选择的知识点
    ON_FAQ_READ_COUNT_CHANGE,//答疑问题查看增加
    ON_FAQ_COLLECT_QUESTION,//答疑问题收藏
    ON_FAQ_CANCEL_COLLECT_QUESTION,//答疑问题取消收藏
    ON_FAQ_LIKE_QUESTION,//答疑问题点赞
    ON_FAQ_CANCEL_LIKE_QUESTION,//答疑问题取消点赞
    ON_FAQ_ACCEPT_QUESTION_ANSWER,//答疑问题采纳回答
    ON_REFRESH_USER_CREDIT,//我的积分刷新
    ON_REFRESH_LIVE_SUBSCRIBE_STATE,//直播预约状态刷新
    ON_FINISH_SING_PROTOCOL,//签订协议完成
    ON_INTEGRATION_EXCHANGE_GOODS_SUCCESS,//积分兑换商品成功
    ON_REFRESH_INTEGRATION_GOODS,//刷新积分商品列表
    ON_QUESTION_ACTIVITY_DESTROY, //题目页销毁
    ON_QUESTION_CANCEL_DO,//取消刷题
    ON_REFRESH_CONTINUE_LESSON,//刷新继续观看列表
    ON_BUY_GOODS,//购买普通商品或普通商品组合
    ON_REFRESH_GOODS_DETAIL,//刷新商品详情页面
    ON_DOWNLOAD_MATERIAL_SUCCESS,//教材资料下载成功
    ON_DOWNLOAD_MATERIAL_FAILED,//教材资料下载失败
    CSPRO_ON_REVIEW_QUESTION_COMPLETED,//复习题操作完成
    CSPRO_ON_QUESTION_COLLECT_EVENT,//收藏题目操作完成
    CSPRO_ON_HOMEWORK_SUBMIT_SUCCESS,//cs pro作业提交成功
    CSPRO_ON_QUESTION_DEL_ERROR_SUCCESS,//cs pro取消错题成功
    CSPRO_UPDATE_STUDY_STATUS,//cs pro列表单项的学习状态
    CSPRO_REFRESH_HOME_FRAGMENT,//cs pro刷新首页列表
    REFRESH_ORDER_CONFIRM_TOP_PRICE, //刷新购买页上的视频价格
    ON_CHANGE_SECOND_CATEGORY_ID,//改变入口页面的CategoryId，根据选择虚拟专辑的二级分类id筛选入口虚拟专辑
    ON_SHOW_CHANGE_STUDY_SCHEDULE_TIPS, //LMS每日话术弹框
    ON_JUMP_TO_CSPRO_TODAY_STUDY,//LMS每日话术跳转到cs pro学习
    ON_DISCOVER_HAS_NEW, //默认跳转发现界面
    ON_WX_SHARE_SUCCESS,//微信分享成功的消息
    ON_SENSORS_POP_SHOW,//弹弾窗显示
    ON_SENSORS_POP_CLOSE,//弹弾窗关闭
    ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS, //修改收货地址成功
    ON_PHONE_LOGIN_ACTIVITY_CLOSE,//手机号登录成功广播关闭登录界面消息
    ON_ACCOUNT_CANNELLATION,//注销账号
    ON_NEW_GIFT_FINISH,//新手礼包完成
    ON_CHANGE_CSPRO_PLAN,//CS PRO学习计划改变，需要刷新学习中心列表
    ON_INTERACTIVE_LESSON_FINISH,//创意教案结束
    ON_INTERACTIVE_LESSON_NEXT_TASK,//分阶段学习下一个任务开始学习
    ON_SWITCH_CATEGORY,//切换跟卡
    ON_CHANGE_INTERESTED_CATEGORY_ID,//添加意向考试成功
    ON_JUMP_TO_HOME,  //跳转到首页
    ON_SUBSCRIBE_LIVE_SUCCESS_DIALOG_CLOSE,//直播预约成功弹框关闭
    ON_REFRESH_UNPAY_ORDER_COUNT,//全局定时刷新未支付订单小红点
    ON_REFRESH_FEEDBACK_RED_POINT,//刷新反馈小红点
    ON_JUMP_KFHELPER,//跳转到客服
    REFRESH_NEW_LESSON, //刷新换课
    SOLUTION_TO_LAYOUT_POPUP_WINDOW_GONE,//消息解答页关闭倒计时浮层消息
    SOLUTION_TO_ACTIVITY_POPUP_WINDOW_SHOW,//从消息解答页上scrollerview，提示继续学习到多少
    SOLUTION_TO_ACTIVITY_POPUP_WINDOW_GONE,//从消息解答页到CsproActivity关闭popUpwingdow
    CSPRO_TOPIC_SET_DATA_SUCCESS,//刷新CS PRO精题数据
    STUDY_CENTER_WAKE,//把学习中心唤醒
}
