/*
 * Fields for binding a cuid to a buid, plus a token, on top of the shared header; all three are
 * private and reached only through their accessors.
 */
package com.lorlanex.android.account.entity;

public class MarketingUserBindRequestBean extends BaseUserRequestBean
{

    private long cuid;

    private String token;

    public long getBuid()
    {
        return buid;
    }

    public long getCuid()
    {
        return cuid;
    }

    private long buid;

    public String getToken()
    {
        return token;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setBuid(long buid)
    {
        this.buid = buid;
    }

    public void setCuid(long cuid)
    {
        this.cuid = cuid;
    }
}
