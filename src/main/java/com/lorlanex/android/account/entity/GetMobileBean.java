/*
 * Holds a request with its own header fields (org id as an int, platform, app id, request time,
 * sequence and signature) and a nested DataBean payload with an access token, an operating user, a
 * platform and an app id. Unlike GetMobileV2Bean it does not extend BaseUserRequestBean, so every
 * header value comes only through its own setters. All state sits in private fields that the
 * getters and setters store and return with no checks or conversion.
 */
package com.lorlanex.android.account.entity;

public class GetMobileBean
{
    private int orgId;
    private String platform;
    private String appId;
    private long reqTime;
    private long reqSeq;
    /**
     * The signature is stored as given; nothing in this class computes or checks it.
     */
    private String reqSign;
    private DataBean data;

    public String getAppId()
    {
        return appId;
    }

    public DataBean getData()
    {
        return data;
    }

    public int getOrgId()
    {
        return orgId;
    }

    public String getPlatform()
    {
        return platform;
    }

    public long getReqSeq()
    {
        return reqSeq;
    }

    public String getReqSign()
    {
        return reqSign;
    }

    public long getReqTime()
    {
        return reqTime;
    }

    public void setAppId(String appId)
    {
        this.appId = appId;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    public void setOrgId(int orgId)
    {
        this.orgId = orgId;
    }

    public void setPlatform(String platform)
    {
        this.platform = platform;
    }

    public void setReqSeq(long reqSeq)
    {
        this.reqSeq = reqSeq;
    }

    public void setReqSign(String reqSign)
    {
        this.reqSign = reqSign;
    }

    public void setReqTime(long reqTime)
    {
        this.reqTime = reqTime;
    }

    /**
     * Payload kept under data; its platform and appId are separate from the outer header fields of
     * the same names, so setting one does not change the other.
     */
    public static class DataBean
    {
        private String accessToken;
        private String optUser;
        private String platform;
        private String appId;

        public String getAccessToken()
        {
            return accessToken;
        }

        public String getAppId()
        {
            return appId;
        }

        public String getOptUser()
        {
            return optUser;
        }

        public String getPlatform()
        {
            return platform;
        }

        public void setAccessToken(String accessToken)
        {
            this.accessToken = accessToken;
        }

        public void setAppId(String appId)
        {
            this.appId = appId;
        }

        public void setOptUser(String optUser)
        {
            this.optUser = optUser;
        }

        public void setPlatform(String platform)
        {
            this.platform = platform;
        }
    }
}
