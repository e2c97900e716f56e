/*
 * Eagerly created singleton that holds page-navigation context for analytics: which tab, seat and
 * fragment the content belongs to, plus the current and previous Activity and Fragment page names.
 * Setting a current page name moves the old current name into the previous slot, so calling those
 * setters as pages show keeps a one-step history. The prev setters overwrite that history
 * directly, and logReferrer writes the state to logcat at info level.
 */
package com.lorlanex.android.platform.stat;

import android.util.Log;

public class Referrer {
    /**
     * Created at class load, so getInstance never returns null.
     */
    private static Referrer sInstance = new Referrer();
    //所属Tab
    private String belongPage;
    //所属座位
    private String belongSeat;
    //当前Activity页面名称
    private String currentActivityPageName;
    //当前Fragment页面名称
    private String currentFragmentPageName;
    //上一个Activity页面名称
    private String prevActivityPageName;
    //上一个Fragment页面名称
    private String prevFragmentPageName;
    //所属Fragment
    private String belongFragment;

    private Referrer() {
    }

    public static Referrer getInstance() {
        return sInstance;
    }

    /**
     * Replaces all three belong fields at once; a null argument clears that field.
     */
    public void setBelong(String Tab, String position, String fragment) {
        this.belongPage = Tab;
        this.belongSeat = position;
        this.belongFragment = fragment;
    }

    public String getBelongSeat() {
        return belongSeat;
    }

    public String getCurrentActivityPageName() {
        return currentActivityPageName;
    }

    public String getCurrentFragmentPageName() {
        return currentFragmentPageName;
    }

    public String getPrevActivityPageName() {
        return prevActivityPageName;
    }

    public String getPrevFragmentPageName() {
        return prevFragmentPageName;
    }

    public String getBelongFragment() {
        return belongFragment;
    }

    /**
     * Logs under the tag "Referrer", the simple class name.
     */
    public void logReferrer() {
        Log.i(Referrer.class.getSimpleName(), "Referrer{" +
                "belongPage='" + belongPage + '\'' +
                ", belongSeat='" + belongSeat + '\'' +
                ", mCurrentActivityPageName='" + currentActivityPageName + '\'' +
                ", mCurrentFragmentPageName='" + currentFragmentPageName + '\'' +
                ", mPrevActivityPageName='" + prevActivityPageName + '\'' +
                ", mPrevFragmentPageName='" + prevFragmentPageName + '\'' +
                '}');
    }

    public void setBelongSeat(String belongSeat) {
        this.belongSeat = belongSeat;
    }

    public void setCurrentActivityPageName(String currentActivityPageName) {
        // Order matters: the old name is saved before it is overwritten. E.g. setting "Home" then
        // "Detail" leaves prev "Home" and current "Detail"; setting the same name twice makes both
        // equal.
        this.prevActivityPageName = this.currentActivityPageName;
        this.currentActivityPageName = currentActivityPageName;
    }

    public void setCurrentFragmentPageName(String currentFragmentPageName) {
        // Same shift for fragments, kept separate from the Activity names.
        this.prevFragmentPageName = this.currentFragmentPageName;
        this.currentFragmentPageName = currentFragmentPageName;
    }

    /**
     * Overwrites the previous name without touching the current one; a later
     * setCurrentActivityPageName replaces it again.
     */
    public void setPrevActivityPageName(String prevActivityPageName) {
        this.prevActivityPageName = prevActivityPageName;
    }

    public void setPrevFragmentPageName(String prevFragmentPageName) {
        this.prevFragmentPageName = prevFragmentPageName;
    }

    public void setBelongFragment(String belongFragment) {
        this.belongFragment = belongFragment;
    }

    public String getBelongPage() {
        return belongPage;
    }

    public void setBelongPage(String belongPage) {
        this.belongPage = belongPage;
    }
}
