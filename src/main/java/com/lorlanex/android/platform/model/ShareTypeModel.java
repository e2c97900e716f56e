/*
 * Lists the share targets, each pairing an optional SHARE_MEDIA platform constant with a display
 * label and a mipmap icon id. The seven entries with a SHARE_MEDIA value go to third-party
 * channels through the share library. The other four are in-app actions that keep shareMedia null,
 * so callers that pass getShareMedia to the share library need to check for null. isCopyLink and
 * isWeChatShare compare this with a single constant, which works because each enum constant exists
 * only once.
 */
package com.lorlanex.android.platform.model;

import com.lorlanex.android.platform.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** =======================================
 *  Describe: 分享渠道类型
 *  ======================================*/
public enum ShareTypeModel {
    SHARE_WECHAT(SHARE_MEDIA.WEIXIN, "微信好友",R.mipmap.platform_ic_share_wechat),
    SHARE_WECHAT_FRIEND(SHARE_MEDIA.WEIXIN_CIRCLE, "朋友圈",R.mipmap.platform_ic_share_friends_circle),
    SHARE_WEIBO(SHARE_MEDIA.SINA, "新浪微博",R.mipmap.platform_ic_share_weibo),
    SHARE_DING_DING(SHARE_MEDIA.DINGTALK, "钉钉",R.mipmap.platform_ic_share_dingding),
    SHARE_WXWORK(SHARE_MEDIA.WXWORK, "企业微信",R.mipmap.platform_ic_share_wx_work),
    SHARE_QQ(SHARE_MEDIA.QQ, "QQ",R.mipmap.platform_ic_share_qq),
    SHARE_QQ_ZONE(SHARE_MEDIA.QZONE, "QQ空间",R.mipmap.platform_ic_share_qq_qone),

    //这四个是没有share_type的值的。
    SHARE_SAVE_ALBUM(null, "保存到本地",R.mipmap.platform_ic_share_save_album),
    /**
     * A null media here separates these in-app actions from the platform targets above.
     */
    SHARE_GENERATE_IMAGES(null, "生成图片",R.mipmap.platform_ic_share_generate_images),
    SHARE_FORWARD_SQUARE(null, "发现广场",R.mipmap.platform_ic_share_forward_square),
    SHARE_COPY_LINK(null, "复制链接",R.mipmap.platform_ic_share_copy_link),
    ;

    /** 分享的并不是第三方分享、并不是友盟的、那么type是无意义的**/
    private SHARE_MEDIA shareMedia;

    /** 文字说明 **/
    private String shareChannel;
    /** 图片 **/
    private int imageResId;


    ShareTypeModel(SHARE_MEDIA shareMedia, String shareChannel, int imageResId){
        this.shareMedia = shareMedia;
        this.shareChannel = shareChannel;
        this.imageResId = imageResId;
    }


    public int getImageResId() {
        return imageResId;
    }

    public String getShareChannel() {
        return shareChannel;
    }

    public SHARE_MEDIA getShareMedia() {
        return shareMedia;
    }

    public boolean isCopyLink() {
        return SHARE_COPY_LINK == this;
    }

    public boolean isWeChatShare() {
        return SHARE_WECHAT == this;
    }

    /**
     * Enum constants are single objects shared by the whole process. A change made here is seen by
     * every user of that constant until it is set again.
     */
    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    /**
     * This has the same process-wide effect. Setting null makes a platform entry look like the
     * in-app actions to null checks.
     */
    public void setShareMedia(SHARE_MEDIA shareMedia) {
        this.shareMedia = shareMedia;
    }
}
