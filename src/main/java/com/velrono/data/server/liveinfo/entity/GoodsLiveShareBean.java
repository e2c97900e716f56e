/*
 * Mutable holder for the data used to share one live session: its id, its title, whether it has a
 * description, and the page it belongs to. The constructor sets all four, and each has a getter
 * and a setter. No checks are applied, so a null title or page is passed through unchanged.
 */
package com.velrono.data.server.liveinfo.entity;

public class GoodsLiveShareBean {
    private int mShareLiveId;
    private String mShareLiveTitle;
    private boolean mIsHaveLiveDesc;
    private String mBelongPage;

    public GoodsLiveShareBean(int shareLiveId, String shareLiveTitle, boolean isHaveLiveDesc, String belongPage) {
        mShareLiveId = shareLiveId;
        mShareLiveTitle = shareLiveTitle;
        mIsHaveLiveDesc = isHaveLiveDesc;
        mBelongPage = belongPage;
    }

    public int getShareLiveId() {
        return mShareLiveId;
    }

    public void setShareLiveId(int shareLiveId) {
        mShareLiveId = shareLiveId;
    }

    public String getShareLiveTitle() {
        return mShareLiveTitle;
    }

    public void setShareLiveTitle(String shareLiveTitle) {
        mShareLiveTitle = shareLiveTitle;
    }

    public boolean isHaveLiveDesc() {
        return mIsHaveLiveDesc;
    }

    public void setHaveLiveDesc(boolean haveLiveDesc) {
        mIsHaveLiveDesc = haveLiveDesc;
    }

    public void setBelongPage(String belongPage) {
        mBelongPage = belongPage;
    }

    public String getBelongPage() {
        return mBelongPage;
    }
}
