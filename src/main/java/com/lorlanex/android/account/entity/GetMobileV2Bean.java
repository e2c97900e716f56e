/*
 * Carries the same access token and operating user as GetMobileBean's nested payload, but flat on
 * a BaseUserRequestBean, so the header comes from the parent class. It adds an op token and two
 * operator strings, all stored and returned by plain accessors with no checks.
 */
package com.lorlanex.android.account.entity;

public class GetMobileV2Bean extends BaseUserRequestBean
{
    private String accessToken;
    private String opToken;
    private String optUser;
    private String phoneOperator;
    private String operator;

    public String getAccessToken()
    {
        return accessToken;
    }

    public String getOpToken()
    {
        return opToken;
    }

    public String getOperator()
    {
        return operator;
    }

    public String getOptUser()
    {
        return optUser;
    }

    public String getPhoneOperator()
    {
        return phoneOperator;
    }

    public void setAccessToken(String accessToken)
    {
        this.accessToken = accessToken;
    }

    public void setOpToken(String opToken)
    {
        this.opToken = opToken;
    }

    public void setOperator(String operator)
    {
        this.operator = operator;
    }

    public void setOptUser(String optUser)
    {
        this.optUser = optUser;
    }

    public void setPhoneOperator(String phoneOperator)
    {
        this.phoneOperator = phoneOperator;
    }
}
