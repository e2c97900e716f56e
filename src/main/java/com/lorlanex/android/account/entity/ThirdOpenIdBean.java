/*
 * One third-party identity: source code, open id and service name; BindThirdUserReqBean holds a
 * list of these.
 */
package com.lorlanex.android.account.entity;

import java.io.Serializable;

public class ThirdOpenIdBean implements Serializable
{
    public int source;
    public String openId;
    public String srvName;
}
