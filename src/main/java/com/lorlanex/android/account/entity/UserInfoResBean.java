/*
 * Holds a user's profile, token and account details on top of the shared header fields, together
 * with helpers that format them. getBirthday trims the stored birthday to a date, getSexName turns
 * the sex code into a label, and getCompleteInfoCount counts the filled-in profile fields up to
 * REQUIRED_COUNT.
 */
package com.lorlanex.android.account.entity;

import android.text.TextUtils;
import android.util.Log;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInfoResBean extends BaseUserRequestBean implements Serializable
{
    public long uid;
    public String token;

    /**
     * 用户真实姓名
     */
    public String name;

    /**
     * 昵称
     */
    public String nickName;
    public int topOrg;
    public String uName;

    public String faceUrl;

    public int sex;

    private String birthday;
    public String email;
    public String phone;

    public int isMobileVerified;

    /**
     * 考试意向
     */
    public String examIntentionString;

    /**
     * 报考地区(省)
     */
    public String applyPlace;

    /**
     * 毕业年份
     */
    public String graduationTime;

    /**
     * 学历
     */
    public String education;

    /**
     * 所属专业
     */
    public String professional;

    /**
     * 所在岗位
     */
    public String position;

    /**
     * 行业
     */
    public String industry;

    /**
     * 所在城市
     */
    public String city;

    /**
     * 所在省份
     */
    public String province;

    /**
     * 工作年限
     */
    public String yearOfEmployment;

    /**
     * 绑定第三方的信息
     */
    public ThirdAddInfoBean thirdAddInfo;

    public int orgId;

    /**
     * Per-instance formatters: sdf parses the full date-time form and sdf2 writes the date-only
     * form that getBirthday returns.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");

    public void setBirthday(String birthday)
    {
        this.birthday = birthday;
    }

    /**
     * First tries sdf: "2020-05-17 08:30:00" parses and comes back as "2020-05-17". If that
     * throws, it keeps the text up to two characters past the last dash, so "2020-05-17" gives
     * "2020-05-17" and "2020-05-17T08:30" also gives "2020-05-17". A null birthday, one with no
     * dash, or one too short after its last dash (where substring throws and is caught) is
     * returned unchanged.
     */
    public String getBirthday()
    {
        try
        {
            Date date = sdf.parse(birthday);
            String sValue = sdf2.format(date);
            return sValue;
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            if (birthday != null)
            {
                int endIndex = birthday.lastIndexOf("-");
                if (endIndex != -1)
                {
                    String labelDef = birthday.substring(0, endIndex + 3);
                    Log.e("TAG", "UserInfoResBean getBirthday substring:" + labelDef);
                    return labelDef;
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return birthday;
    }

    /**
     * 完整度进度必填数
     */
    public static int REQUIRED_COUNT = 13;

    /**
     * Codes 1 and 2 map to the two labels; 0 and any other value give an empty string.
     */
    public String getSexName()
    {
        if (this.sex == 1) return "男";
        else if (this.sex == 2) return "女";
        return "";
    }

    /**
     * 统计已填写的个人资料项数，最多为 REQUIRED_COUNT
     */
    public int getCompleteInfoCount()
    {
        // Thirteen checks, one per field. sex counts only when positive, and birthday is tested on
        // the raw field, not through getBirthday. Example: with only faceUrl, nickName and sex 2
        // set, the result is 3. Because REQUIRED_COUNT is not final, the cap takes effect only if
        // it is lowered below 13.
        int count = 0;

        if (!TextUtils.isEmpty(faceUrl)) count++;
        if (!TextUtils.isEmpty(nickName)) count++;
        if (sex > 0) count++;
        if (!TextUtils.isEmpty(birthday)) count++;
        if (!TextUtils.isEmpty(email)) count++;
        if (!TextUtils.isEmpty(examIntentionString)) count++;
        if (!TextUtils.isEmpty(applyPlace)) count++;
        if (!TextUtils.isEmpty(education)) count++;
        if (!TextUtils.isEmpty(professional)) count++;
        if (!TextUtils.isEmpty(graduationTime)) count++;
        if (!TextUtils.isEmpty(industry)) count++;
        if (!TextUtils.isEmpty(position)) count++;
        if (!TextUtils.isEmpty(yearOfEmployment)) count++;

        return Math.min(REQUIRED_COUNT, count);
    }
}
