/*
 * Holds a user's account profile, balances, security fields and an optional MsgInfo message. Gson
 * maps the lowercase JSON keys given in @SerializedName onto the capitalized fields, and fields
 * without that annotation use their own names as keys. cloneUser copies part of another User into
 * this one in place, while each getter and setter reads or writes a single field with no checks.
 */
package com.lorlanex.android.account.entity;

import com.google.gson.annotations.SerializedName;

public class User
{
    /**
     * Starts as an empty string, so when the JSON has no passport key, Gson builds the object
     * through the implicit no-argument constructor and the empty string stays instead of null.
     */
    @SerializedName("passport")
    private String Passport = "";
    @SerializedName("msgTitle")
    private String MsgTitle;
    @SerializedName("msgContent")
    private String MsgContent;
    @SerializedName("id")
    private long Id;
    @SerializedName("name")
    private String Name;
    /**
     * Score, balance and exam balance are floats, so amounts are held only to float precision.
     */
    @SerializedName("score")
    private float Score;
    @SerializedName("balance")
    private float Balance;
    @SerializedName("examBalance")
    private float ExamBalance;
    @SerializedName("webId")
    private int WebId;
    @SerializedName("isOld")
    private boolean IsOld;
    @SerializedName("addTime")
    private String AddTime;
    @SerializedName("face")
    private String Face;

    /**
     * nickName is a separate field from Name; cloneUser copies both.
     */
    private String nickName;
    private String sec;
    private String secInfo; // 二次验证码
    private String mob;//电话号码
    private String email;//邮箱
    private String secToken;
    private boolean isMobileVerified;

    private MsgInfo msgInfo;

    /**
     * Copies Id, Balance, Score, ExamBalance, Name, Passport, MsgTitle, MsgContent, sec, Face and
     * nickName from the given user, which must be non-null. WebId, IsOld, AddTime, secInfo, mob,
     * email, secToken, isMobileVerified and msgInfo keep this object's own values, so a caller
     * that needs them carried over must set them separately.
     */
    public void cloneUser(User user) {
        this.Id = user.Id;
        this.Balance = user.Balance;
        this.Score = user.Score;
        this.ExamBalance = user.ExamBalance;
        this.Name = user.Name;
        this.Passport = user.Passport;
        this.MsgTitle = user.MsgTitle;
        this.MsgContent = user.MsgContent;
        this.sec = user.sec;
        this.Face = user.Face;
        this.nickName = user.nickName;
    }

    public String getAddTime()
    {
        return AddTime;
    }

    public float getBalance()
    {
        return Balance;
    }

    public String getEmail()
    {
        return email;
    }

    public float getExamBalance()
    {
        return ExamBalance;
    }

    public String getFace()
    {
        return Face;
    }

    public long getId()
    {
        return Id;
    }

    public String getMob()
    {
        return mob;
    }

    public String getMsgContent()
    {
        return MsgContent;
    }

    public MsgInfo getMsgInfo()
    {
        return msgInfo;
    }

    public String getMsgTitle()
    {
        return MsgTitle;
    }

    public String getName()
    {
        return Name;
    }

    public String getNickName()
    {
        return nickName;
    }

    public String getPassport()
    {
        return Passport;
    }

    public float getScore()
    {
        return Score;
    }

    public String getSec()
    {
        return sec;
    }

    public String getSecInfo()
    {
        return secInfo;
    }

    public String getSecToken()
    {
        return secToken;
    }

    public int getWebId()
    {
        return WebId;
    }

    public boolean isMobileVerified()
    {
        return isMobileVerified;
    }

    /**
     * The accessors for IsOld are named isOld and setOld, without the field's prefix.
     */
    public boolean isOld()
    {
        return IsOld;
    }

    public void setAddTime(String addTime)
    {
        AddTime = addTime;
    }

    public void setBalance(float balance)
    {
        Balance = balance;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setExamBalance(float examBalance)
    {
        ExamBalance = examBalance;
    }

    public void setFace(String face)
    {
        Face = face;
    }

    public void setId(long id)
    {
        Id = id;
    }

    public void setMob(String mob)
    {
        this.mob = mob;
    }

    public void setMobileVerified(boolean mobileVerified)
    {
        isMobileVerified = mobileVerified;
    }

    public void setMsgContent(String msgContent)
    {
        MsgContent = msgContent;
    }

    public void setMsgInfo(MsgInfo msgInfo)
    {
        this.msgInfo = msgInfo;
    }

    public void setMsgTitle(String msgTitle)
    {
        MsgTitle = msgTitle;
    }

    public void setName(String name)
    {
        Name = name;
    }

    public void setNickName(String nickName)
    {
        this.nickName = nickName;
    }

    public void setOld(boolean old)
    {
        IsOld = old;
    }

    public void setPassport(String passport)
    {
        Passport = passport;
    }

    public void setScore(float score)
    {
        Score = score;
    }

    public void setSec(String sec)
    {
        this.sec = sec;
    }

    public void setSecInfo(String secInfo)
    {
        this.secInfo = secInfo;
    }

    public void setSecToken(String secToken)
    {
        this.secToken = secToken;
    }

    public void setWebId(int webId)
    {
        WebId = webId;
    }
}
