/*
 * Pulls query-style parameters out of QR or deep-link strings and acts on them. extractParam reads
 * one key=value pair. For a deep-link intent that parseIntent accepts, analysisIntentData stores a
 * paper, question or knowledge id in EduPrefStore. parseUrl and parseDeepIntentGetId read ids from
 * scanned text or intents, and the launch methods turn an id into an int and open the matching
 * solution screen.
 */
package com.lorlanex.android.tiku.utils.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.lorlanex.android.tiku.utils.local_log.LocalLog;

public class QrScanHelper {

    private static void analysisIntentData(String data) {
        String paper_id = "";
        String qid = "";
        String kid = "";
        String box_id = "";
        // The checks run on the whole string in the order paperId, qid, kid, so only the first one
        // found is stored. For "paperId=12&box_id=3" the stored brief is "12,3"; with no box_id it
        // is "12,".
        if (data.contains("paperId")) {
            paper_id = extractParam(data, "paperId");
            box_id = extractParam(data, "box_id");
            if (!TextUtils.isEmpty(paper_id)) {
                EduPrefStore.getInstance().setPaperBrief(TikuApp.getInstance2(), paper_id + "," + box_id);
            }
        } else if (data.contains("qid")) {
            qid = extractParam(data, "qid");
            if (!TextUtils.isEmpty(qid)) {
                EduPrefStore.getInstance().setQrSolution(TikuApp.getInstance2(), qid);
            }
        } else if (data.contains("kid")) {
            kid = extractParam(data, "kid");
            if (!TextUtils.isEmpty(kid)) {
                EduPrefStore.getInstance().setQrKlgSolution(TikuApp.getInstance2(), kid);
            }
        }
    }

    public static String extractParam(String str, String key) {
        // Example: str "qid=5&kid=9" with key "kid" finds "kid=" at index 6 and no '&' after it,
        // so the end is the string length and the result is "9". The first occurrence is used,
        // even inside a longer name, and a missing key returns "".
        key += "=";
        String res = "";
        int keyIndex = str.indexOf(key);
        if (keyIndex == -1) {
            return res;
        }
        int endIndex = str.indexOf('&', keyIndex);
        if (endIndex == -1) {
            endIndex = str.length();
        }
        return str.substring(keyIndex + key.length(), endIndex);
    }

    public static void launchQrSolutionActivity(Activity activity, String id, boolean fromScan) {
        try {
            // Integer.valueOf throws NumberFormatException for a non-numeric or empty id. It is
            // caught here, shown as a short toast and written to the local log.
            ActUtils.toQRSolutionAct(activity, Integer.valueOf(id), fromScan);
        } catch (NumberFormatException ex) {
            ToastUtils.showShort(activity.getApplicationContext(), "题目id解析失败");
            LocalLog.e(activity, "qId parse error when qr scan", ex);
        }
    }

    public static void launchQrSolutionKnowledgeActivity(Activity activity, String id, boolean fromScan) {
        try {
            ActUtils.toQRSolutionKnowledgeAct(activity, Integer.valueOf(id), fromScan);
        } catch (NumberFormatException ex) {
            ToastUtils.showShort(activity.getApplicationContext(), "题目id解析失败");
            LocalLog.e(activity, "qId parse error when qr scan", ex);
        }
    }

    public static String parseDeepIntentGetId(Activity activity, Intent intent, String keyId) {
        try {
            // Only intents whose scheme starts with "ZaltenexTiKu" are read; others, or any
            // exception, return null.
            if (intent != null && intent.getScheme() != null && intent.getScheme().startsWith("ZaltenexTiKu")) {
                Uri uri = intent.getData();
                String paramUrl = uri.getEncodedSchemeSpecificPart();
                String id = extractParam(paramUrl, keyId);
                LogUtils.i(activity, String.format("intent scheme parse result: id=%s, s=%s, a=%s", id, "null", "null"));
                return id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void parseIntent(Intent intent) {
        if (intent != null) {
            if (intent.getScheme() != null && intent.getScheme().startsWith("ZaltenexTiKu")) {
                String packageString = intent.getPackage();
                // The package must be set and its last dot-separated segment must equal
                // "architect", e.g. "x.y.architect"; otherwise the intent is ignored.
                if (StringUtils.isEmpty(packageString)) {
                    return;
                }
                // split takes a regex, so the dot is bracketed to match it literally.
                String[] packages = packageString.split("[.]");
                Uri uri = intent.getData();
                String paramUrl = uri.getEncodedSchemeSpecificPart();
                if (StringUtils.isEmpty(paramUrl)) {
                    return;
                }
                if ("architect".equals(packages[packages.length - 1])) {
                    analysisIntentData(paramUrl);
                }
            }
        }
    }

    /**
     * qid takes priority over kid. Returns true once a non-empty id is found, even if the launch
     * method then reports a parse failure. Returns false when neither key has a value.
     */
    public static boolean parseUrl(Activity activity, String data, boolean fromScan) {
        String qid = extractParam(data, "qid");
        String kid = extractParam(data, "kid");
        LogUtils.i(activity, String.format("url parse result: qid=%s, kid=%s", qid, kid));
        try {
            if (!TextUtils.isEmpty(qid)) {
                launchQrSolutionActivity(activity, qid, fromScan);
                return true;
            } else if (!TextUtils.isEmpty(kid)) {
                launchQrSolutionKnowledgeActivity(activity, kid, fromScan);
                return true;
            }
        } catch (NumberFormatException ex) {
            LocalLog.e(activity, "qId parse error when qr scan", ex);
        }
        return false;
    }
}
