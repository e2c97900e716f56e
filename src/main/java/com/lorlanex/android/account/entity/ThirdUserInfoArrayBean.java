/*
 * Wraps a list of third-party records, each linking a uid and a third id to a source, open id,
 * service name and info string.
 */
package com.lorlanex.android.account.entity;

import java.util.List;

public class ThirdUserInfoArrayBean
{
    public List<ThirdUserInfoBean> userInfoArr;
    public static class ThirdUserInfoBean
    {
        public long uid;
        public long thirdid;
        public int source;
        public String openId;
        public String srvName;
        public String thirdInfo;
    }
}
