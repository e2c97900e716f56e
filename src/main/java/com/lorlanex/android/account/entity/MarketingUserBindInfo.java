/*
 * Holds one binding record between a cuid and a buid, with a mobile number, a remark, and creation
 * and update times. The times are kept as strings, unlike the long uTime in BaseUserRequestBean,
 * and nothing here parses them; the accessors store and return values as given.
 */
package com.lorlanex.android.account.entity;

public class MarketingUserBindInfo
{

    private long cuid;
    private long buid;
    private String uTime;
    private String cTime;
    private String mobile;
    private String remark;

    public long getBuid()
    {
        return buid;
    }

    public String getCTime()
    {
        return cTime;
    }

    public long getCuid()
    {
        return cuid;
    }

    public String getMobile()
    {
        return mobile;
    }

    public String getRemark()
    {
        return remark;
    }

    public String getUTime()
    {
        return uTime;
    }

    public void setBuid(long buid)
    {
        this.buid = buid;
    }

    public void setCTime(String cTime)
    {
        this.cTime = cTime;
    }

    public void setCuid(long cuid)
    {
        this.cuid = cuid;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setRemark(String remark)
    {
        this.remark = remark;
    }

    public void setUTime(String uTime)
    {
        this.uTime = uTime;
    }
}
