/*
 * Fields for binding third-party open ids to a user: uid, token, the open id list, avatar and
 * nickname extras, and a sort id.
 */
package com.lorlanex.android.account.entity;

import java.util.List;

public class BindThirdUserReqBean extends BaseUserRequestBean
{
    public long uid;
    public String token;
    public List<ThirdOpenIdBean> thirdOpenid;

    /**
     * 该字段用于记录用户的头像和昵称
     */
    public ThirdAddInfoBean thirdAddInfo;

    public String sortId;
}
