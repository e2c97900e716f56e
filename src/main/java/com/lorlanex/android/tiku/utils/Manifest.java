/*
 * Wraps read-only facts about the running app. PackageInfo and the application label come from
 * PackageManager, build and device details are written out as JSON, and manifest meta-data values
 * are read through the nested MetaData class. The package-info, label and meta-data Bundle lookups
 * are each cached in a static WeakReference, so a lookup is repeated only when no earlier result
 * is still held. The app id is chosen by taking the last segment of the package name and looking
 * it up in pNameToPYAppId, falling back to the tiku_app_id meta-data entry when that lookup finds
 * nothing.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.JsonWriter;

import com.lorlanex.android.platform.utils.DeviceUtils;

import java.io.IOException;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * <p>
 * 对应用程序的一些信息做了封装
 * </p>
 */
public class Manifest {

    /**
     * Each constant from here down is a key of pNameToPYAppId and is compared with the last
     * package-name segment produced by getPackageUniqueName; ALL and HEALTH are also matched as
     * substrings in isNeedSelectExamInRegister.
     */
    public static final String ALL = "union";
    public static final String HEALTH = "health";
    public static final String LIN_CHUANG_YI_SHI = "linchuangyishi";
    public static final String MBA = "mba";
    public static final String ENGLISH = "english";
    public static final String ECONOMIST = "economist";
    public static final String CHRP = "chrp";
    public static final String ARCHITECT = "architect";
    public static final String PHARMACIST = "pharmacist";
    public static final String TEACHER = "teacher";
    public static final String ACCOUNTANT = "accountant";
    public static final String PSYCHOLOGY = "psychology";
    public static final String COST = "cost";
    public static final String FIREMAN = "fireman";
    public static final String SUPERVISOR = "supervisor";
    public static final String JINRONG = "jinrong";
    public static final String CHANPINBU = "chanpinbu";
    public static final String DAOYOU = "daoyou";
    public static final String BANK = "bank";
    public static final String HEALTH_MGR = "healthmgr";
    public static final String JUNIOR_ACCOUNTANT = "junioraccountant";
    public static final String SELF_STUDY = "selfstudy";
    public static final String SHE_GONG = "shegong";
    public static final String JI_JIN_ZI_GE = "jijinzige";
    public static final String ZHENG_QUAN_ZIGE = "zhengquanzige";
    public static final String ZHU_CE_KUAI_JI = "zhucekuaiji";
    public static final String YIN_HANG_CONG_YE_ZI_GE = "yinhangcongyezige";
    public static final String CHENG_REN_GAO_KAO = "chengrengaokao";
    public static final String JBJC = "jbjc";
    public static final String SHUI_WU_SHI = "shuiwushi";
    public static final String ZAO_JIA_SHI = "zaojiashi";
    public static final String RUAN_KAO = "ruankao";
    public static final String WeI_SHENG_ZHI_CHENG = "weishengzhicheng";
    public static final String GONG_WU_YUAN = "gongwuyuan";
    public static final String ZHU_CE_AN_QUAN = "zhuceanquan";
    public static final String ZHI_YE_HU_SHI = "zhiyehushi";
    public static final String JI_SUAN_JI = "jisuanji";
    public static final String GAO_JI_JING_JI_SHI = "senioreconomist";
    public static final String JUN_DUI_WEN_ZHI = "junduiwenzhi";
    public static final String LING_HANG = "linghang";

    /**
     * Filled once by the static block below with one entry per constant above; getPyAppId reads
     * it, and a package segment with no entry yields null.
     */
    public static HashMap<String, String> pNameToPYAppId = new HashMap<>();

    static {
        pNameToPYAppId.put(Manifest.ARCHITECT, "tk_jianzaoshi");
        pNameToPYAppId.put(Manifest.PHARMACIST, "tk_zhiyeyaoshi");
        pNameToPYAppId.put(Manifest.TEACHER, "tk_laoshizige");
        pNameToPYAppId.put(Manifest.ENGLISH, "tk_zhichengyingyu");
        pNameToPYAppId.put(Manifest.JBJC, "tk_kaomi");
        pNameToPYAppId.put(Manifest.ECONOMIST, "tk_jinjishi");
        pNameToPYAppId.put(Manifest.CHRP, "tk_renliziyuan");
        pNameToPYAppId.put(Manifest.ACCOUNTANT, "tk_kuaiji");
        pNameToPYAppId.put(Manifest.PSYCHOLOGY, "tk_xinlizixun");
        pNameToPYAppId.put(Manifest.COST, "tk_zaojia");
        pNameToPYAppId.put(Manifest.FIREMAN, "tk_xiaofang");
        pNameToPYAppId.put(Manifest.SUPERVISOR, "tk_jianli");
        pNameToPYAppId.put(Manifest.JINRONG, "tk_jinrong");
        pNameToPYAppId.put(Manifest.HEALTH, "tk_zhiyeyishi");
        pNameToPYAppId.put(Manifest.CHANPINBU, "tk_chanpinbu");
        pNameToPYAppId.put(Manifest.DAOYOU, "tk_daoyou");
        pNameToPYAppId.put(Manifest.MBA, "tk_mba");
        pNameToPYAppId.put(Manifest.BANK, "tk_bank");
        pNameToPYAppId.put(Manifest.HEALTH_MGR, "tk_healthmgr");
        pNameToPYAppId.put(Manifest.ALL, "tikuapp");
        pNameToPYAppId.put(Manifest.JUNIOR_ACCOUNTANT, "tk_cjkj");
        pNameToPYAppId.put(Manifest.SELF_STUDY, "tk_zixue");
        pNameToPYAppId.put(Manifest.SHE_GONG, "tk_shegong");
        pNameToPYAppId.put(Manifest.JI_JIN_ZI_GE, "tk_jijinzige");
        pNameToPYAppId.put(Manifest.ZHENG_QUAN_ZIGE, "tk_zhengquanzige");
        pNameToPYAppId.put(Manifest.ZHU_CE_KUAI_JI, "tk_zhucekuaiji");
        pNameToPYAppId.put(Manifest.YIN_HANG_CONG_YE_ZI_GE, "tk_yinhangcongyezige");
        pNameToPYAppId.put(Manifest.CHENG_REN_GAO_KAO, "tk_chengrengaokao");
        pNameToPYAppId.put(Manifest.SHUI_WU_SHI, "tk_shuiwushi");
        pNameToPYAppId.put(Manifest.LIN_CHUANG_YI_SHI, "tk_linchuangyishi");
        pNameToPYAppId.put(Manifest.ZHI_YE_HU_SHI, "tk_zhiyehushi");
        pNameToPYAppId.put(Manifest.RUAN_KAO, "tk_ruankao");
        pNameToPYAppId.put(Manifest.ZAO_JIA_SHI, "tk_zaojiashi");
        pNameToPYAppId.put(Manifest.GONG_WU_YUAN, "tk_gongwuyuan");
        pNameToPYAppId.put(Manifest.ZHU_CE_AN_QUAN, "tk_zhuceanquan");
        pNameToPYAppId.put(Manifest.WeI_SHENG_ZHI_CHENG, "tk_weishengzhicheng");
        pNameToPYAppId.put(Manifest.JI_SUAN_JI, "tk_jisuanji");
        pNameToPYAppId.put(Manifest.GAO_JI_JING_JI_SHI, "tk_gaojijingjishi");
        pNameToPYAppId.put(Manifest.JUN_DUI_WEN_ZHI, "tk_junduiwenzhi");
        pNameToPYAppId.put(Manifest.LING_HANG, "tk_linghang");
    }

    /**
     * Weak cache for getPackageInfo: a cleared or never-set reference makes the next call query
     * PackageManager again.
     */
    private static WeakReference<PackageInfo> ref;

    /**
     * Weak cache of the label for getApplicationLabel, refilled the same way as ref.
     */
    private static WeakReference<CharSequence> labelRef;

    /**
     * Returns the cached PackageInfo when it is still reachable, otherwise asks PackageManager for
     * this package and caches the answer; if that lookup throws NameNotFoundException, the stack
     * trace is printed and null is returned.
     */
    private static PackageInfo getPackageInfo(Context context) {
        PackageInfo info = null;
        if (ref != null) {
            info = ref.get();
        }
        if (info == null) {
            try {
                // Flag 0 requests only the basic fields, which already include versionCode,
                // versionName and the applicationInfo used by getApplicationLabel.
                info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                ref = new WeakReference(info);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }


    public static String getApplicationLabel(Context context) {
        CharSequence label = null;
        if(labelRef != null){
            label = labelRef.get();
        }

        // On a cache miss the label is resolved from the applicationInfo of the cached
        // PackageInfo, so one call can refill both caches.
        if(label == null) {
            PackageManager pm = context.getPackageManager();
            label = pm.getApplicationLabel(getPackageInfo(context).applicationInfo);
            labelRef = new WeakReference<>(label);
        }

        // toString turns the possibly styled CharSequence into a plain String.
        return label.toString();
    }

    /**
     * 以json的格式返回设备相关信息
     *
     * @param context
     * @return
     */
    public static String getDeviceInfo(Context context) {
        // Writes one flat JSON object with four keys in fixed order, for example
        // {"Brand":"x","ClientVer":"1.0","Cpu":"arm64-v8a","SysVer":29}; SysVer is written as a
        // number and the others as strings.
        StringWriter sw = new StringWriter();
        JsonWriter json = new JsonWriter(sw);
        try {
            json.beginObject();
            json.name("Brand").value(android.os.Build.BRAND);
            json.name("ClientVer").value(getVersionName(context));
            json.name("Cpu").value(android.os.Build.CPU_ABI);
            json.name("SysVer").value(android.os.Build.VERSION.SDK_INT);

            json.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String content = sw.toString();
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        return content;
    }

    public static String getDeviceId(Context context) {
        return DeviceUtils.getDeviceId(context);
    }

    public static String getPackageUniqueName(Context context) {
        // Removes every ".test" occurrence, then returns the text after the last dot; for example,
        // "a.b.mba.test" becomes "a.b.mba" and then "mba". A name with no dot is returned whole.
        String pName = context.getPackageName().replace(".test", "");
        String[] names = pName.split("[.]");
        return names[names.length - 1];
    }

    /**
     * 获取机构id,未配置时返回2
     *
     * @param context
     * @return
     */
    public static int getOrgId(Context context) {
        // The meta-data value must be a decimal integer string; null or empty gives 2, and
        // anything Integer.parseInt rejects throws NumberFormatException to the caller.
        final String orgId = MetaData.getString(context, "HQ_ORG_ID");
        if (TextUtils.isEmpty(orgId)) {
            return 2;
        } else {
            return Integer.parseInt(orgId);
        }
    }

    /**
     * Same rule as getOrgId for HQ_SCH_ID, also defaulting to 2.
     */
    public static int getSCHId(Context context) {
        final String schId = MetaData.getString(context, "HQ_SCH_ID");
        if (TextUtils.isEmpty(schId)) {
            return 2;
        } else {
            return Integer.parseInt(schId);
        }
    }

    /**
     * Same rule for HQ_PSCH_ID, except that an absent or empty value gives 14.
     */
    public static int getPSCHId(Context context) {
        final String pschId = MetaData.getString(context, "HQ_PSCH_ID");
        if (TextUtils.isEmpty(pschId)) {
            return 14;
        } else {
            return Integer.parseInt(pschId);
        }
    }

    /**
     * Every getter from here through getWebId returns the raw meta-data string for one fixed key,
     * with no default: an absent key gives null.
     */
    public static String getUmengKey(Context context) {
        return MetaData.getString(context, "UMENG_APPKEY");
    }

    public static String getAppSignKey(Context context) {
        return MetaData.getString(context, "APP_SIGN_KEY");
    }

    public static String getMiUiPushAppid(Context context) {
        return MetaData.getString(context, "mi.push.appid");
    }

    public static String getMiUiPushAppkey(Context context) {
        return MetaData.getString(context, "mi.push.appkey");
    }


    public static String getUserAppKey(Context context) {
        return MetaData.getString(context, "APP_KEY");
    }

    public static String getUserAppSecret(Context context) {
        return MetaData.getString(context, "APP_SECRET");
    }

    public static String getAppImKey(Context context) {
        return MetaData.getString(context, "APP_IM_KEY");
    }

    /**
     * 获取QQ的app_id
     *
     * @param context The Application Context we use.
     * @return QQ的app_id
     */
    public static String getQQAppId(Context context) {
        return MetaData.getString(context, "QQ_APP_ID");
    }

    /**
     * 获取QQ的app_key
     *
     * @param context The Application Context we use.
     * @return QQ的app_key
     */
    public static String getQQAppKey(Context context) {
        return MetaData.getString(context, "QQ_APP_KEY");
    }

    public static String getWeiboAppKey(Context context) {
        return MetaData.getString(context, "WEIBO_APP_KEY");
    }

    public static String getWeiboAppSecret(Context context) {
        return MetaData.getString(context, "WEIBO_APP_SECRET");
    }

    public static String getWxAppId(Context context) {
        return MetaData.getString(context, "WX_APP_ID");
    }

    public static String getWxAppSecret(Context context) {
        return MetaData.getString(context, "WX_APP_SECRET");
    }

    public static String getWXWorkAppScheme(Context context) {
        return MetaData.getString(context, "WX_WORK_SCHEME");
    }

    public static String getWXWorkAppAgentId(Context context) {
        return MetaData.getString(context, "WX_WORK_AGENT_ID");
    }

    public static String getWXWorkAppSecret(Context context) {
        return MetaData.getString(context, "WX_WORK_SECRET");
    }

    public static String getDingDingAppId(Context context) {
        return MetaData.getString(context, "DINGDING_APP_ID");
    }

    public static String getDingDingAppSecret(Context context) {
        return MetaData.getString(context, "DINGDING_APP_SECRET");
    }

    public static String getWebId(Context context) {
        return MetaData.getString(context, "WEB_ID");
    }

    // 根据包名取对应的app id
    public static String getPyAppId(Context context) {
        // Looks up the last package segment; for "a.b.mba" that segment is "mba", which maps to
        // "tk_mba". A segment with no entry gives null.
        return pNameToPYAppId.get(getPackageUniqueName(context));
    }

    /**
     * Returns exactly what getAppId returns.
     */
    public static String getStringAppId(Context context) {
        return getAppId(context);
    }

    /**
     * 获取当前app的id,包名无对应时取meta-data中的tiku_app_id
     *
     * @param context
     * @return
     */
    public static String getAppId(Context context) {
        // The map takes priority over meta-data: only a null or empty map result triggers the
        // tiku_app_id lookup, and if both are missing the result is null.
        String pyAppId = getPyAppId(context);
        if (TextUtils.isEmpty(pyAppId)) {
            pyAppId = MetaData.getString(context, "tiku_app_id");
        }

        return pyAppId;
    }

    /**
     * 获取应用的Meta数据
     */
    public static class MetaData {
        /**
         * Weak cache of the application's meta-data Bundle, kept separate from the outer class's
         * ref and refilled on the next call after it is cleared.
         */
        private static WeakReference<Bundle> ref;

        /**
         * Loads ApplicationInfo with GET_META_DATA, because metaData is filled only when that flag
         * is passed, and caches the resulting Bundle; a NameNotFoundException leaves the result
         * null.
         */
        private static Bundle getBundle(Context context) {

            Bundle bundle = null;
            if (ref != null) {
                bundle = ref.get();
            }

            if (bundle == null) {
                try {
                    ApplicationInfo app = context.getPackageManager().getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA);
                    bundle = app.metaData;
                    ref = new WeakReference(bundle);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            return bundle;
        }

        /**
         * The typed getters below all read from the same cached Bundle; getString and
         * getResourceId have no default and give null or 0 for an absent key, while getBoolean and
         * getFloat return the caller's defaultValue.
         */
        public static String getString(Context context, String name) {
            return getBundle(context).getString(name);
        }

        public static boolean getBoolean(Context context, String name,
                                         boolean defaultValue) {
            return getBundle(context).getBoolean(name, defaultValue);
        }

        public static float getFloat(Context context, String name,
                                     float defaultValue) {
            return getBundle(context).getFloat(name, defaultValue);
        }

        /**
         * Reads an int entry, which is how a resource reference declared in manifest meta-data is
         * stored.
         */
        public static int getResourceId(Context context, String name) {
            return getBundle(context).getInt(name);
        }
    }

    public static boolean isNeedSelectExamInRegister(Context context) {
        String packageName = context.getPackageName();
        // Returns false when the package name contains "union" or "health" anywhere, not only as
        // its last segment, so a package ending in "healthmgr" also gives false; any other name
        // gives true.
        return !packageName.contains(Manifest.ALL) &&
                !packageName.contains(Manifest.HEALTH);
    }
}
