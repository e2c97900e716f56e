/*
 * Keeps app-wide settings in the private preferences file "preference.common". These are the
 * accept-policy flag, one-time guide flags, video playback options, a category update timestamp,
 * ids of live dialogs already shown, an intent call time and a per-user mock exam cache. Access
 * goes through a lazily created singleton. Every getter and setter reaches the file through
 * getPreferences, and setters commit with apply.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.tiku.data.base.JsonMapper;
import com.lorlanex.android.tiku.exception.JsonException;
import com.lorlanex.android.tiku.storage.MockExamCache;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.Set;

public class PrefStore extends BasePrefStore {
    private static final String preferenceName = "preference.common";

    public static final String firstOpenTag = "TAG_FIRST_OPEN";
    public static final String packageAdOpenTag = "TAG_PACKAGE_AD_OPEN";

    private static PrefStore instance;

    /**
     * Creates the single instance on the first call and returns that same object on later calls.
     */
    public static PrefStore getInstance() {
        if (instance == null) {
            instance = new PrefStore();
        }
        return instance;
    }

    @Override
    protected SharedPreferences getPreferences() {
        return getApplication().getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    /*
     *  获取分类数据的更新时间戳
     */
    public long getCategoryUpdateTime() {
        // Returns 0 when no timestamp has been stored yet.
        return getPreferences().getLong("key_category_update_time", 0);
    }

    public Set<String> getLiveDialogShownIds() {
        // Returns null, not an empty set, when nothing has been stored.
        return getPreferences().getStringSet("key_have_show_dialog_live_ids", null);
    }

    public String getIntentCallTime(){
        return getPreferences().getString("key_intent_call_time",null);
    }

    /**
     * 判断播放视频是否允许使用数据流量播放
     */
    public boolean isAllowMobileNetPlay() {
        // Defaults to true, so playback over mobile data is allowed until false is stored.
        return getPreferences().getBoolean("is_allow_mobile_net_play", true);
    }

    public int getMediaPlaySpeed() {
        // Speed and definition both default to 1 when unset.
        return getPreferences().getInt("media_play_speed", 1);
    }

    public int getVideoDefinition() {
        return getPreferences().getInt("video_definition", 1);
    }

    /**
     * 缓存模拟考的做题信息
     */
    public void saveMockExam(Context context, MockExamCache exam) {
        // The key is the user id followed directly by "done_mock_exam", so each user gets a
        // separate entry; for example, user id 42 gives the key "42done_mock_exam". getMockExam
        // must build the same key to read the entry back.
        getPreferences().edit().putString(UserHelper.getUserId(context) + "done_mock_exam",
                JsonMapper.writeValue(exam)).apply();
    }

    public boolean isAcceptPolicy() {
        return getPreferences().getBoolean("key_accept_policy", false);
    }

    public boolean isBrushQuestionTipGuideShown() {
        // The guide flags are false until the matching mark method stores true, and no method here
        // sets them back to false.
        return getPreferences().getBoolean("is_ever_show_brush_question_tip_guide", false);
    }

    public boolean isHomeTipGuideShown() {
        return getPreferences().getBoolean("is_ever_show_home_tip_guide", false);
    }

    public boolean isVideoGuideShown() {
        return getPreferences().getBoolean("is_ever_show_video_guide", false);
    }

    public void markBrushQuestionTipGuideShown() {
        getPreferences().edit().putBoolean("is_ever_show_brush_question_tip_guide", true).apply();
    }

    public void markHomeTipGuideShown() {
        getPreferences().edit().putBoolean("is_ever_show_home_tip_guide", true).apply();
    }

    public void markVideoGuideShown() {
        getPreferences().edit().putBoolean("is_ever_show_video_guide", true).apply();
    }

    public void setAllowMobileNetPlay(boolean allow) {
        getPreferences().edit().putBoolean("is_allow_mobile_net_play", allow).apply();
    }

    public void setVideoDefinition(int defintion) {
        getPreferences().edit().putInt("video_definition", defintion).apply();
    }

    /**
     * 获取缓存的模拟考信息
     */
    public MockExamCache getMockExam(Context context) {
        MockExamCache exam = null;
        try {
            // Uses the same user-id-prefixed key as saveMockExam. Returns null if nothing was
            // saved or if parsing throws; in that case the exception is only printed.
            exam = loadJson(
                    UserHelper.getUserId(context) + "done_mock_exam",
                    MockExamCache.class);
        } catch (JsonException e) {
            e.printStackTrace();
        }
        return exam;
    }

    public void setIntentCallTime(String intentCallTime){
        // Appends the current epoch milliseconds to the string with no separator; for example, "a"
        // at 1000 ms is stored as "a1000", and a null argument is stored as "null1000".
        getPreferences().edit().putString("key_intent_call_time",intentCallTime+System.currentTimeMillis()).apply();
    }

    public void setLiveDialogShownIds(Set<String> set) {
        // Only this key is replaced; the other keys in "preference.common" are kept.
        getPreferences().edit().putStringSet("key_have_show_dialog_live_ids", set).apply();
    }

    public void setMediaPlaySpeed(int speed) {
        getPreferences().edit().putInt("media_play_speed", speed).apply();
    }

    public void setCategoryUpdateTime(long updateTime) {
        getPreferences().edit().putLong("key_category_update_time", updateTime).apply();
    }

    public void setAcceptPolicy(boolean accept) {
        getPreferences().edit().putBoolean("key_accept_policy", accept).apply();
    }
}
