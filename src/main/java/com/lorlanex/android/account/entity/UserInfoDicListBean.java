/*
 * Holds a response whose map of dictionary lists is keyed by type code. Gson fills each ArrayList
 * of UserInfoDicItemBean from the JSON key named in its @SerializedName, "1" through "8". A key
 * absent from the JSON leaves that list null, so any getter here can return null. The Type_
 * constants repeat five of those codes, "4" to "8", as strings that match the keys.
 */
package com.lorlanex.android.account.entity;

import com.google.gson.annotations.SerializedName;

public class UserInfoDicListBean
{
    private UserAgentDicMapBean userAgentDicMap;

    public UserAgentDicMapBean getUserAgentDicMap()
    {
        return userAgentDicMap;
    }

    public void setUserAgentDicMap(UserAgentDicMapBean userAgentDicMap)
    {
        this.userAgentDicMap = userAgentDicMap;
    }

    public static class UserAgentDicMapBean
    {
        public static final String Type_EmploymentYear = "8";   //工作年限
        public static final String Type_GraduateYear = "7";     //毕业年份
        public static final String Type_Industry = "5";         //所属行业
        public static final String Type_Position = "6";         //所在岗位
        public static final String Type_Professional = "4";     //所属专业

        @SerializedName("8")
        private java.util.ArrayList<UserInfoDicItemBean> employmentYearList;    //工作年限
        /**
         * Keys "1", "2" and "3" (sexList, applayPlaceList and eduList) have no Type_ constant.
         */
        @SerializedName("2")
        private java.util.ArrayList<UserInfoDicItemBean> applayPlaceList;
        @SerializedName("7")
        private java.util.ArrayList<UserInfoDicItemBean> graduateYearList;  //毕业年份
        @SerializedName("3")
        private java.util.ArrayList<UserInfoDicItemBean> eduList;
        @SerializedName("5")
        private java.util.ArrayList<UserInfoDicItemBean> inDustryList;      //所属行业
        @SerializedName("6")
        private java.util.ArrayList<UserInfoDicItemBean> positionList;      //岗位
        @SerializedName("4")
        private java.util.ArrayList<UserInfoDicItemBean> professionalList;  //专业列表
        @SerializedName("1")
        private java.util.ArrayList<UserInfoDicItemBean> sexList;

        /**
         * Each getter returns the stored list itself, not a copy, so a caller's changes to it show
         * up in this bean.
         */
        public java.util.ArrayList<UserInfoDicItemBean> getApplayPlaceList()
        {
            return applayPlaceList;
        }

        public java.util.ArrayList<UserInfoDicItemBean> getEduList()
        {
            return eduList;
        }

        public java.util.ArrayList<UserInfoDicItemBean> getEmploymentYearList()
        {
            return employmentYearList;
        }

        public java.util.ArrayList<UserInfoDicItemBean> getGraduateYearList()
        {
            return graduateYearList;
        }

        public java.util.ArrayList<UserInfoDicItemBean> getInDustryList()
        {
            return inDustryList;
        }

        public java.util.ArrayList<UserInfoDicItemBean> getPositionList()
        {
            return positionList;
        }

        public java.util.ArrayList<UserInfoDicItemBean> getProfessionalList()
        {
            return professionalList;
        }

        public java.util.ArrayList<UserInfoDicItemBean> getSexList()
        {
            return sexList;
        }
    }
}
