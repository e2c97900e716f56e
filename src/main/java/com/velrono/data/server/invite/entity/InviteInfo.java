/*
 * Holds invite-campaign settings such as rules, titles, pictures and posters, and derives
 * mini-program share values from the attached InviteMiniProgramModel. The share picture and the
 * share title each pick between a plain variant and an invitation variant, depending on whether
 * that model reports the invitation type. The pull-up path joins the model's share page with its
 * encoded scene parameter. All three derived getters read inviteMiniProgramModel, so it has to be
 * set before any of them is called.
 */
package com.velrono.data.server.invite.entity;

import java.util.ArrayList;

public class InviteInfo {

    public static final int TYPE_INVITE_FOR_GIFT = 2;

    /**
     * id : 1
     * rule : 新人首次下单（成功付款）后，双方均可获得永久有效的优惠券 1.邀请人和受邀请人获得的优惠券均在个人中心-优惠券处可查看和使用
     * shareTitle : 我独家定制的考研政治壕礼正在等你，别错过！
     * rewardTips : 成功邀请1人成功购课，即可获得邀请人专属的0基础卓越VIP讲座课1门；成功邀请2人，即可获得考研政治直播精讲卓越VIP讲座课1门!
     */

    private long id;
    private int type;
    private String headPic;
    private String rule;
    private String sharePic;
    private ArrayList<PosterBean> poster;
    private String shareTitle;
    private String rewardTips;
    private String invitationTitle;
    private String invitationPic;
    private String stepPic;
    private String invitationSharePic;
    /**
     * Has package access rather than private. The three mini-program getters dereference it
     * directly, so while it is null they throw NullPointerException.
     */
    InviteMiniProgramModel inviteMiniProgramModel;

    public String getHeadPic() {
        return headPic;
    }

    public long getId() {
        return id;
    }

    public String getInvitationPic() {
        return invitationPic;
    }

    public String getInvitationSharePic() {
        return invitationSharePic;
    }

    public String getInvitationTitle() {
        return invitationTitle;
    }

    public InviteMiniProgramModel getInviteMiniProgramModel() {
        return inviteMiniProgramModel;
    }

    /**
     * 返回小程序分享图片
     */
    public String getMiniProgramSharePicUrl() {
        // The invitation type holds when the model's hUid is above zero; otherwise the general
        // sharePic is used.
        if (inviteMiniProgramModel.isInvitationType()) {
            return this.invitationSharePic;
        } else {
            return this.sharePic;
        }
    }

    /**
     * 返回小程序分享标题
     */
    public String getMiniProgramShareTitle() {
        // Uses the same switch as the share picture: invitationTitle for a positive hUid,
        // shareTitle otherwise, so the title and picture always come from the same variant.
        if (inviteMiniProgramModel.isInvitationType()) {
            return this.invitationTitle;
        } else {
            return this.shareTitle;
        }
    }

    /**
     * Builds the share page plus a query. For example, with hUid 0, cuid 5 and type 2 the result
     * is
     * packageMarketing/pages/invitationDetail/invitationDetail?web_id=9212&scene=s%3Da%26c%3D5%26r%3D2.
     */
    public String getPllUpMiniPramaPath() {
        StringBuffer sb = new StringBuffer(inviteMiniProgramModel.getSharePage());
        sb.append("?");
        sb.append("web_id=");
        sb.append(9212);
        sb.append("&");
        sb.append("scene=");
        // getSceneParam already URL-encodes its value, so its & and = characters cannot split this
        // query. For that reason it is appended here without a second encoding.
        sb.append(inviteMiniProgramModel.getSceneParam());
        return sb.toString();
    }

    public ArrayList<PosterBean> getPoster() {
        return poster;
    }

    public String getRewardTips() {
        return rewardTips;
    }

    public String getRule() {
        return rule;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getStepPic() {
        return stepPic;
    }

    public int getType() {
        return type;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvitationPic(String invitationPic) {
        this.invitationPic = invitationPic;
    }

    public void setInvitationSharePic(String invitationSharePic) {
        this.invitationSharePic = invitationSharePic;
    }

    public void setInvitationTitle(String invitationTitle) {
        this.invitationTitle = invitationTitle;
    }

    public void setInviteMiniProgramModel(InviteMiniProgramModel inviteMiniProgramModel) {
        this.inviteMiniProgramModel = inviteMiniProgramModel;
    }

    public void setPoster(ArrayList<PosterBean> poster) {
        this.poster = poster;
    }

    public void setRewardTips(String rewardTips) {
        this.rewardTips = rewardTips;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setStepPic(String stepPic) {
        this.stepPic = stepPic;
    }

    public void setType(int type) {
        this.type = type;
    }
}
