/*
 * Bundles the four string values needed when reporting live or replay viewing: course lesson id
 * and name, and class id and name. The constructor sets all four at once, and setters replace them
 * one by one. Nothing is validated, so null values pass through.
 */
package com.velrono.data.server.goodsdetail.entity;

import java.io.Serializable;

/*
 * 上报直播回播时需要的必要参数
 * */
public class LiveReferParams implements Serializable {

    /**
     * All state is these four Strings, so Java serialization covers the whole object.
     */
    private String mReferCourselessonID;
    private String mReferCourselessonName;
    private String mReferclassID;
    private String mReferclassName;

    public LiveReferParams(String referCourselessonID, String referCourselessonName, String referclassID, String referclassName) {
        mReferCourselessonID = referCourselessonID;
        mReferCourselessonName = referCourselessonName;
        mReferclassID = referclassID;
        mReferclassName = referclassName;
    }

    public String getReferCourselessonID() {
        return mReferCourselessonID;
    }

    public String getReferCourselessonName() {
        return mReferCourselessonName;
    }

    public String getReferclassID() {
        return mReferclassID;
    }

    public String getReferclassName() {
        return mReferclassName;
    }

    public void setReferCourselessonID(String referCourselessonID) {
        mReferCourselessonID = referCourselessonID;
    }

    public void setReferCourselessonName(String referCourselessonName) {
        mReferCourselessonName = referCourselessonName;
    }

    public void setReferclassID(String referclassID) {
        mReferclassID = referclassID;
    }

    public void setReferclassName(String referclassName) {
        mReferclassName = referclassName;
    }
}
