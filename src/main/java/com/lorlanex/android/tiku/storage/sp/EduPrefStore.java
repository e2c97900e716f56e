/*
 * Keeps the app's settings, one-time flags and saved practice progress in Android
 * SharedPreferences, with a typed getter and setter for each value. Most members go through
 * SpUtils.getValue/putValue, whose casts rely on the stored value having the same type as the
 * default passed in. Others use SpUtils.getPreferences(context), SpUtils.getDefaultPreferences()
 * or a separate "QuestionBank" file, so a key should be read through the same accessor that wrote
 * it. Many keys add the current user id as a prefix or suffix so that each account keeps its own
 * values. Lists and objects are stored as JSON strings through Gson or the models' own
 * toString/fromJson. Instance members are reached through the lazily created getInstance(); static
 * members need no instance.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorlanex.android.tiku.model.ChapterHomeworkRecord;
import com.lorlanex.android.tiku.model.HomeworkRecord;
import com.lorlanex.android.tiku.model.IntentCourseCategory;
import com.lorlanex.android.tiku.model.PaperExerciseRecord;
import com.lorlanex.android.tiku.model.SplashBanner;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.UserHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @see SpUtils
 */
public class EduPrefStore {

    /**
     * Single shared instance; getInstance() creates it on first use.
     */
    private static EduPrefStore instance;
    /**
     * Private so that callers use getInstance() instead of building their own copies.
     */
    private EduPrefStore() {}

    // ==================== 练习、做题相关 ====================
    // 随机一小时做题：答题卡最大页面
    private final int maxPageSize = 16;

    // 主题
    private final String themeKey = "sp_key_app_theme";
    // 当前选择的字体等级
    private final String fontSizeKey = "sp_key_app_font_size";
    // 发现新版本
    private final String haveUpdateKey = "is_hava_update";
    // 刷题首页圆点百分比是否需要刷新
    private final String praticeTotalNeedRefreshKey = "is_pratice_total_need_refresh";
    // 是否显示答题卡解析
    private final String answerCardShowKey = "is_answer_card_is_show";
    // 是否全部下载
    private final String questionAllDownKey = "is_question_all_down";
    // 是否是第一次启动app
    private final String firstStartKey = "sp_key_app_first_start";
    // 选择题量
    private final String selectQuestionNumKey = "current_select_question_num";
    // 当前选择的题目类型
    private final String selectQuestionTypeKey = "current_select_question_type";
    // 题目选择模式
    private final String selectQuestionModeKey = "current_select_question_mode";
    // 题目选择练习模式
    private final String selectQuestionExerciseModeKey = "current_select_question_exercise_mode";
    /**
     * The getter defaults this to true, so the tip counts as shown until the setter stores false.
     */
    private final String selectQuestionNumTipShownKey = "is_select_question_num_tip_show";
    // 是否接收推送
    private final String receiveJpushKey = "is_receive_jpush";
    // 当前选择的分类4级目录
    private final String currentQuestionBoxIdKey = "current_question_boxid";
    // 当前选择的分类3级目录
    private final String currentQuestionCategoryIdKey = "current_question_category_id";

    /**
     * Prefixed with the user id when used, e.g. user 42 reads and writes "42question_ids".
     */
    private final String questionIdsKey = "question_ids";
    private final String categoryNameKey = "category_name";
    // 当前选择的第二级目录
    private final String secondCategoryKey = "second_category";
    /**
     * Also removed by clearLoginInfo, together with nameKey.
     */
    private final String passwordKey = "password";
    private final String nameKey = "name";
    // 是否是升级安装后的第一次进入该版本
    private final String firstInVersionPrefix = "first_in_version_";
    // 是否升级过数据库
    private final String upgradeDbKey = "upgrade_db";

    // 是否已经看过扫一扫解析的引导遮罩
    private final String qrSolutionKey = "wanna_qr_solution";
    // 是否已经看过扫一扫单元考试的引导遮罩
    private final String qrKlgSolutionKey = "wanna_qr_klg_solution";
    private final String paperBriefKey = "wanna_paper_brife";

    // 连续打开天数相关
    private final String continuousOpenBeginDayKey = "continuous_open_begin_day";
    /**
     * Holds an epoch-millisecond timestamp; setLastOpenTime logs it as a numeric date.
     */
    private final String lastOpenTimeKey = "LAST_OPEN_TIME";

    private final String hiddenPeriodicityKey = "hidden_periodicity";
    private final String allBoxesIdKey = "all_boxes_id";
    private final String courseCfgModeKey = "course_cfg_mode";
    /**
     * Combined with a caller-given description, so each description gets its own stored banner.
     */
    private final String examFlashPicPrefix = "exam_flash_pic_";
    private final String bannerAdsTimeKey = "banner_ads_time";
    private final String editSubjectChosenPrefix = "edit_subject_already_choose";
    /**
     * Written by both markHaveSelectSubject (always true) and setCategoryChosen (either value),
     * and read by isHaveSelectSubject.
     */
    private final String haveSelectSubjectKey = "is_have_select_subject";
    // 上次启动时的版本号
    private final String lastVersionCodeKey = "last_version_code";
    private final String mockExamSubmittedKey = "is_mock_exam_submitted";

    /**
     * Full key is prefix + paperId + "_" + mode, e.g. paper 10 in mode 2 gives
     * "paper_exercise_record_10_2".
     */
    private static final String paperExerciseRecordPrefix = "paper_exercise_record_";
    /**
     * Same paperId/mode suffix as the record key, so the record and its saved id are stored and
     * cleared as a pair.
     */
    private static final String paperExerciseRecordPaperIdPrefix = "paper_exercise_record_paper_id_";
    private static final String brushMultChooseKey = "brush_question_have_mult_choose";
    private static final String brushShareWindowKey = "brush_show_share_window";
    private static final String newGiftShowCountKey = "new_gift_show_count";

    /**
     * Suffixed with the category id; save, get and clear all build the same key.
     */
    private static final String randomHomeworkRecordPrefix = "random_homework_record_";
    /**
     * Suffixed with the chapter id; shared by the save, get and clear methods for chapter
     * homework.
     */
    private static final String chapterHomeworkRecordPrefix = "chapter_homework_record_";


    /**
     * Reads the "key_logged" flag; nothing in this class sets it back to false, and clearLoginInfo
     * leaves it alone.
     */
    public static boolean isLogged(Context context) {
        return SpUtils.getPreferences(context).getBoolean("key_logged", false);
    }

    public static void setLogged(Context context) {
        // Can only set the flag to true; apply() writes to disk in the background.
        SpUtils.getPreferences(context).edit().putBoolean("key_logged", true).apply();
    }

    public void setTheme(Context context, ThemePlugin.THEME theme) {
        // Stores the enum constant's name rather than its ordinal, so the saved value survives
        // changes to constant order.
        SpUtils.putValue(context, themeKey, theme.name());
    }

    public ThemePlugin.THEME getTheme(Context context) {
        // Falls back to DAY when unset; Enum.valueOf throws IllegalArgumentException if the stored
        // string is not a constant name.
        return ThemePlugin.THEME.valueOf((String) SpUtils.getValue(context, themeKey,
                ThemePlugin.THEME.DAY.name()));
    }

    public void setFontSize(Context context, int fontSize) {
        SpUtils.putValue(context, fontSizeKey, fontSize);
    }

    public int getFontSize(Context context) {
        // Returns 14 when nothing has been stored.
        return (Integer) SpUtils.getValue(context, fontSizeKey, 14);
    }

    public void setHaveUpdate(Context context, boolean isHaveUpdate) {
        SpUtils.putValue(context, haveUpdateKey, isHaveUpdate);
    }

    public boolean hasUpdate(Context context) {
        // Defaults to false, so no update is reported until setHaveUpdate(true) is called.
        return (Boolean) SpUtils.getValue(context, haveUpdateKey, false);
    }

    /**
     * 是否需要刷新刷题首页页面
     */
    public void setPraticeTotalNeedRefresh(Context context, boolean value) {
        SpUtils.putValue(context, praticeTotalNeedRefreshKey, value);
    }

    public boolean isPraticeTotalNeedRefresh(Context context) {
        return (Boolean) SpUtils.getValue(context, praticeTotalNeedRefreshKey,
                false);
    }

    // 是否显示答案解析
    public void setAnswerCardShown(Context context, boolean shown) {
        SpUtils.putValue(context, answerCardShowKey, shown);
    }

    public boolean isAnswerCardShown(Context context) {
        return (Boolean) SpUtils.getValue(context, answerCardShowKey,
                false);
    }

    public void setFirstStart(Context context, boolean isFirst) {
        SpUtils.putValue(context, firstStartKey, isFirst);
    }

    public boolean isFirstStart(Context context) {
        // Defaults to false, so this reports true only after setFirstStart(context, true) has been
        // called.
        return (Boolean) SpUtils.getValue(context, firstStartKey, false);
    }

    // 清除保存的登录信息
    public void clearLoginInfo(Context context, long uid) {
        // Removes the per-uid third-party login entry, the dev token, the user name and the
        // password in one apply; the logged and activated flags stay as they are.
        SpUtils.getPreferences(context)
                .edit()
                .remove("wechat_third_login_" + uid)
                .remove("key_dev_token")
                .remove(nameKey)
                .remove(passwordKey)
                .apply();
    }

    // ==================== 设置 - 清除用户数据/练习相关 ====================
    // 选择题量
    public void setSelectQuestionNum(Context context, int num) {
        SpUtils.putValue(context, selectQuestionNumKey, num);
    }

    public int getSelectQuestionNum(Context context) {
        // Returns 15 when nothing has been stored.
        return (Integer) SpUtils.getValue(context, selectQuestionNumKey, 15);
    }

    // 选择题型
    public void setSelectQuestionType(Context context, int num) {
        SpUtils.putValue(context, selectQuestionTypeKey, num);
    }

    public int getSelectQuestionType(Context context) {
        // Returns -1 when no question type has been stored.
        return (Integer) SpUtils.getValue(context, selectQuestionTypeKey, -1);
    }

    // 题目选择模式
    public void setSelectQuestionMode(Context context, int mode) {
        SpUtils.putValue(context, selectQuestionModeKey, mode);
    }

    public int getSelectQuestionMode(Context context) {
        return (Integer) SpUtils.getValue(context, selectQuestionModeKey, 0);
    }

    // 题目选择练习模式
    public void setSelectQuestionExerciseMode(Context context, int mode) {
        SpUtils.putValue(context, selectQuestionExerciseModeKey, mode);
    }

    public int getSelectQuestionExerciseMode(Context context) {
        // Defaults to 1, while the plain selection mode getter above defaults to 0.
        return (Integer) SpUtils.getValue(context, selectQuestionExerciseModeKey, 1);
    }

    // 是否显示章节题量提示
    public void setSelectQuestionNumTipShow(Context context, boolean show) {
        SpUtils.putValue(context, selectQuestionNumTipShownKey, show);
    }

    public boolean isSelectQuestionNumTipShown(Context context) {
        return (Boolean) SpUtils.getValue(context, selectQuestionNumTipShownKey, true);
    }

    // 保存做题过的试题IDs
    public void setQuestionIds(Context context, String questionIds) {
        // Per-user key: the user id string is placed directly before "question_ids", with no
        // separator.
        SpUtils.putValue(context, UserHelper.getUserId(context) + questionIdsKey, questionIds);
    }

    public String getQuestionIds(Context context) {
        // Returns an empty string when this user has stored nothing.
        return (String) SpUtils.getValue(context, UserHelper.getUserId(context) + questionIdsKey, "");
    }

    // 设置是否接收极光推送
    public void setReceiveJpush(Context context, boolean state) {
        SpUtils.putValue(context, receiveJpushKey, state);
    }

    public boolean isReceiveJpush(Context context) {
        return (Boolean) SpUtils.getValue(context, receiveJpushKey, true);
    }

    // 按用户保存当前选择的第四级目录
    public void setCurrentQuestionBoxId(Context context, String boxId) {
        // Stored per user, while the third-level category id below is stored under one shared key.
        SpUtils.putValue(context, UserHelper.getUserId(context) + currentQuestionBoxIdKey, boxId);
    }

    // 当前选择的第四级目录
    public String getCurrentQuestionBoxId(Context context) {
        // Default is "0" when the key is missing.
        String boxId = (String) SpUtils.getValue(context, UserHelper.getUserId(context) + currentQuestionBoxIdKey, "0");
        // A stored empty string is also mapped to "0", so callers always get a non-empty id that
        // can be parsed by getCurrentQuestionBox.
        if (TextUtils.isEmpty(boxId)) {
            boxId = "0";
        }
        return boxId;
    }

    // 当前选择的第三级目录
    public void setCurrentQuestionCategoryId(Context context, String categoryId) {
        SpUtils.putValue(context, currentQuestionCategoryIdKey, categoryId);
    }

    public String getCurrentQuestionCategoryId(Context context) {
        // Not per user: every account on the device shares this value, defaulting to "0".
        return (String) SpUtils.getValue(context, currentQuestionCategoryIdKey, "0");
    }

    // 当前选择的第三级目录名称
    public void setCategoryName(Context context, String categoryName) {
        SpUtils.putValue(context, categoryNameKey, categoryName);
    }

    public String getCategoryName(Context context) {
        return (String) SpUtils.getValue(context, categoryNameKey, "");
    }

    public void setSecondCategoryValue(Context context, String type) {
        // Delegates to setSecondCategory, so both setters write the same key.
        setSecondCategory(context, type);
    }

    public void setSecondCategory(Context context, String type) {
        SpUtils.putValue(context, secondCategoryKey, type);
    }

    public String getSecondCategory(Context context) {
        // Defaults to "0", which getCurrentQuestionBox parses as folder id 0.
        return (String) SpUtils.getValue(context, secondCategoryKey, "0");
    }

    public String getSecondCategoryForBank(Context context, String qBankCode) {
        // Reads a separately named "QuestionBank" preferences file, with the bank code placed
        // before the key, e.g. code "A1" reads "A1second_category"; unlike the other getters, the
        // default here is "".
        return context
                .getSharedPreferences("QuestionBank", Context.MODE_MULTI_PROCESS)
                .getString(qBankCode + secondCategoryKey, "");
    }

    public String getSecondCategoryDefault() {
        // Uses the context-free default preferences; the default "0" matches getSecondCategory.
        return  SpUtils
                .getDefaultPreferences()
                .getString(secondCategoryKey, "0");
    }

    // 当前选择的第二级目录
    public String getCurrentSecondCategory(Context context) {
        // Alias for getSecondCategory.
        return getSecondCategory(context);
    }

    public void setPassword(Context context, String password) {
        SpUtils.putValue(context, passwordKey, password);
    }

    public String getPassword(Context context) {
        return (String) SpUtils.getValue(context, passwordKey, "");
    }

    public void setUserName(Context context, String userName) {
        SpUtils.putValue(context, nameKey, userName);
    }

    public String getUserName(Context context) {
        return (String) SpUtils.getValue(context, nameKey, "");
    }

    public boolean getFirstInThisVersion(Context context) {
        // The key always ends in the fixed 2701, so this flag stays true until
        // setFirstInThisVersion(context, false) stores false under that same key.
        String key = firstInVersionPrefix + 2701;
        boolean result = (Boolean) SpUtils.getValue(context, key, true);
        LogUtils.i(this, "getFirstInThisVersion, version=2701, result=" + result);
        return result;
    }

    public void setFirstInThisVersion(Context context, boolean isFirst) {
        // Must build the same "first_in_version_2701" key as the getter.
        String key = firstInVersionPrefix + 2701;
        SpUtils.putValue(context, key, isFirst);
        LogUtils.i(this, "setFirstInThisVersion, version=2701");
    }

    public void setUpgradeDb(Context context, boolean isUpgrade) {
        SpUtils.putValue(context, upgradeDbKey, isUpgrade);
    }

    public boolean isDbUpgraded(Context context) {
        return (Boolean) SpUtils.getValue(context, upgradeDbKey, false);
    }

    public void setQrSolution(Context context, String qrSolution) {
        SpUtils.putValue(context, qrSolutionKey, qrSolution);
    }

    public String getQrSolution(Context context) {
        return (String) SpUtils.getValue(context, qrSolutionKey, "");
    }

    public void setQrKlgSolution(Context context, String qrKlgSolution) {
        SpUtils.putValue(context, qrKlgSolutionKey, qrKlgSolution);
    }

    public String getQrKlgSolution(Context context) {
        return (String) SpUtils.getValue(context, qrKlgSolutionKey, "");
    }

    public void setPaperBrief(Context context, String paperBrief) {
        SpUtils.putValue(context, paperBriefKey, paperBrief);
    }

    public String getPaperBrief(Context context) {
        return (String) SpUtils.getValue(context, paperBriefKey, "");
    }

    public Long getContinuousOpenBeginDay(Context context) {
        // Returns 0 when no begin day has been stored.
        return (Long) SpUtils.getValue(context, continuousOpenBeginDayKey, Long.valueOf(0L));
    }

    public void setContinuousOpenBeginDay(Context context, Long beginDay) {
        SpUtils.putValue(context, continuousOpenBeginDayKey, beginDay);
        // The value is treated as epoch milliseconds when it is formatted for the log.
        LogUtils.i(this, "setContinuousOpenBeginDay, " + DateUtils.formatDateTime(context, beginDay, DateUtils.FORMAT_NUMERIC_DATE));
    }

    public Long getLastOpenTime(Context context) {
        // Returns 0 when the app has no stored last open time.
        return (Long) SpUtils.getValue(context, lastOpenTimeKey, Long.valueOf(0L));
    }

    public void setLastOpenTime(Context context, Long lastOpenTime) {
        SpUtils.putValue(context, lastOpenTimeKey, lastOpenTime);
        LogUtils.i(this, "setLastOpenDay, " + DateUtils.formatDateTime(context, lastOpenTime, DateUtils.FORMAT_NUMERIC_DATE));
    }

    // 首页自动刷新的周期
    public void setHiddenPeriodicity(Context context, Integer hiddenPeriodicity) {
        SpUtils.putValue(context, hiddenPeriodicityKey, hiddenPeriodicity);
    }

    public Integer getHiddenPeriodicity(Context context) {
        // Returns 3 when no period has been stored.
        return (Integer) SpUtils.getValue(context, hiddenPeriodicityKey, 3);
    }

    public void setAllBoxesId(Context context, String allBoxesId) {
        SpUtils.putValue(context, allBoxesIdKey, allBoxesId);
    }

    /** 用户移除的题库 id, 以逗号分隔 */
    public String getRemovedQuestionBoxIds(Context context) {
        // Key written elsewhere; the value is a comma-separated id list or "" when none were
        // removed.
        return (String) SpUtils.getValue(context, "removed_question_box_ids", "");
    }

    /** 是否登录过 */
    public boolean isActivated(Context context) {
        return SpUtils.getPreferences(context).getBoolean("key_activated", false);
    }

    /** 是否登录过 */
    public void setActivated(Context context, boolean isActivated) {
        SpUtils.getPreferences(context).edit().putBoolean("key_activated", isActivated).apply();
    }

    /** 保存第三方登录信息 */
    public void saveWeChatThirdLogin(Context context, long uid, String json) {
        // One entry per uid, so several accounts can keep separate JSON blobs; clearLoginInfo
        // removes the entry for a given uid.
        SpUtils.getPreferences(context).edit().putString("wechat_third_login_" + uid, json).apply();
    }

    /** 获取第三方登录信息 */
    public String getWeChatThirdLogin(Context context, long uid) {
        return SpUtils.getPreferences(context).getString("wechat_third_login_" + uid, "");
    }

    public void setCourseCfgMode(Context context, String mode) {
        SpUtils.putValue(context, courseCfgModeKey, mode);
    }

    public String getCourseCfgMode(Context context) {
        // Defaults to a properties file name when no mode has been stored.
        return (String) SpUtils.getValue(context, courseCfgModeKey,
                "course_config.properties");
    }

    public void saveExamFlashPic(Context context, String description, SplashBanner data) {
        // Key is the prefix with the description appended, e.g. "exam_flash_pic_" + "home".
        String key = examFlashPicPrefix + description ;
        Gson gson = new Gson();
        // A null banner is stored as an empty string rather than removing the key.
        String value = data == null ? "" : gson.toJson(data);
        SpUtils.putValue(context, key, value);
    }


    public SplashBanner getExamFlashPic(Context context, String description) {
        String key = examFlashPicPrefix + description ;
        Gson gson = new Gson();
        // The default is "", not null, so the next branch only runs if SpUtils returns null.
        String temp = (String) SpUtils.getValue(context, key, "");
        if (temp == null) {
            return null;
        }
        // Gson parses the stored JSON back into a SplashBanner.
        SplashBanner data = gson.fromJson(temp, SplashBanner.class);
        return data;
    }

    public void setBannerAdsTime(Context context, long bannerAdsTime) {
        SpUtils.putValue(context, bannerAdsTimeKey, Long.valueOf(bannerAdsTime));
    }

    public long getBannerAdsTime(Context context) {
        // Reads through SpUtils.getLong; the setter boxes the value as Long so the stored type
        // matches.
        return SpUtils.getLong(context, bannerAdsTimeKey, 0L);
    }

    // 当前配置的各个分类下考点
    public void saveEditSubjectChosenBoxes(Context context, int folderId, List<QuestionBox> qlist) {
        // A null or empty list returns early: nothing is written and the select-subject flag is
        // not set.
        if (qlist == null || qlist.size() <= 0) {
            return;
        }

        // One entry per folder, e.g. folder 5 uses "edit_subject_already_choose5".
        String key = editSubjectChosenPrefix + folderId;
        Gson gson = new Gson();
        // The first non-empty save also records that the user has chosen subjects.
        if (!isHaveSelectSubject(context)) {
            markHaveSelectSubject(context);
        }
        SpUtils.putValue(context, key, gson.toJson(qlist));
    }

    @Nullable
    public List<QuestionBox> getEditSubjectChosenBoxes(Context context, int folderId) {
        String key = editSubjectChosenPrefix + folderId;
        Gson gson = new Gson();
        String temp = (String) SpUtils.getValue(context, key, "");
        // Returns null when nothing is saved for this folder.
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        // The TypeToken keeps the generic element type, so Gson builds QuestionBox objects rather
        // than maps.
        return gson.fromJson(temp, new TypeToken<List<QuestionBox>>() {}.getType());
    }

    @Nullable
    public QuestionBox getCurrentQuestionBox(Context context) {
        // Reads the second-level category string, which is treated as the folder id that the
        // chosen boxes are keyed by.
        String folderId = EduPrefStore.getInstance().getCurrentSecondCategory(context);
        if (!TextUtils.isEmpty(folderId)) {
            // Integer.parseInt throws NumberFormatException if the stored category is not numeric;
            // the default "0" becomes folder 0.
            List<QuestionBox> chosenBoxes = getEditSubjectChosenBoxes(context, Integer.parseInt(folderId));
            // This getter never returns empty, so the emptiness check below only matters for the
            // list.
            String questionBoxId = getCurrentQuestionBoxId(context);
            if (chosenBoxes != null && !TextUtils.isEmpty(questionBoxId)) {
                for (QuestionBox box : chosenBoxes) {
                    // Compares the box id with the current box id parsed as a Long, e.g. a stored
                    // "12" matches a box whose id equals 12L; Long.valueOf throws on non-numeric
                    // text.
                    if (box.getId().equals(Long.valueOf(questionBoxId))) {
                        return box;
                    }
                }
            }
        }
        // Reached when the category is empty, no boxes are saved for that folder, or no box id
        // matches.
        return null;
    }

    // 有过选择考点的记录
    public void markHaveSelectSubject(Context context) {
        SpUtils.putValue(context, haveSelectSubjectKey, true);
    }

    // 是否有过选择考点的记录
    public boolean isHaveSelectSubject(Context context) {
        return (Boolean) SpUtils.getValue(context, haveSelectSubjectKey, false);
    }

    // 保存购买课程的id
    public void setBoughtCourseIds(Context context, List<Integer> courseIds) {
        // Joins ids with commas, e.g. [3, 7] becomes "3,7" and an empty list becomes "".
        String result = TextUtils.join(",", courseIds);
        SpUtils.putValue(context, UserHelper.getUserId(context) + "user_bought_courseIds", result);
    }

    public String getBoughtCourseIds(Context context) {
        // Default is null, not "", so callers must handle null when this user has saved nothing.
        return (String) SpUtils.getValue(context, UserHelper.getUserId(context) + "user_bought_courseIds", null);
    }

    public void setBoughtLiveCourseIds(Context context, String courseIds) {
        SpUtils.putValue(context, UserHelper.getUserId(context) + "user_buy_live_course_ids", courseIds);
    }

    public String getBoughtLiveCourseIds(Context context) {
        return (String) SpUtils.getValue(context, UserHelper.getUserId(context) + "user_buy_live_course_ids", "");
    }

    /**
     * 分享课程相关
     */
    public void saveSharedCourseIds(Context context,
            ArrayList<Long> specifiedCourseIds) {

        // A null or empty list returns early and leaves any earlier saved ids in place.
        if (specifiedCourseIds == null || specifiedCourseIds.size() <= 0) {
            return;
        }

        Gson gson = new Gson();
        Log.i("=========", "saveSharedCourseId : " + gson.toJson(specifiedCourseIds));
        // Stored per user as a JSON array, e.g. [1,2].
        SpUtils.putValue(context, UserHelper.getUserId(context) + "shared_course_id_",
                gson.toJson(specifiedCourseIds));
    }

    public ArrayList<Long> getSharedCourseIds(Context context) {

        ArrayList<Long> specifiedCourseIds = null;

        Gson gson = new Gson();

        String idString =
                (String) SpUtils.getValue(context, UserHelper.getUserId(context) + "shared_course_id_",
                        "");

        Log.i("=========", "idString : " + idString);

        // Parses the JSON only when something is stored; otherwise the method falls through and
        // returns null.
        if (!TextUtils.isEmpty(idString)) {
            return gson.fromJson(idString, new TypeToken<ArrayList<Long>>() {
            }.getType());
        }

        return specifiedCourseIds;

    }


    public int getNewGiftShowCount(Context context) {
        // Per-user count that defaults to 0; the cast unboxes the stored Integer.
        return (int) SpUtils.getValue(context, UserHelper.getUserId(context) + "_new_gift_show_count", 0);
    }


    public void setNewGiftShowCount(Context context, int count) {
        SpUtils.putValue(context, UserHelper.getUserId(context) + "_new_gift_show_count", count);
    }

    public void setDevToken(Context context, String token) {
        SpUtils.putValue(context, "key_dev_token", token);
    }

    public String getDevToken(Context context) {
        return (String) SpUtils.getValue(context, "key_dev_token", "");
    }

    /**
     * 做试卷相关
     */
    @Deprecated
    public static void clearPaperExerciseRecord(Context context, long paperId, int mode) {
        // Removes both the record and its paired id, using the same paperId/mode keys as the save
        // methods.
        SpUtils.remove(context, paperExerciseRecordPrefix + paperId + "_" + mode);
        SpUtils.remove(context, paperExerciseRecordPaperIdPrefix + paperId + "_" + mode);
    }

    public static void savePaperExerciseRecord(Context context, long paperId, int mode, PaperExerciseRecord record) {
        // The record must be non-null, since toString() supplies the stored text; the getter
        // parses it back with PaperExerciseRecord.fromJson.
        SpUtils.putValue(context, paperExerciseRecordPrefix + paperId + "_" + mode, record.toString());
    }

    public static void savePaperExercisePaperId(Context context, long paperId, int mode, long id) {
        // Boxed as Long so the getter's Long cast and Long default match the stored type.
        SpUtils.putValue(context, paperExerciseRecordPaperIdPrefix + paperId + "_" + mode, Long.valueOf(id));
    }

    @Deprecated
    @Nullable
    public static PaperExerciseRecord getPaperExerciseRecord(Context context, long paperId, int mode) {
        String temp = (String) SpUtils.getValue(context, paperExerciseRecordPrefix + paperId + "_" + mode, "");
        // Returns null when no record is saved for this paper and mode.
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        PaperExerciseRecord record = PaperExerciseRecord.fromJson(temp);
        return record;
    }

    public static long getPaperExerciseRecordPaperId(Context context, long paperId, int mode) {
        // Returns 0 when no id has been saved for this paper and mode.
        long id = (Long) SpUtils.getValue(context, paperExerciseRecordPaperIdPrefix + paperId + "_" + mode, Long.valueOf(0L));
        return id;
    }

    @Deprecated
    public static void saveChapterHomeworkRecord(Context context, long chapterId, ChapterHomeworkRecord record) {
        // The stored text is what ChapterHomeworkRecord.fromJson later parses in
        // getChapterHomeworkRecord.
        SpUtils.putValue(context, chapterHomeworkRecordPrefix + chapterId, record.toString());
    }

    @Nullable
    public static ChapterHomeworkRecord getChapterHomeworkRecord(Context context, long chapterId) {
        String temp = (String) SpUtils.getValue(context, chapterHomeworkRecordPrefix + chapterId, "");
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        return ChapterHomeworkRecord.fromJson(temp);
    }

    public static void clearChapterHomeworkRecord(Context context, long chapterId) {
        SpUtils.remove(context, chapterHomeworkRecordPrefix + chapterId);
    }

    public static void saveRandomHomeworkRecord(Context context, long categoryId, HomeworkRecord record) {
        // Key is per category, e.g. category 3 uses "random_homework_record_3"; record must be
        // non-null.
        SpUtils.putValue(context, randomHomeworkRecordPrefix + categoryId, record.toString());
    }

    @Nullable
    public static HomeworkRecord getRandomHomeworkRecord(Context context, long categoryId) {
        String temp = (String) SpUtils.getValue(context, randomHomeworkRecordPrefix + categoryId, "");
        // Returns null when no record is saved for this category.
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        return HomeworkRecord.fromJson(temp);
    }

    public static void clearRandomHomeworkRecord(Context context, long categoryId) {
        SpUtils.remove(context, randomHomeworkRecordPrefix + categoryId);
    }

    public static EduPrefStore getInstance() {
        // Created on first call; later calls return the same object.
        if (instance == null) {
            instance = new EduPrefStore();
        }
        return instance;
    }

    // 刷题模式是否做过多选
    public void markBrushMultChoose(Context context) {
        SpUtils.putValue(context, brushMultChooseKey, true);
    }

    public boolean isBrushMultChoose(Context context) {
        return (Boolean) SpUtils.getValue(context, brushMultChooseKey, false);
    }

    // 刷题模式分享弹窗上一次使用时间
    public long getBrushShareWindowTime(Context context){
        // Returns 0 when the share window has never been marked.
        return SpUtils.getLong(context, brushShareWindowKey, 0L);
    }

    public void markBrushShareWindow(Context context) {
        // Records the current time in milliseconds, which the getter above returns.
        SpUtils.putValue(context, brushShareWindowKey, Long.valueOf(System.currentTimeMillis()));
    }

    // 同步数据次数是否已达到三次
    public boolean isSynDataEnough(Context context) {
        // Per-user counter; reports true once it reaches 3, e.g. after three increaseSynDataCount
        // calls.
        return SpUtils.getPreferences(context).getInt(UserHelper.getUserId(context) + "_syn_data_count", 0) >= 3;
    }

    public void increaseSynDataCount(Context context) {
        // Reads and then writes the counter, so each call adds exactly one to this user's stored
        // count.
        int previous = SpUtils.getPreferences(context).getInt(UserHelper.getUserId(context) + "_syn_data_count", 0);
        SpUtils.getPreferences(context).edit().putInt(UserHelper.getUserId(context) + "_syn_data_count", previous + 1).apply();
    }

    /**
     * 返回true表示该操作之前已执行过；
     * 首次调用时记录该key并返回false
     */
    public static boolean checkAndMarkFirstTime(Context context, String uniqueKey) {
        // Example: the first call with "tipA" reads false, stores true and returns false; every
        // later call returns true.
        boolean result = SpUtils.getPreferences(context).getBoolean(uniqueKey, false);
        if (!result) {
            SpUtils.getPreferences(context).edit().putBoolean(uniqueKey, true).apply();
        }
        return result;
    }

    public boolean isEnteredEntranceAssessment() {
        // Uses the context-free user id overload and the default preferences, so it must be paired
        // with markEntranceAssessmentEntered.
        return SpUtils.getDefaultPreferences().getBoolean("is_ever_enter_entrance_assessment_" + UserHelper.getUserId(), false);
    }

    public void markEntranceAssessmentEntered() {
        SpUtils.getDefaultPreferences().edit().putBoolean("is_ever_enter_entrance_assessment_" + UserHelper.getUserId(), true).apply();
    }

    public boolean isChapterExerciseTipGuideShown() {
        return SpUtils.getDefaultPreferences().getBoolean("is_ever_show_chapter_exercise_tip_guide_" + UserHelper.getUserId(), false);
    }

    public boolean isChapterExerciseSelectNumTipGuideShown() {
        // The user id is appended to the key, so each account sees the guide once.
        return SpUtils.getDefaultPreferences().getBoolean("is_ever_show_chapter_exercise_select_num_tip_guide_" + UserHelper.getUserId(), false);
    }

    public void markChapterExerciseTipGuideShown() {
        SpUtils.getDefaultPreferences().edit().putBoolean("is_ever_show_chapter_exercise_tip_guide_" + UserHelper.getUserId(), true).apply();
    }

    public void markSelectQuestionNumTipGuideShown() {
        SpUtils.getDefaultPreferences().edit().putBoolean("is_ever_show_chapter_exercise_select_num_tip_guide_" + UserHelper.getUserId(), true).apply();
    }

    public static String getWeChatDetailInfo() {
        // Read per user from the default preferences; returns "" when nothing is stored.
        return SpUtils.getDefaultPreferences().getString("user_we_chat_detail_info_" + UserHelper.getUserId(), "");
    }

    public static void setLastPdfPageNum(Context context, String pdfUrl, int pageNum) {
        // The full PDF URL is part of the key, so each document keeps its own last page.
        SpUtils
                .getPreferences(context)
                .edit()
                .putInt("key_last_pdf_page_num_" + pdfUrl, pageNum)
                .apply();
    }

    public static int getLastPdfPageNum(Context context, String pdfUrl) {
        return SpUtils
                .getPreferences(context)
                .getInt("key_last_pdf_page_num_" + pdfUrl, 0);
    }

    public static void setLiveExamId(int examId) {
        SpUtils.getDefaultPreferences().edit().putInt("key_live_exam_id", examId).apply();
    }

    public static int getLiveExamId() {
        return SpUtils.getDefaultPreferences().getInt("key_live_exam_id", 0);
    }

    public static void setApkUpgradePath(String path) {
        SpUtils.getDefaultPreferences().edit().putString("apk_upgrade_path", path).apply();
    }

    public static boolean isFirstEditSubject() {
        return SpUtils.getDefaultPreferences().getBoolean("key_is_first_edit_subject", true);
    }

    public static void markSubjectEdited() {
        SpUtils.getDefaultPreferences().edit().putBoolean("key_is_first_edit_subject", false).apply();
    }

    public static Set<String> getPushedMessageIds() {
        // Returns a fresh empty set when the key is missing; callers should copy a returned set
        // before changing it and store the copy with setPushedMessageIds.
        return SpUtils.getDefaultPreferences().getStringSet("key_pushed_message_ids", new HashSet<String>(5));
    }

    public static void setPushedMessageIds(Set<String> pushedMessageIds) {
        SpUtils.getDefaultPreferences().edit().putStringSet("key_pushed_message_ids", pushedMessageIds).apply();
    }

    public static boolean isAutoPlayListVideo() {
        // Auto-play defaults to true until it is switched off.
        return SpUtils.getDefaultPreferences().getBoolean("key_auto_play_list_video", true);
    }

    public static void setAutoPlayListVideo(boolean autoPlay) {
        SpUtils.getDefaultPreferences().edit().putBoolean("key_auto_play_list_video", autoPlay).apply();
    }

    public void saveClockOpenIds(Context context, ArrayList<Long> clockOpenIds) {

        // Only null returns early; an empty list is still written, as "[]".
        if (clockOpenIds == null) {
            return;
        }

        Gson gson = new Gson();
        SpUtils.putValue(context, UserHelper.getUserId(context) + "clock_open_id_", gson.toJson(clockOpenIds));
    }

    public ArrayList<Long> getClockOpenIds(Context context) {

        ArrayList<Long> clockOpenIds = null;

        Gson gson = new Gson();

        String clockIds =
                (String) SpUtils.getValue(context, UserHelper.getUserId(context) + "clock_open_id_", "");
        // Returns null when this user has nothing stored; otherwise parses the JSON array into
        // Long ids.
        if (!TextUtils.isEmpty(clockIds)) {
            return gson.fromJson(clockIds, new TypeToken<ArrayList<Long>>() {
            }.getType());
        }

        return clockOpenIds;

    }

    public void setLiveCalendarPermissionDenied(boolean denied) {
        SpUtils.getDefaultPreferences().edit().putBoolean("live_calendar_permission_denied", denied).apply();
    }

    public boolean isLiveCalendarPermissionDenied() {
        return SpUtils.getDefaultPreferences().getBoolean("live_calendar_permission_denied", false);
    }

    public void setLastNotificationDialogShowTime(long time) {
        SpUtils.getDefaultPreferences().edit().putLong("last_notification_dialog_show_time", time).apply();
    }

    public long getLastNotificationDialogShowTime() {
        // Returns 0 when the dialog has never been recorded as shown.
        return SpUtils.getDefaultPreferences().getLong("last_notification_dialog_show_time", 0);
    }

    public void setLastDayExerciseDialogShowTime(long time) {
        // The user id comes first in this key, e.g. "42_last_day_exercise_dialog_show_time".
        SpUtils.getDefaultPreferences().edit().putLong(UserHelper.getUserId() + "_last_day_exercise_dialog_show_time", time).apply();
    }

    public long getLastDayExerciseDialogShowTime() {
        return SpUtils.getDefaultPreferences().getLong(UserHelper.getUserId() + "_last_day_exercise_dialog_show_time", 0);
    }

    public void markPersonalDownloadClicked() {
        SpUtils.getDefaultPreferences().edit().putBoolean("is_ever_click_personal_download_" + UserHelper.getUserId(), true).apply();
    }

    public boolean isPersonalDownloadClicked() {
        return SpUtils.getDefaultPreferences().getBoolean("is_ever_click_personal_download_" + UserHelper.getUserId(), false);
    }

    public void saveIntentCategory(Context context,
            IntentCourseCategory intentCourseCategory, long intentCategoryId) {
        Gson gson = new Gson();
        // Key is the id followed by "_intent_category", e.g. id 8 gives "8_intent_category"; not
        // per user.
        SpUtils.putValue(context, intentCategoryId + "_intent_category", gson.toJson(intentCourseCategory));
    }

    public IntentCourseCategory getIntentCategory(Context context, long intentCategoryId) {
        Gson gson = new Gson();
        String temp = (String) SpUtils.getValue(context, intentCategoryId + "_intent_category", "");
        // Returns null when nothing is saved for this id.
        if (TextUtils.isEmpty(temp)) {
            return null;
        }
        return gson.fromJson(temp, new TypeToken<IntentCourseCategory>() {
        }.getType());
    }

    public void markMockExamDone(Context context, long contentId) {
        // Per user and per content, e.g. user 42 and content 7 give "42_do_mock_exam_id_7".
        SpUtils.putValue(context, UserHelper.getUserId(context) + "_do_mock_exam_id_" + contentId, true);
    }

    public boolean isMockExamDone(Context context, long contentId) {
        return (Boolean) SpUtils.getValue(context, UserHelper.getUserId(context) + "_do_mock_exam_id_" + contentId, false);
    }

    public void markHomeGuideShown() {
        SpUtils.getDefaultPreferences().edit().putBoolean("is_show_home_guide" + UserHelper.getUserId(), true).apply();
    }

    public boolean isHomeGuideShown() {
        // No separator between the key text and the user id, e.g. "is_show_home_guide42".
        return SpUtils.getDefaultPreferences().getBoolean("is_show_home_guide" + UserHelper.getUserId(), false);
    }

    /** 默认 SharedPreferences 中的布尔值，没有时为 false */
    public static boolean getBoolean(Context context, String key) {
        // Reads any key from the context-based preferences, with false when missing.
        return SpUtils.getPreferences(context).getBoolean(key, false);
    }

    /** 发送应用内广播 */
    public static void sendLocalBroadcast(Context context, String action) {
        // Sends an Intent that carries only the action, and only receivers registered with
        // LocalBroadcastManager in this process get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action));
    }

    /**
     * 与上次启动相比版本号是否变了（升级安装）；首次安装不算。每次调用都会记下当前版本号。
     */
    public boolean isVersionChanged(Context context) {
        int current = Manifest.getVersionCode(context);
        // -1 marks the case where no version has been recorded yet, i.e. the first launch after
        // install.
        int last = SpUtils.getPreferences(context).getInt(lastVersionCodeKey, -1);
        // Stores the current version before returning, so a second call in the same version
        // returns false.
        SpUtils.getPreferences(context).edit().putInt(lastVersionCodeKey, current).apply();
        // Example: stored 100 and current 101 gives true; nothing stored gives false; stored 101
        // and current 101 gives false.
        return last != -1 && last != current;
    }

    /** 是否选择过考试分类（考点） */
    public void setCategoryChosen(Context context, boolean chosen) {
        // Writes the same key as markHaveSelectSubject, but it can also clear that flag by passing
        // false.
        SpUtils.putValue(context, haveSelectSubjectKey, chosen);
    }

    /** 模考是否已交卷 */
    public void setMockExamSubmitted(Context context, boolean submitted) {
        // No getter for this key is defined in this class.
        SpUtils.putValue(context, mockExamSubmittedKey, submitted);
    }
}
