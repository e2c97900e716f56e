/*
 * Turns an inviter's ids into the mini-program page and scene string used for sharing. A positive
 * hUid marks invitation mode: it switches the page returned by getSharePage and adds an h entry to
 * the scene. A positive cuid chooses the s/c prefix; otherwise the w prefix is used.
 */
package com.velrono.data.server.invite.entity;

import android.util.Log;

import java.net.URLEncoder;

public class InviteMiniProgramModel {
    private long cuid;
    private int type;
    private long hUid;

    public InviteMiniProgramModel() {
    }

    public long getCuid() {
        return cuid;
    }

    /**
     * 图片海报的分享路径，如果带上h参数就是邀请页面的路径
     */
    public String getSharePage() {
        // Keyed on isInvitationType, so it changes together with the h entry in getSceneParam.
        if (isInvitationType()) {
            return "packageMarketing/pages/invitation/invitation";
        }
        return "packageMarketing/pages/invitationDetail/invitationDetail";
    }

    /**
     * 拼接小程序分享场景
     * 记得urlencode转码
     */
    public String getSceneParam() {
        String sceneParam;
        StringBuffer sb;
        // For example, cuid 5, type 2 and hUid 7 give s=a&c=5&r=2&h=7, while cuid 0, type 2 and
        // hUid 0 give w=a&r=2, since only positive values add c and h.
        if (this.cuid > 0) {
            sb = new StringBuffer("s=");
            sb.append("a");
            sb.append("&");
            sb.append("c=");
            sb.append(getCuid());
        } else {
            sb = new StringBuffer("w=");
            sb.append("a");
        }
        sb.append("&");
        sb.append("r=");
        sb.append(getType());

        if (gethUid() > 0) { //邀请模式有h参数
            sb.append("&");
            sb.append("h=");
            sb.append(gethUid());
        }

        sceneParam = sb.toString();
        Log.e("TAG", "InviteMiniProgramModel getSceneParam:" + sceneParam);

        // The one-argument URLEncoder.encode uses the platform default charset, turning = into %3D
        // and & into %26, so callers must not encode the result again.
        return URLEncoder.encode(sceneParam);
    }

    public int getType() {
        return type;
    }

    public long gethUid() {
        return hUid;
    }

    /**
     * 判断优惠券领券页面，通过h参数，顾名思义就是邀请送礼的活动，此时分享的路径会变化
     */
    public boolean isInvitationType(){
        return this.hUid > 0;
    }

    public void setCuid(long cuid) {
        this.cuid = cuid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void sethUid(long hUid) {
        this.hUid = hUid;
    }
}
