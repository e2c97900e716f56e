/*
 * Collects the settings for one live classroom session through chained setters, checks the
 * required ones, and opens the classroom entry screen with the whole object attached to the
 * Intent. launch() is the checked path: it validates, copies several ids into extraParams, then
 * calls startEduEnterActivity(). preLaunch() opens the same screen without any checks. The
 * receiving screens read the object back under LAUNCHER_EXTRA_KEY, and startEduActivity() is the
 * package-level next step that opens the portrait or landscape classroom chosen by
 * OrientationSetting. The context field is shared by all these steps and by showToast, and must be
 * set before launch().
 */
package com.zaltenex.edu;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zaltenex.ghost.model.ScreenOrientation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 直播课堂启动参数类
 */
public class EduLauncher implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving the version from the class
     * shape, so adding fields does not by itself change the version checked when an instance
     * attached to an Intent is read back.
     */
    private static final long serialVersionUID = -5571958804831956622L;
    private String appKey = "";
    // 机构编码
    private String appId = "";
    // 机构名称
    private String appName = "";

    // 接入IM
    private String appImKey = "";

    // 微信公众号
    private String wechatAppId = "";
    // 优先使用的微信appId
    private String preferredWechatAppId = "";

    // ROOMID
    private long roomId;
    // schid
    private long schId;
    /**
     * liveId, pschId and examId are never checked by launch; left unset they stay 0 and reach
     * extraParams as the string "0".
     */
    private long liveId;
    private long pschId;
    private long sid;
    private long subSid;
    private String courseName = "";
    private String lessonName = "";
    // 课程编码
    private String courseCode = "";

    private String subtitle = "";

    // 机构ID
    private int orgId;
    private long lessonId = 0;

    private long appUid = 0;
    private String appUsername = "";

    private String appVer = "";
    // 渠道,提供渠道
    private String channel = "official";

    /**
     * 试看
     */
    private boolean trialMode = false;

    private String appToken = "";

    // context
    private transient Context context;

    /**
     * Required by launch. Only the class is stored, not an instance, and Class is serializable, so
     * it travels with the launcher inside the Intent.
     */
    private Class<? extends ILivePlugin> pluginClass = null;

    // 其他参数
    private Map<String, String> extraParams = new HashMap<>();

    // 聊天区域
    private boolean enableChat = true;
    // 文档讨论区域
    private boolean enableDocument = true;
    // 显示课堂通知
    private boolean showNotice = true;

    private long examId;
    private String examName;

    public EduLauncher() {
    }

    /**
     * 启动直播课堂
     */
    public boolean launch() {
        // Checks run in this order and stop at the first failure, which shows that check's message
        // as a toast and returns false. For example, appId "" together with roomId 0 reports only
        // "appId is empty". With context null the first check fails and no toast appears, because
        // showToast needs a context.
        if (context == null) {
            showToast("ctx is null");
            return false;
        }
        if (pluginClass == null) {
            showToast("pluginClass is null");
            return false;
        }
        if (appId == null || appId.isEmpty()) {
            showToast("appId is empty");
            return false;
        }
        if (appName == null || appName.isEmpty()) {
            showToast("appName is empty");
            return false;
        }

        if (appImKey == null || appImKey.isEmpty()) {
            showToast("appIMKey is empty");
            return false;
        }
        if (wechatAppId == null || wechatAppId.isEmpty()) {
            showToast("wechatAppId is empty");
            return false;
        }
        // For these numeric ids 0 means unset; any nonzero value, negative included, passes.
        if (roomId == 0) {
            showToast("roomid is 0");
            return false;
        }
        if (sid == 0) {
            showToast("sid is 0");
            return false;
        }
        if (subSid == 0) {
            showToast("subSid is 0");
            return false;
        }

        // appUid alone must be strictly positive, so -1 fails here with the toast "appUid is -1".
        if(appUid <=0 ){
            showToast("appUid is " + appUid);
            return false;
        }

        if (appToken == null || appToken.isEmpty()) {
            showToast("appToken is empty");
            return false;
        }

        // 将参数填充到extraParams里
        extraParams.put("courseName", courseName);
        // Ids go in as decimal strings ("" + 42 gives "42"). put overwrites any entries with these
        // names supplied through setExtraParams, and calling launch again rewrites the same keys
        // rather than adding new ones.
        extraParams.put("liveId", "" + liveId);
        extraParams.put("schId", "" + schId);
        extraParams.put("pschId", "" + pschId);
        extraParams.put("examId", "" + examId);
        extraParams.put("examName", examName);
        extraParams.put("lessonName", lessonName);
        extraParams.put("sid", ""+sid);
        extraParams.put("subSid", ""+subSid);
        // Returns true once the Intent has been handed off. An exception inside
        // startEduEnterActivity is caught there and shown as a toast, so it does not turn this
        // result into false.
        startEduEnterActivity();
        return true;
    }

    /**
     * 开始进入直播课堂初始化界面
     */
    private void startEduEnterActivity() {
        Log.d("laucher", "goEduEnterActivity");
        try {
            Intent intent = new Intent();
            intent.setClass(getContext(), EduEnterActivity.class);
            // The launcher itself is the payload, stored as a Serializable extra. Because context
            // is transient, Java serialization leaves it out of what is written.
            intent.putExtra(LAUNCHER_EXTRA_KEY, this);
            // With both flags, an instance of the entry screen already in the task is reused:
            // activities above it are cleared and it receives the new Intent instead of a second
            // copy being created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);

        } catch (Exception e) {
            // Any exception thrown while starting the activity ends here with a toast and a stack
            // trace; the caller is not told.
            showToast("进入直播课堂失败(990)");
            e.printStackTrace();
        }
    }



    /**
     * 开始进入直播课堂主界面
     */
    void startEduActivity() {
        Log.i("laucher", "goEduActivity");
        try {
            Intent intent = new Intent();
            // Reads the saved orientation from the default shared preferences on every call. Only
            // a stored Landscape picks EduLandscapeActivity; the default and every other result
            // open EduActivity.
            if (OrientationSetting.getScreenOrientation(context) == ScreenOrientation.Landscape) {
                intent.setClass(context, EduLandscapeActivity.class);
            } else {
                intent.setClass(context, EduActivity.class);
            }
            intent.putExtra(LAUNCHER_EXTRA_KEY, this);
            // setFlags replaces all existing flags, which on this fresh Intent gives the same pair
            // that startEduEnterActivity adds with addFlags.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            showToast("进入直播课堂失败(990): " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Without a context nothing is shown, so a failure reached while context is null returns
     * silently.
     */
    private void showToast(String msg) {
        if (null != context) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }
    }

    // region setter & getter

    public EduLauncher setOrgId(int orgId) {
        this.orgId = orgId;
        return this;
    }

    public EduLauncher setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public EduLauncher setPluginClass(Class<? extends ILivePlugin> cls) {
        pluginClass = cls;
        return this;
    }

    @Deprecated
    public EduLauncher setAppIdLegacy(long appId) {
        // Writes appUid, the same field setAppUid writes, so whichever of the two is called last
        // decides the value.
        this.appUid = appId;
        return this;
    }

    public EduLauncher setAppUid(long appUid) {
        this.appUid = appUid;
        return this;
    }

    public EduLauncher setAppToken(String appToken) {
        this.appToken = appToken;
        return this;
    }

    public EduLauncher setAppUsername(String appUsername) {
        // null is stored as "", so getAppUsername never returns null. Most other String setters
        // store null as given, and launch rejects null for the fields it checks.
        this.appUsername = appUsername == null ? "" : appUsername;
        return this;
    }

    /**
     * 以String类型设置AppUserId
     */
    @Deprecated
    public EduLauncher setAppUsernameLegacy(String appUserId) {
        this.appUsername = appUserId == null ? "" : appUserId;
        return this;
    }

    public EduLauncher setCourseCode(String code) {
        this.courseCode = code;
        return this;
    }

    public EduLauncher setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public EduLauncher setSubSid(long subSid) {
        this.subSid = subSid;
        return this;
    }

    public EduLauncher setCourseName(String courseName) {
        this.courseName = courseName;
        return this;
    }

    public EduLauncher setSchId(long schId) {
        this.schId = schId;
        return this;
    }
    public EduLauncher setLessonId(long lessonId) {
        this.lessonId = lessonId;
        return this;
    }

    public EduLauncher setRoomId(long roomId) {
        this.roomId = roomId;
        return this;
    }

    public EduLauncher setSid(long sid) {
        this.sid = sid;
        return this;
    }
    public EduLauncher setLiveId(long liveId) {
        this.liveId = liveId;
        return this;
    }

    public EduLauncher setExamId(long examId) {
        this.examId = examId;
        return this;
    }

    public EduLauncher setExamName(String examName) {
        this.examName = examName;
        return this;
    }

    public EduLauncher setPschId(long pschId) {
        this.pschId = pschId;
        return this;
    }

    public EduLauncher setLessonName(String lessonName) {
        this.lessonName = lessonName;
        return this;
    }

    public EduLauncher setAppVer(String appVer) {
        this.appVer = appVer;
        return this;
    }


    public EduLauncher setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public EduLauncher setWechatAppId(String appId) {
        this.wechatAppId = appId;
        return this;
    }

    /**
     * 优先使用的微信appId
     */
    public EduLauncher setPreferredWechatAppId(String appId) {
        this.preferredWechatAppId = appId;
        return this;
    }

    /**
     * The given map replaces the default one and is kept by reference, so launch later writes its
     * id entries into the caller's own map.
     */
    public EduLauncher setExtraParams(Map<String, String> extraParams) {
        this.extraParams = extraParams;
        return this;
    }

    // 接入IM
    public EduLauncher setAppImKey(String key) {
        this.appImKey = key;
        return this;
    }

    /**
     * launch, showToast and the activity starts all need this. The field is transient, so a copy
     * made by Java serialization has context null until this is called on that copy.
     */
    public EduLauncher setContext(Context context) {
        this.context = context;
        return this;
    }

    public EduLauncher setEnableChat(boolean flag) {
        enableChat = flag;
        return this;
    }

    public EduLauncher setEnableDocument(boolean flag) {
        enableDocument = flag;
        return this;
    }
    public EduLauncher setTrialMode(boolean trialMode) {
        this.trialMode = trialMode;
        return this;
    }

    public EduLauncher setShowNotice(boolean flag) {
        showNotice = flag;
        return this;
    }

    public EduLauncher setSubtitle(String subtitle) {
        this.subtitle = subtitle == null ? "" : subtitle;
        return this;
    }

    /**
     * 预启动课堂
     */
    public void preLaunch(Context context){

        // Skips every check in launch and does not fill extraParams. It starts the entry screen
        // with the context passed in, while a failure is still reported through the stored context
        // field.
        Log.d("preLaunch", "goEduEnterActivity");
        try {
            Intent intent = new Intent();
            intent.setClass(context, EduEnterActivity.class);
            intent.putExtra(LAUNCHER_EXTRA_KEY, this);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);

        } catch (Exception e) {
            showToast("进入直播课堂失败(990)");
            e.printStackTrace();
        }
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppImKey() {
        return appImKey;
    }

    public String getWechatAppId() {
        return wechatAppId;
    }

    public String getPreferredWechatAppId() {
        // Falls back to wechatAppId when the preferred id is null or empty. For example, with
        // wechatAppId "a", a preferred value of "" returns "a" and a preferred value of "b"
        // returns "b".
        return TextUtils.isEmpty(preferredWechatAppId) ? wechatAppId : preferredWechatAppId;
    }

    public long getRoomId() {
        return roomId;
    }

    public long getSchId() {
        return schId;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public int getOrgId() {
        return orgId;
    }

    public long getLessonId() {
        return lessonId;
    }

    public long getAppUid() {
        return appUid;
    }

    public String getAppToken() {
        return appToken;
    }

    /**
     * Reports this module's build debug flag, which is the same for every launcher instance rather
     * than a per-launch setting.
     */
    public boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    /**
     * Extra parameters as a JSON object, handed to the classroom login.
     */
    public String getLoginExtra() {
        // Serializes the whole extraParams map with Gson as one flat JSON object of string values.
        // For example, after launch with sid 12 the object contains "sid":"12" alongside the
        // caller's own entries.
        return new Gson().toJson(extraParams);
    }

    public String getAppUsername() {
        return appUsername;
    }


    public long getSubSid() {
        return subSid;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * @return Context上下文
     */
    public Context getContext() {
        return context;
    }

    public Class<? extends ILivePlugin> getPluginClass() {
        return pluginClass;
    }

    public Map<String, String> getExtraParams() {
        return extraParams;
    }

    public boolean isEnableChat() {
        return enableChat;
    }

    public boolean isTrialMode() {
        return trialMode;
    }

    public boolean isEnableDocument() {
        return enableDocument;
    }

    public boolean isShowNotice() {
        return showNotice;
    }

    public long getSid() {
        return sid;
    }

    public String getCourseName() {
        return courseName;
    }

    public long getLiveId() {
        return liveId;
    }

    public long getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public long getPschId() {
        return pschId;
    }

    public String getLessonName() {
        return lessonName;
    }

    //endregion

    public final static String LAUNCHER_EXTRA_KEY = "KEY_LAUNCHER";

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        String pluginClsName = null;
        if (this.pluginClass != null) {
            pluginClsName = this.pluginClass.getName();
        }

        // Lists the plugin class name (null when unset), the org and app ids, version, channel,
        // user, room, the two sids, course name and lesson id. appToken, appImKey and the WeChat
        // ids are not included.
        return sb.append("pluginClsName: ").append(pluginClsName).append(", ")
                .append("orgId: ").append(orgId).append(", ")
                .append("appId: ").append(appId).append(", ")
                .append("appVer: ").append(appVer).append(", ")
                .append("channel: ").append(channel).append(", ")
                .append("appUid: ").append(appUid).append(", ")
                .append("appUsername: ").append(appUsername).append(", ")
                .append("roomid: ").append(roomId).append(", ")
                .append("sid: ").append(sid).append(", ")
                .append("subSid: ").append(subSid).append(", ")
                .append("courseName: ").append(courseName).append(", ")
                .append("lessonId: ").append(lessonId)
                .toString();
    }

}
